// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: a bottom sheet of a view binding.
package com.bulletgames.plugin.Application.Dialog.v2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A Material bottom sheet holding the root of a binding made by the binding class's static
 * inflate(LayoutInflater). expanded true opens it fully expanded every time, skipping the
 * half-open (collapsed) step.
 */
public class BottomSheetDialog<B extends ViewBinding> {
    protected B layout_binding;
    private final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    private final boolean expanded;

    public BottomSheetDialog(Activity activity, Class<B> binding, boolean expanded) {
        this.expanded = expanded;
        try {
            layout_binding = binding.cast(binding.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, LayoutInflater.from(activity)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + binding, e);
        }
        dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        dialog.setContentView(layout_binding.getRoot());
        dialog.getBehavior().setSkipCollapsed(expanded);
    }

    public B getView() {
        return layout_binding;
    }

    public void show() {
        if (expanded) dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();
    }

    // Animated: the sheet leaves with its window's slide-down animation; otherwise it closes at once.
    public void dismissWithAnimation(boolean animated) {
        Window window = dialog.getWindow();
        int animations = window.getAttributes().windowAnimations;
        if (!animated) window.setWindowAnimations(0);
        dialog.dismiss();
        window.setWindowAnimations(animations);
    }
}
