/*
 * Runs login and registration against the server for one activity, sharing a single progress
 * dialog across chained requests. Register posts the phone to a mobile check, then RegisterFinally
 * posts the full details, then performLogin logs in with the same phone and password without
 * showing the dialog again. A successful login stores a User built from the reply through
 * User.setInstance before calling the caller's OnResult. Each failure hides the dialog and toasts
 * the server's error text.
 */
package com.torneno.BulletGames.Activity;

import android.app.Activity;
import android.widget.Toast;

import com.bulletgames.plugin.Application.Dialog.ProgressDialog;
import com.torneno.Utils.API.Auth.RegisterSpecs;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;
import com.torneno.Utils.API.User;

import org.json.JSONException;
import org.json.JSONObject;

public class Authentication {

    Activity activity;
    ProgressDialog dialog;
    /**
     * Read once in the constructor; a login through this object does not update it.
     */
    public boolean isAuthenticated;

    public Authentication(Activity activity) {
        this.activity = activity;
        dialog = new ProgressDialog(activity);
        isAuthenticated = User.isAuthenticated(activity);
    }

    public interface OnResult {
        void onResultSuccess();
    }

    public void Login(String mobile, String password, OnResult result) {
        performLogin(mobile, password, result, false);
    }

    public void performLogin(String mobile, String password, OnResult result, boolean hideProgress) {
        dialog.setMessage("Logging in...");
        // RegisterFinally passes true because the dialog is already showing from Register; the
        // message still changes to the login text.
        if (!hideProgress) dialog.show();
        new Server(activity, PostTo.LOGIN, false).POST(getLoginDetails(mobile, password), (jsonObject, error, isSuccess) -> {
            if (isSuccess) {
                try {
                    // getString throws for any of the six keys missing from the reply, and that is
                    // rethrown unchecked before the dialog is hidden or the callback runs.
                    User.setInstance(activity,
                            new User(
                                    jsonObject.getString("user_id"),
                                    jsonObject.getString("user_name"),
                                    jsonObject.getString("mobile"),
                                    jsonObject.getString("email"),
                                    jsonObject.getString("security_pin"),
                                    null,
                                    jsonObject.getString("mobile_no"),
                                    false
                            ));
                    dialog.hide();
                    result.onResultSuccess();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            } else {
                dialog.hide();
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    JSONObject getLoginDetails(String mobile, String password) {
        JSONObject input = new JSONObject();
        try {
            input.put("mobile", mobile);
            input.put("password", password);
            return input;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * First of three chained requests; only a successful mobile check moves on to RegisterFinally,
     * which keeps the same dialog open.
     */
    public void Register(RegisterSpecs details, OnResult result) {
        dialog.setMessage("Checking for phone");
        dialog.show();
        new Server(activity, PostTo.CHECK_MOBILE, false).POST(getMobileCheck(details), (jsonObject, error, isSuccess) -> {
            if (isSuccess) {
                RegisterFinally(details, result);
            } else {
                dialog.hide();
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only changes the message and never shows the dialog itself, so it relies on Register having
     * shown it.
     */
    public void RegisterFinally(RegisterSpecs details, OnResult result) {
        dialog.setMessage("Registering...");
        new Server(activity, PostTo.SIGN_IN, false).POST(getRegisterDetails(details), (jsonObject, error, isSuccess) -> {
            if (isSuccess) {
                // Logs in with the phone as the mobile field; performLogin then hides the dialog
                // and calls result on success.
                performLogin(details.Phone, details.Password, result, true);
            } else {
                dialog.hide();
                Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    JSONObject getMobileCheck(RegisterSpecs details) {
        JSONObject input = new JSONObject();
        try {
            input.put("mobile", details.Phone);
            return input;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the sign-up body from RegisterSpecs; Pin is sent as security_pin, a key the login
     * reply also returns.
     */
    JSONObject getRegisterDetails(RegisterSpecs details) {
        JSONObject input = new JSONObject();
        try {
            input.put("name", details.userName);
            input.put("mobile", details.Phone);
            input.put("email", details.Email);
            input.put("password", details.Password);
            input.put("security_pin", details.Pin);
            return input;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
