// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: a bottom sheet of a layout.
package com.bulletgames.plugin.Application.Dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A Material bottom sheet holding a layout inflated with the activity's theme. expanded true opens
 * it fully expanded every time, skipping the half-open (collapsed) step.
 */
public class BottomSheetDialog {
    private final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    private final View view;
    private final boolean expanded;

    public BottomSheetDialog(Activity activity, int layoutRes, boolean expanded) {
        this(activity, LayoutInflater.from(activity).inflate(layoutRes, null), expanded);
    }

    // A sheet of a view already made (v2.BottomSheetDialog passes its binding's root).
    public BottomSheetDialog(Activity activity, View view, boolean expanded) {
        this.expanded = expanded;
        this.view = view;
        dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.getBehavior().setSkipCollapsed(expanded);
    }

    public View getView() {
        return view;
    }

    public <T extends View> T getView(int id) {
        return view.findViewById(id);
    }

    public void textSet(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }

    // Locked: an outside touch or a drag down no longer closes the sheet (back still does).
    public void setLock(boolean lock) {
        dialog.setCanceledOnTouchOutside(!lock);
        dialog.getBehavior().setHideable(!lock);
    }

    // No dimming behind the sheet.
    public void setClearDIM() {
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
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
