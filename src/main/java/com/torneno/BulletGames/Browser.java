/*
 * Shows a web page inside a bottom sheet: the constructor enables JavaScript on the bound WebView
 * and loads the URL, the drawer-offset view dismisses the sheet, and loadUrl navigates the same
 * view elsewhere.
 */
package com.torneno.BulletGames;

import android.app.Activity;
import android.webkit.WebView;

import com.bulletgames.plugin.Application.Dialog.v2.BottomSheetDialog;
import com.torneno.databinding.WebViewContainerBinding;

public class Browser extends BottomSheetDialog<WebViewContainerBinding> {

    WebView view;

    public Browser(Activity activity, String url) {
        super(activity, WebViewContainerBinding.class, true);
        view = getView().view;
        getView().icDrawerOffset.setOnClickListener(v -> dismissWithAnimation(true));
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl(url);
    }

    public void loadUrl(String url){
        view.loadUrl(url);
    }
}
