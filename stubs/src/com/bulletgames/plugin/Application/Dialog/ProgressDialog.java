// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: a progress dialog.
package com.bulletgames.plugin.Application.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner and a message; outside touches do not close it, back does.
 */
public class ProgressDialog {
    private final Dialog dialog;
    private final TextView message;

    public ProgressDialog(Activity activity) {
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        message = new TextView(activity);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
