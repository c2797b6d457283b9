// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: objects kept as JSON.
package com.bulletgames.plugin.Application;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Constructor;

/**
 * Keeps objects as Gson JSON in the app's default shared preferences file (packageName + "_preferences").
 */
public class Prefs {
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public Prefs(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void setObj(String key, Object obj) {
        preferences.edit().putString(key, gson.toJson(obj)).apply();
    }

    // A key never saved (or saved as null) gives a new instance made by the class's no-argument constructor.
    public <T> T getObj(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        T obj = json == null ? null : gson.fromJson(json, type);
        if (obj != null) return obj;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type + " needs a no-argument constructor", e);
        }
    }

    public boolean has(String key, Class<?> type) {
        String json = preferences.getString(key, null);
        return json != null && gson.fromJson(json, type) != null;
    }
}
