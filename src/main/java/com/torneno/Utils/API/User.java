/*
 * Keeps the player's account fields as one object saved under a single preferences key through
 * Prefs. Readers load a fresh copy with getInstance, change it with the setters and write the
 * whole object back with setInstance; a change stays local to that copy until it is written back.
 */
package com.torneno.Utils.API;

import android.content.Context;

import com.bulletgames.plugin.Application.Prefs;

/**
 * The logged-in player, kept on the device through Prefs. state is the server's betting switch.
 */
public class User {
    static final String PREFS_KEY = "USER-PREFS";
    String userId, name, phone, email, pin, wallet, adminPhone;
    boolean state;

    public User() {}

    public User(String userId, String name, String phone, String email, String pin, String wallet, String adminPhone, boolean state) {
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.pin = pin;
        this.wallet = wallet;
        this.adminPhone = adminPhone;
        this.state = state;
    }

    /**
     * Works as a loader: the instance it is called on is ignored, and each call returns a new
     * object read from preferences.
     */
    public User getInstance(Context context) {
        return new Prefs(context).getObj(PREFS_KEY, User.class);
    }

    public static void setInstance(Context context, User user) {
        new Prefs(context).setObj(PREFS_KEY, user);
    }

    public static boolean isAuthenticated(Context context) {
        String id = new User().getInstance(context).userId;
        // A saved user with a missing or empty id counts as signed out.
        return id != null && !id.isEmpty();
    }

    public String getUserID() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getAdminPhone() {
        return adminPhone;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
