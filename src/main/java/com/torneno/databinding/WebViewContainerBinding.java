/*
 * Inflates the web view container layout and binds its close icon and WebView as public final
 * fields. bind checks the two ids in order, returns only when both exist, and otherwise throws
 * naming the first one missing; inflating without a parent leaves the root unattached.
 */
package com.torneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.R;

/**
 * Binds the web view container layout: the close icon and the WebView of the chart sheet.
 */
public final class WebViewContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icDrawerOffset;

  @NonNull
  public final WebView view;

  private WebViewContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icDrawerOffset, @NonNull WebView view) {
    this.rootView = rootView;
    this.icDrawerOffset = icDrawerOffset;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view_container, parent, false);
    // A null parent with attachToParent true fails at addView, so a parent is needed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_drawer_offset;
      ImageView icDrawerOffset = ViewBindings.findChildViewById(rootView, id);
      if (icDrawerOffset == null) {
        break missingId;
      }

      // Checked after the icon, so a layout missing both reports only ic_drawer_offset.
      id = R.id.view;
      WebView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException instead of the
      // missing-view error.
      return new WebViewContainerBinding((LinearLayout) rootView, icDrawerOffset, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
