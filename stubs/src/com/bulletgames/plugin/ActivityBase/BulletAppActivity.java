// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: the activity base.
package com.bulletgames.plugin.ActivityBase;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the binding named by the subclass's type argument (its static inflate(LayoutInflater))
 * and shows its root as the content view.
 */
public class BulletAppActivity<B extends ViewBinding> extends AppCompatActivity {
    protected B layout_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout_2 = inflateBinding();
        setContentView(layout_2.getRoot());
    }

    @SuppressWarnings("unchecked")
    private B inflateBinding() {
        Class<?> type = getClass();
        while (type.getSuperclass() != BulletAppActivity.class) type = type.getSuperclass();
        Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) ((Class<?>) argument).getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + argument, e);
        }
    }
}
