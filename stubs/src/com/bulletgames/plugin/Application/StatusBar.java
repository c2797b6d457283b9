// Replacement of the unserved UI helper library com.bulletgames.plugin, written for this project: status bar colour.
package com.bulletgames.plugin.Application;

import android.view.Window;
import android.view.WindowManager;

public class StatusBar {
    private final Window window;

    public StatusBar(Window window) {
        this.window = window;
    }

    public void setColor(int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
