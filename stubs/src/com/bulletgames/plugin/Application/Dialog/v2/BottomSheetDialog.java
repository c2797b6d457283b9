// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: a bottom sheet of a view binding.
package com.bulletgames.plugin.Application.Dialog.v2;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

/**
 * The layout bottom sheet (Application.Dialog.BottomSheetDialog) holding the root of a binding made
 * by the binding class's static inflate(LayoutInflater). expanded true opens it fully expanded
 * every time, skipping the half-open (collapsed) step.
 */
public class BottomSheetDialog<B extends ViewBinding> {
    protected B layout_binding;
    private final com.bulletgames.plugin.Application.Dialog.BottomSheetDialog sheet;

    public BottomSheetDialog(Activity activity, Class<B> binding, boolean expanded) {
        try {
            layout_binding = binding.cast(binding.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, LayoutInflater.from(activity)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + binding, e);
        }
        sheet = new com.bulletgames.plugin.Application.Dialog.BottomSheetDialog(activity, layout_binding.getRoot(), expanded);
    }

    public B getView() {
        return layout_binding;
    }

    public void show() {
        sheet.show();
    }

    // Animated: the sheet leaves with its window's slide-down animation; otherwise it closes at once.
    public void dismissWithAnimation(boolean animated) {
        sheet.dismissWithAnimation(animated);
    }
}
