/*
 * Inflates the wallet layout and looks up its back icon, balance text and six action rows by id,
 * keeping them as final public fields. Both inflate overloads end in bind, which checks the views
 * in a fixed order and returns a binding only when all of them are found; otherwise it throws with
 * the resource name of the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torneno.R;

/**
 * Binds the wallet sheet's views. Every field is non-null once the binding exists, because bind()
 * throws on the first view it cannot find.
 */
public final class WalletLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icBackOffset;

  @NonNull
  public final TextView walletAMT;

  @NonNull
  public final LinearLayout walletLayoutAddFund;

  @NonNull
  public final LinearLayout walletLayoutBank;

  @NonNull
  public final LinearLayout walletLayoutGPay;

  @NonNull
  public final LinearLayout walletLayoutPaytm;

  @NonNull
  public final LinearLayout walletLayoutPhonePe;

  @NonNull
  public final LinearLayout walletLayoutWithdraw;

  private WalletLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView icBackOffset,
      @NonNull TextView walletAMT, @NonNull LinearLayout walletLayoutAddFund,
      @NonNull LinearLayout walletLayoutBank, @NonNull LinearLayout walletLayoutGPay,
      @NonNull LinearLayout walletLayoutPaytm, @NonNull LinearLayout walletLayoutPhonePe,
      @NonNull LinearLayout walletLayoutWithdraw) {
    // The binding only stores references to views that bind already found; it changes none of
    // them.
    this.rootView = rootView;
    this.icBackOffset = icBackOffset;
    this.walletAMT = walletAMT;
    this.walletLayoutAddFund = walletLayoutAddFund;
    this.walletLayoutBank = walletLayoutBank;
    this.walletLayoutGPay = walletLayoutGPay;
    this.walletLayoutPaytm = walletLayoutPaytm;
    this.walletLayoutPhonePe = walletLayoutPhonePe;
    this.walletLayoutWithdraw = walletLayoutWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a binding failure can leave the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static WalletLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.ic_back_offset;
      ImageView icBackOffset = ViewBindings.findChildViewById(rootView, id);
      if (icBackOffset == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, so the error names the view whose search just
      // failed: a missing walletAMT reports walletAMT's name, not ic_back_offset's.
      id = R.id.walletAMT;
      TextView walletAMT = ViewBindings.findChildViewById(rootView, id);
      if (walletAMT == null) {
        break missingId;
      }

      id = R.id.wallet_layout_add_fund;
      LinearLayout walletLayoutAddFund = ViewBindings.findChildViewById(rootView, id);
      if (walletLayoutAddFund == null) {
        break missingId;
      }

      id = R.id.wallet_layout_bank;
      LinearLayout walletLayoutBank = ViewBindings.findChildViewById(rootView, id);
      if (walletLayoutBank == null) {
        break missingId;
      }

      id = R.id.wallet_layout_GPay;
      LinearLayout walletLayoutGPay = ViewBindings.findChildViewById(rootView, id);
      if (walletLayoutGPay == null) {
        break missingId;
      }

      id = R.id.wallet_layout_paytm;
      LinearLayout walletLayoutPaytm = ViewBindings.findChildViewById(rootView, id);
      if (walletLayoutPaytm == null) {
        break missingId;
      }

      id = R.id.wallet_layout_phonePe;
      LinearLayout walletLayoutPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (walletLayoutPhonePe == null) {
        break missingId;
      }

      // This is the last check; passing it means all eight views were found and the constructor
      // receives no null.
      id = R.id.wallet_layout_withdraw;
      LinearLayout walletLayoutWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (walletLayoutWithdraw == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new WalletLayoutBinding((LinearLayout) rootView, icBackOffset, walletAMT,
          walletLayoutAddFund, walletLayoutBank, walletLayoutGPay, walletLayoutPaytm,
          walletLayoutPhonePe, walletLayoutWithdraw);
    }
    // This runs only after a break, so the reported name is that of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; the message is "Missing
    // required view with ID: " followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
