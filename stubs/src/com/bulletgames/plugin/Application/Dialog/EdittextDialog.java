// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: a one-field input dialog.
package com.bulletgames.plugin.Application.Dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * An alert dialog with a title, one text field, a confirm button and Cancel. The confirm button
 * hands the trimmed text to OnButton.confirm: an empty answer closes the dialog, any other is shown
 * as the field's error and the dialog stays. Cancel or back calls OnButton.cancelled.
 */
public class EdittextDialog {
    private final Activity activity;
    private final AlertDialog dialog;
    private final TextInputLayout layout;
    private final TextInputEditText editText;
    private OnButton onButton;

    public interface OnButton {
        String confirm(String text);

        void cancelled();
    }

    public EdittextDialog(Activity activity) {
        this.activity = activity;
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        layout = new TextInputLayout(activity);
        layout.setPadding(padding, padding / 2, padding, 0);
        editText = new TextInputEditText(layout.getContext());
        layout.addView(editText);
        dialog = new AlertDialog.Builder(activity).setView(layout).create();
    }

    public EdittextDialog setHint(String hint) {
        layout.setHint(hint);
        return this;
    }

    public EdittextDialog setInputType(int inputType) {
        editText.setInputType(inputType);
        return this;
    }

    public EdittextDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public EdittextDialog setText(String text) {
        editText.setText(text);
        return this;
    }

    public EdittextDialog setMultiline(boolean multiline) {
        editText.setSingleLine(!multiline);
        return this;
    }

    public EdittextDialog setConformButton(String label, OnButton onButton) {
        this.onButton = onButton;
        // The confirm click is replaced in show(), so that an error keeps the dialog open.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, label, (d, which) -> confirm());
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (d, which) -> onButton.cancelled());
        dialog.setOnCancelListener(d -> onButton.cancelled());
        return this;
    }

    public void show() {
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String error = onButton.confirm(String.valueOf(editText.getText()).trim());
        if (error == null || error.isEmpty()) dialog.dismiss();
        else layout.setError(error);
    }
}
