/*
 * Gives typed access to the views of the activity_authentication layout, whose top-level view is a
 * ConstraintLayout, so callers read fields instead of calling findViewById themselves. Callers
 * either use inflate, which inflates the layout and hands its root to bind, or call bind directly
 * on a hierarchy already built from that layout. bind looks up each required view by ID in a fixed
 * order and stops at the first one that is absent. Only when all are found does it call the
 * private constructor, and the instance then holds nothing but these final references.
 */
package com.torneno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.torneno.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * Refers to the same object as main; it stays private and is returned through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView LoginLayout;

  @NonNull
  public final TextView gotoLoginText;

  @NonNull
  public final TextView gotoRegisterText;

  @NonNull
  public final MaterialButton logButton;

  @NonNull
  public final TextInputEditText logPassword;

  @NonNull
  public final TextInputEditText logPhone;

  /**
   * Never looked up by ID: bind fills it with the root view itself, so it and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton regButton;

  @NonNull
  public final TextInputEditText regEmail;

  @NonNull
  public final TextInputEditText regName;

  @NonNull
  public final TextInputEditText regPassword;

  @NonNull
  public final TextInputEditText regPhone;

  @NonNull
  public final TextInputEditText regPin;

  @NonNull
  public final MaterialCardView registerLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final MaterialButton whatsAppOpen2;

  /**
   * Private, so instances come from bind, which has already checked that every view argument was
   * found.
   */
  private ActivityAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView LoginLayout, @NonNull TextView gotoLoginText,
      @NonNull TextView gotoRegisterText, @NonNull MaterialButton logButton,
      @NonNull TextInputEditText logPassword, @NonNull TextInputEditText logPhone,
      @NonNull ConstraintLayout main, @NonNull MaterialButton regButton,
      @NonNull TextInputEditText regEmail, @NonNull TextInputEditText regName,
      @NonNull TextInputEditText regPassword, @NonNull TextInputEditText regPhone,
      @NonNull TextInputEditText regPin, @NonNull MaterialCardView registerLayout,
      @NonNull ViewPager2 viewPager2, @NonNull MaterialButton whatsAppOpen2) {
    this.rootView = rootView;
    this.LoginLayout = LoginLayout;
    this.gotoLoginText = gotoLoginText;
    this.gotoRegisterText = gotoRegisterText;
    this.logButton = logButton;
    this.logPassword = logPassword;
    this.logPhone = logPhone;
    this.main = main;
    this.regButton = regButton;
    this.regEmail = regEmail;
    this.regName = regName;
    this.regPassword = regPassword;
    this.regPhone = regPhone;
    this.regPin = regPin;
    this.registerLayout = registerLayout;
    this.viewPager2 = viewPager2;
    this.whatsAppOpen2 = whatsAppOpen2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached;
   * the caller must place getRoot() itself, for example as the activity content.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params for that root; attaching is then done by hand
    // with addView.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name below.
    int id;
    // id always holds the ID being tried, so a failed check reports that view. For example, if
    // log_button is absent, LoginLayout and both text views pass, the fourth check breaks out, and
    // the message names log_button.
    missingId: {
      id = R.id.LoginLayout;
      MaterialCardView LoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoginLayout == null) {
        break missingId;
      }

      id = R.id.gotoLoginText;
      TextView gotoLoginText = ViewBindings.findChildViewById(rootView, id);
      if (gotoLoginText == null) {
        break missingId;
      }

      id = R.id.gotoRegisterText;
      TextView gotoRegisterText = ViewBindings.findChildViewById(rootView, id);
      if (gotoRegisterText == null) {
        break missingId;
      }

      id = R.id.log_button;
      MaterialButton logButton = ViewBindings.findChildViewById(rootView, id);
      if (logButton == null) {
        break missingId;
      }

      id = R.id.log_password;
      TextInputEditText logPassword = ViewBindings.findChildViewById(rootView, id);
      if (logPassword == null) {
        break missingId;
      }

      id = R.id.log_phone;
      TextInputEditText logPhone = ViewBindings.findChildViewById(rootView, id);
      if (logPhone == null) {
        break missingId;
      }

      // Needs no lookup because main is the root; the cast throws ClassCastException if the
      // top-level view is not a ConstraintLayout, after the six checks above have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.reg_button;
      MaterialButton regButton = ViewBindings.findChildViewById(rootView, id);
      if (regButton == null) {
        break missingId;
      }

      id = R.id.reg_email;
      TextInputEditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.reg_name;
      TextInputEditText regName = ViewBindings.findChildViewById(rootView, id);
      if (regName == null) {
        break missingId;
      }

      id = R.id.reg_password;
      TextInputEditText regPassword = ViewBindings.findChildViewById(rootView, id);
      if (regPassword == null) {
        break missingId;
      }

      id = R.id.reg_phone;
      TextInputEditText regPhone = ViewBindings.findChildViewById(rootView, id);
      if (regPhone == null) {
        break missingId;
      }

      id = R.id.reg_pin;
      TextInputEditText regPin = ViewBindings.findChildViewById(rootView, id);
      if (regPin == null) {
        break missingId;
      }

      id = R.id.registerLayout;
      MaterialCardView registerLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.whatsApp_open2;
      MaterialButton whatsAppOpen2 = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppOpen2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as main.
      return new ActivityAuthenticationBinding((ConstraintLayout) rootView, LoginLayout,
          gotoLoginText, gotoRegisterText, logButton, logPassword, logPhone, main, regButton,
          regEmail, regName, regPassword, regPhone, regPin, registerLayout, viewPager2,
          whatsAppOpen2);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
