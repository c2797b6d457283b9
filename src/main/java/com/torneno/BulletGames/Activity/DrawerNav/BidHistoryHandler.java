/*
 * Fetches the player's bid records from the endpoint chosen at construction and lists them in a
 * bottom sheet. The sheet and its views are created once in the constructor; each show() posts a
 * new request, replaces the held list with the reply's "history" array and binds every row before
 * opening the sheet. A failed request only shows the server's message as a toast and leaves the
 * sheet closed.
 */
package com.torneno.BulletGames.Activity.DrawerNav;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.bulletgames.plugin.Application.Dialog.BottomSheetDialog;
import com.bulletgames.plugin.Views.RecycleListView.RecyclerListView;
import com.torneno.R;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bottom sheet listing the player's bids from the server, star-line or regular by the flag.
 * WinHistoryHandler shows the winning ones through the same sheet.
 */
public class BidHistoryHandler {
    Activity activity;
    BottomSheetDialog dialog;
    RecyclerListView rec;
    View noHistory;
    PostTo postTo;
    ArrayList<JSONObject> history = new ArrayList<>();

    /**
     * starLine picks between the star-line and regular bid endpoints; the package-private
     * constructor below lets a subclass pass any other endpoint.
     */
    public BidHistoryHandler(Activity activity, boolean starLine) {
        this(activity, starLine ? PostTo.STARLINE_BID_HISTORY : PostTo.BID_HISTORY);
    }

    BidHistoryHandler(Activity activity, PostTo postTo) {
        this.activity = activity;
        this.postTo = postTo;
        dialog = new BottomSheetDialog(activity, R.layout.bid_history_layout, true);
        rec = dialog.getView(R.id.rec);
        noHistory = dialog.getView(R.id.noHistory);
    }

    // Loads the list again on every call and opens the sheet once it has arrived.
    public void show() {
        // The callback runs on the main thread, so views are touched directly; a missing "history"
        // key throws JSONException, which Server only logs, and the sheet then stays closed.
        new Server(activity, postTo).POST((response, message, success) -> {
            if (!success) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray list = response.getJSONArray("history");
            // Clearing first keeps rows from an earlier show() from being listed twice.
            history.clear();
            for (int i = 0; i < list.length(); i++) history.add(list.getJSONObject(i));
            noHistory.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
            rec.inject(history, (vh, item, pos) -> {
                String closeDigits = item.optString("closedigits");
                vh.textSet(R.id.bid_history_title, item.optString("game_name") + " (" + item.optString("pana") + ")");
                // The close digits are joined with a dash only when present, so digits "5" with
                // closedigits "123" read "Bid: 5-123" and without them "Bid: 5", each followed by
                // the session.
                vh.textSet(R.id.bid_history_openTime, "Bid: " + item.optString("digits")
                        + (closeDigits.isEmpty() ? "" : "-" + closeDigits) + " " + item.optString("session"));
                vh.textSet(R.id.bid_history_closeTime, "Points: " + item.optString("points") + " on " + item.optString("bid_date"));
                vh.textSet(R.id.bid_history_result, "Result: " + item.optString("result"));
                // A "Won" status shows the win amount, e.g. "Won 900"; any other status is shown
                // as the server sent it.
                vh.textSet(R.id.bid_history_status, item.optString("status").equals("Won")
                        ? "Won " + item.optString("win_amount") : item.optString("status"));
            });
            dialog.show();
        });
    }
}
