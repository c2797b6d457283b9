/*
 * Gives typed access to the views of the activity_home layout, whose top-level view is a
 * LinearLayout. inflate builds the layout and passes its root to bind, and bind finds each of the
 * thirteen child views by ID in a fixed order. The first view that cannot be found ends the
 * lookups and raises a NullPointerException naming that view's resource. When all are found, the
 * private constructor stores them in final fields, and the root is reachable through getRoot.
 */
package com.torneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bulletgames.plugin.Views.RecycleListView.RecyclerListView;
import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torneno.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Unlike the authentication binding, no public field aliases the root here; swipeRefreshLayout
   * is a child found by ID, not the top-level view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerListView GamesListView;

  @NonNull
  public final LinearLayout addFund;

  @NonNull
  public final ImageView icDrawerOffset;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final LinearLayout layer1;

  @NonNull
  public final MaterialButton starLineActivity;

  @NonNull
  public final LinearLayout starline;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialCardView walletAaa;

  @NonNull
  public final TextView walletID;

  @NonNull
  public final MaterialButton whatsAppOpen2;

  @NonNull
  public final LinearLayout whatsAppOpen3;

  @NonNull
  public final LinearLayout withdraw;

  /**
   * Private, so instances are built only by bind after all thirteen lookups have succeeded.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerListView GamesListView, @NonNull LinearLayout addFund,
      @NonNull ImageView icDrawerOffset, @NonNull ImageSlider imageSlider,
      @NonNull LinearLayout layer1, @NonNull MaterialButton starLineActivity,
      @NonNull LinearLayout starline, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialCardView walletAaa, @NonNull TextView walletID,
      @NonNull MaterialButton whatsAppOpen2, @NonNull LinearLayout whatsAppOpen3,
      @NonNull LinearLayout withdraw) {
    this.rootView = rootView;
    this.GamesListView = GamesListView;
    this.addFund = addFund;
    this.icDrawerOffset = icDrawerOffset;
    this.imageSlider = imageSlider;
    this.layer1 = layer1;
    this.starLineActivity = starLineActivity;
    this.starline = starline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.walletAaa = walletAaa;
    this.walletID = walletID;
    this.whatsAppOpen2 = whatsAppOpen2;
    this.whatsAppOpen3 = whatsAppOpen3;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides where getRoot() goes.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout's root, not the parent; the parent, when given,
    // only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Each lookup first stores its ID in id, so after a break id names the first missing view. For
    // example, if image_slider is absent, the three earlier checks pass and the error reports
    // image_slider while later views go unchecked.
    missingId: {
      id = R.id.GamesListView;
      RecyclerListView GamesListView = ViewBindings.findChildViewById(rootView, id);
      if (GamesListView == null) {
        break missingId;
      }

      id = R.id.addFund;
      LinearLayout addFund = ViewBindings.findChildViewById(rootView, id);
      if (addFund == null) {
        break missingId;
      }

      id = R.id.ic_drawer_offset;
      ImageView icDrawerOffset = ViewBindings.findChildViewById(rootView, id);
      if (icDrawerOffset == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.layer1;
      LinearLayout layer1 = ViewBindings.findChildViewById(rootView, id);
      if (layer1 == null) {
        break missingId;
      }

      id = R.id.starLineActivity;
      MaterialButton starLineActivity = ViewBindings.findChildViewById(rootView, id);
      if (starLineActivity == null) {
        break missingId;
      }

      id = R.id.starline;
      LinearLayout starline = ViewBindings.findChildViewById(rootView, id);
      if (starline == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wallet_aaa;
      MaterialCardView walletAaa = ViewBindings.findChildViewById(rootView, id);
      if (walletAaa == null) {
        break missingId;
      }

      id = R.id.walletID;
      TextView walletID = ViewBindings.findChildViewById(rootView, id);
      if (walletID == null) {
        break missingId;
      }

      id = R.id.whatsApp_open2;
      MaterialButton whatsAppOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppOpen2 == null) {
        break missingId;
      }

      id = R.id.whatsApp_open3;
      LinearLayout whatsAppOpen3 = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppOpen3 == null) {
        break missingId;
      }

      id = R.id.withdraw;
      LinearLayout withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups, and throws
      // ClassCastException if the top-level view has another type.
      return new ActivityHomeBinding((LinearLayout) rootView, GamesListView, addFund, icDrawerOffset,
          imageSlider, layer1, starLineActivity, starline, swipeRefreshLayout, walletAaa, walletID,
          whatsAppOpen2, whatsAppOpen3, withdraw);
    }
    // Converts the numeric ID into its resource name for the message; this throws
    // Resources.NotFoundException if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
