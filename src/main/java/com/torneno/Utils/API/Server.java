/*
 * Sends one POST per call: the URL and JSON body are built on the calling thread, the connection
 * runs on a shared cached thread pool, and deliver posts the outcome to the main looper for the
 * OnResult callback. Success is the reply's boolean "status" and the message its "message"; a
 * failure to build the request, connect, read or parse reaches the same callback with an empty
 * JSON object and success false. Of exceptions thrown by the callback, only JSONException is
 * caught, and it is logged.
 */
package com.torneno.Utils.API;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON body to the API server and hands the reply {"status", "message", ...} to OnResult
 * on the main thread. The base URL is the manifest meta-data "api_base_url". Unless sendUser is
 * false, the body also carries "user_id", the saved user's id.
 */
public class Server {
    /**
     * Shared by every Server instance; a cached pool starts threads as needed, so concurrent
     * requests do not wait for each other.
     */
    static final ExecutorService executor = Executors.newCachedThreadPool();
    Context context;
    PostTo postTo;
    boolean sendUser;

    public interface OnResult {
        void response(JSONObject json, String message, boolean success) throws JSONException;
    }

    public interface WhatsappNumber {
        void received(String number);
    }

    public Server(Context context, PostTo postTo) {
        // By default the saved user's id is added to the body; requestWhatsappNumber turns that
        // off.
        this(context, postTo, true);
    }

    public Server(Context context, PostTo postTo, boolean sendUser) {
        this.context = context;
        this.postTo = postTo;
        this.sendUser = sendUser;
    }

    public void POST(OnResult result) {
        POST(new JSONObject(), result);
    }

    public void POST(JSONObject input, OnResult result) {
        String url, body;
        try {
            // The path is appended to the base URL as is, so the base must end with "/": a base
            // ending in "/api/" with LOGIN gives ".../api/login". A missing meta-data bundle
            // throws here and is reported as a failed request.
            url = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("api_base_url") + postTo.getPath();
            // A copy, so the caller's object is not changed; objects put in it are written as text now.
            JSONObject json = new JSONObject(input.toString());
            // Put after the copy, so a "user_id" already in input is replaced by the saved one.
            if (sendUser) json.put("user_id", new User().getInstance(context).getUserID());
            body = json.toString();
        } catch (Exception e) {
            // Setup errors also go through the main looper, so the callback never runs before POST
            // returns.
            deliver(result, new JSONObject(), "Request failed: " + e.getMessage(), false);
            return;
        }
        executor.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                // Up to 10 s to connect and 20 s per read; either timeout lands in the catch below
                // as the unreachable-server failure.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                String text;
                // getInputStream throws for HTTP error codes such as 404 or 500, so those replies
                // are reported as unreachable rather than parsed.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    text = reader.lines().collect(Collectors.joining("\n"));
                }
                JSONObject reply = new JSONObject(text);
                // A reply without "status" counts as failed, and a missing "message" gives "".
                deliver(result, reply, reply.optString("message"), reply.optBoolean("status"));
            } catch (Exception e) {
                Log.e("Server", postTo + " failed", e);
                deliver(result, new JSONObject(), "Server not reachable, please try again", false);
            }
        });
    }

    void deliver(OnResult result, JSONObject json, String message, boolean success) {
        // A new Handler per delivery is enough, since it only posts to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                result.response(json, message, success);
            } catch (JSONException e) {
                // A callback that reads a missing key ends here: the reply is logged and the
                // screen is not told.
                Log.e("Server", postTo + " reply not as expected: " + json, e);
            }
        });
    }

    /**
     * Asks the server for the admin's WhatsApp number; a failure is shown as a toast.
     */
    public static void requestWhatsappNumber(Context context, WhatsappNumber callback) {
        new Server(context, PostTo.ADMIN_WHATSAPP_NUMBER, false).POST((json, message, success) -> {
            // A success without "whatsapp_no" throws inside the callback and is only logged, so
            // the caller's callback is not called.
            if (success) callback.received(json.getString("whatsapp_no"));
            else Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        });
    }
}
