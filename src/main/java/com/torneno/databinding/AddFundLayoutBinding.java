/*
 * Gives typed access to the views of the add_fund_layout layout, whose top-level view is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind, which finds eleven
 * child views by ID in a fixed order and takes one more field, etDRoot, straight from the root. A
 * missing view ends the lookups and is reported by resource name in a NullPointerException. With
 * all views found, the private constructor stores them in final fields, and getRoot returns the
 * top-level view.
 */
package com.torneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torneno.R;

public final class AddFundLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout a1;

  @NonNull
  public final LinearLayout a2;

  @NonNull
  public final LinearLayout a3;

  @NonNull
  public final LinearLayout a4;

  @NonNull
  public final LinearLayout a5;

  @NonNull
  public final LinearLayout a6;

  @NonNull
  public final MaterialButton etDConform;

  @NonNull
  public final MaterialButton etDConformUPICOPY;

  @NonNull
  public final TextInputEditText etDEdittext;

  @NonNull
  public final TextInputLayout etDLayout;

  /**
   * Filled by bind with the root view itself, not by ID lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout etDRoot;

  @NonNull
  public final ImageView qr;

  /**
   * Private, so instances come only from bind after its lookups succeed.
   */
  private AddFundLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout a1,
      @NonNull LinearLayout a2, @NonNull LinearLayout a3, @NonNull LinearLayout a4,
      @NonNull LinearLayout a5, @NonNull LinearLayout a6, @NonNull MaterialButton etDConform,
      @NonNull MaterialButton etDConformUPICOPY, @NonNull TextInputEditText etDEdittext,
      @NonNull TextInputLayout etDLayout, @NonNull ConstraintLayout etDRoot, @NonNull ImageView qr) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.a4 = a4;
    this.a5 = a5;
    this.a6 = a6;
    this.etDConform = etDConform;
    this.etDConformUPICOPY = etDConformUPICOPY;
    this.etDEdittext = etDEdittext;
    this.etDLayout = etDLayout;
    this.etDRoot = etDRoot;
    this.qr = qr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; a given parent only supplies its layout params until addView
    // attaches it. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.add_fund_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFundLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. For
    // example, if a4 is missing, a1 to a3 pass, the fourth check breaks, and the message reports
    // a4 while the later views are never checked.
    missingId: {
      id = R.id.a1;
      LinearLayout a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      LinearLayout a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      LinearLayout a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.a4;
      LinearLayout a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.a5;
      LinearLayout a5 = ViewBindings.findChildViewById(rootView, id);
      if (a5 == null) {
        break missingId;
      }

      id = R.id.a6;
      LinearLayout a6 = ViewBindings.findChildViewById(rootView, id);
      if (a6 == null) {
        break missingId;
      }

      id = R.id.etD_conform;
      MaterialButton etDConform = ViewBindings.findChildViewById(rootView, id);
      if (etDConform == null) {
        break missingId;
      }

      id = R.id.etD_conformUPI_COPY;
      MaterialButton etDConformUPICOPY = ViewBindings.findChildViewById(rootView, id);
      if (etDConformUPICOPY == null) {
        break missingId;
      }

      id = R.id.etD_edittext;
      TextInputEditText etDEdittext = ViewBindings.findChildViewById(rootView, id);
      if (etDEdittext == null) {
        break missingId;
      }

      id = R.id.etD_layout;
      TextInputLayout etDLayout = ViewBindings.findChildViewById(rootView, id);
      if (etDLayout == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if the top-level view is not
      // a ConstraintLayout, and it runs after the ten checks above but before the lookup of qr.
      ConstraintLayout etDRoot = (ConstraintLayout) rootView;

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // etDRoot.
      return new AddFundLayoutBinding((ConstraintLayout) rootView, a1, a2, a3, a4, a5, a6,
          etDConform, etDConformUPICOPY, etDEdittext, etDLayout, etDRoot, qr);
    }
    // getResourceName converts the numeric ID into a readable resource name for the message and
    // throws Resources.NotFoundException for an ID the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
