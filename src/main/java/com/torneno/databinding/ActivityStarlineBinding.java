/*
 * Gives typed access to the views of the activity_starline layout, whose top-level view is a
 * LinearLayout. inflate builds the layout and passes its root to bind. bind finds seven child
 * views by ID in a fixed order and builds the instance only if every one is present. The first
 * absent view stops the search and becomes the name in a NullPointerException, and the root is
 * exposed through getRoot.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torneno.R;

public final class ActivityStarlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerListView GamesListView;

  @NonNull
  public final MaterialButton bidHistory;

  @NonNull
  public final ImageView icDrawerOffset;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialCardView walletAaa;

  @NonNull
  public final TextView walletID;

  @NonNull
  public final MaterialButton winHistory;

  /**
   * Private, so bind, which checks each view first, is the only path to an instance.
   */
  private ActivityStarlineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerListView GamesListView, @NonNull MaterialButton bidHistory,
      @NonNull ImageView icDrawerOffset, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialCardView walletAaa, @NonNull TextView walletID,
      @NonNull MaterialButton winHistory) {
    this.rootView = rootView;
    this.GamesListView = GamesListView;
    this.bidHistory = bidHistory;
    this.icDrawerOffset = icDrawerOffset;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.walletAaa = walletAaa;
    this.walletID = walletID;
    this.winHistory = winHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached until the
    // caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attaching is left to the code below; with
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_starline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is set before every lookup, so when a check breaks out it still holds the ID that was not
    // found. For example, if bid_history is missing, GamesListView passes, the second check
    // breaks, and the message names bid_history.
    missingId: {
      id = R.id.GamesListView;
      RecyclerListView GamesListView = ViewBindings.findChildViewById(rootView, id);
      if (GamesListView == null) {
        break missingId;
      }

      id = R.id.bid_history;
      MaterialButton bidHistory = ViewBindings.findChildViewById(rootView, id);
      if (bidHistory == null) {
        break missingId;
      }

      id = R.id.ic_drawer_offset;
      ImageView icDrawerOffset = ViewBindings.findChildViewById(rootView, id);
      if (icDrawerOffset == null) {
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

      id = R.id.win_history;
      MaterialButton winHistory = ViewBindings.findChildViewById(rootView, id);
      if (winHistory == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven views are found and throws
      // ClassCastException if the root has another type.
      return new ActivityStarlineBinding((LinearLayout) rootView, GamesListView, bidHistory,
          icDrawerOffset, swipeRefreshLayout, walletAaa, walletID, winHistory);
    }
    // Turns the remembered ID into its resource name for the message; an ID the resources do not
    // know makes this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
