// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: a see-through dialog.
package com.bulletgames.plugin.Application.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog showing a layout on a transparent, full-width window. The layout is inflated with the
 * activity's own theme, so Material views in it work.
 */
public class TransparentDialog extends Dialog {
    private final View view;

    public TransparentDialog(Activity activity, int layout) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = LayoutInflater.from(activity).inflate(layout, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public <T extends View> T getView(int id) {
        return view.findViewById(id);
    }

    // The window enters and leaves with the given animation style (e.g. android.R.style.Animation_Dialog).
    public void setAnimated(int style) {
        getWindow().setWindowAnimations(style);
    }
}
