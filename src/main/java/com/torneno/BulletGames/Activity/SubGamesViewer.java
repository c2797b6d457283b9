/*
 * Offers the seven sub-games of a market in a bottom sheet and reports the chosen one as a 1-based
 * position. The constructor fixes the game names and requests the rates, regular or star-line by
 * flag. The rates reply fills rates and builds one SubGameView per row. selectSubGame then fills
 * the sheet's title, names and rates and wires each row to the caller's listener. On star line,
 * the Jodi Digit, Half Sangam and Full Sangam rows are hidden.
 */
package com.torneno.BulletGames.Activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bulletgames.plugin.Application.Dialog.BottomSheetDialog;
import com.torneno.R;
import com.torneno.Utils.API.Collection.Game;
import com.torneno.Utils.API.Collection.SubGameView;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;

import java.util.ArrayList;

public class SubGamesViewer {
    Activity activity;
    BottomSheetDialog dialog;
    ArrayList<SubGameView> subGameViews = new ArrayList<>();
    ArrayList<String> games, rates;
    /**
     * Each rate is shown as val_1, this separator, then val_2.
     */
    String separator = " Ka ";
    boolean starLine;

    public SubGamesViewer(Activity activity, boolean starLine) {
        this.activity = activity;
        this.starLine = starLine;

        dialog = new BottomSheetDialog(activity, R.layout.sub_games_viewer_layout, true);
        dialog.setClearDIM();

        games = new ArrayList<>();
        rates = new ArrayList<>();
        // The order here fixes the positions sent to listeners: 1 is Single Digit and 7 is Full
        // Sangam. rates is filled in the same order.
        games.add("Single Digit");
        games.add("Jodi Digit");
        games.add("Single Pana");
        games.add("Double Pana");
        games.add("Triple Pana");
        games.add("Half Sangam");
        games.add("Full Sangam");

        // This reply fills rates and subGameViews. Until it has arrived selectSubGame only asks to
        // wait.
        gettingRates((JSON, status, isTrue) -> {
            if (isTrue) {
                JSON = JSON.getJSONArray("game_rates").getJSONObject(0);
                rates.clear();
                rates.add(JSON.getString("single_digit_val_1") + separator + JSON.getString("single_digit_val_2"));
                // The conditional covers the whole concatenation. Star line therefore stores an
                // empty rate for Jodi Digit, Half Sangam and Full Sangam, the rows hidden in
                // selectSubGame.
                rates.add(starLine ? "" : JSON.getString("jodi_digit_val_1") + separator + JSON.getString("jodi_digit_val_2"));
                rates.add(JSON.getString("single_pana_val_1") + separator + JSON.getString("single_pana_val_2"));
                rates.add(JSON.getString("double_pana_val_1") + separator + JSON.getString("double_pana_val_2"));
                rates.add(JSON.getString("tripple_pana_val_1") + separator + JSON.getString("tripple_pana_val_2"));
                rates.add(starLine ? "" : JSON.getString("half_sangam_val_1") + separator + JSON.getString("half_sangam_val_2"));
                rates.add(starLine ? "" : JSON.getString("full_sangam_val_1") + separator + JSON.getString("full_sangam_val_2"));

                ViewGroup viewGroup = dialog.getView(R.id.sub_games_viewer_layout_container);

                // Children 2 to 8 of the container are the seven rows, matched in order to games
                // and rates.
                for (int i = 2; i < 9; i++) {
                    View view = viewGroup.getChildAt(i);
                    subGameViews.add(new SubGameView(view.findViewById(R.id.sub_games_viewer_layout_item_root),
                            view.findViewById(R.id.sub_games_viewer_layout_item_ic),
                            view.findViewById(R.id.sub_games_viewer_layout_item_title),
                            view.findViewById(R.id.sub_games_viewer_layout_item_rate)));
                }
            } else {
                // On failure the sheet is dismissed and subGameViews stays empty, so every later
                // selectSubGame only shows "Wait..".
                dialog.dismissWithAnimation(true);
                Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void selectSubGame(Game item, listener listener) {
        // The rows are read only once the rates reply has arrived.
        if (subGameViews.isEmpty()) {
            Toast.makeText(activity, "Wait..", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.show();
        ((TextView) dialog.getView(R.id.name_game_item)).setText(item.getMatchName());

        int pos = 0;
        for (SubGameView subGame : subGameViews) {
            // finalPos is the row's 1-based position, so the third row reports 3, Single Pana, and
            // both lists are read at pos - 1.
            int finalPos = ++pos;
            subGame.title.setText(games.get(pos - 1));
            subGame.rate.setText(rates.get(pos - 1));
            // Each call replaces the click listeners, so taps report to the listener of the latest
            // call. The sheet closes after the report.
            subGame.root.setOnClickListener(view -> {
                listener.subGameSelected(finalPos);
                dialog.dismissWithAnimation(true);
            });
        }

        // Indices 1, 5 and 6 are Jodi Digit, Half Sangam and Full Sangam. Their visibility is set
        // on every call.
        subGameViews.get(1).root.setVisibility(starLine ? View.GONE : View.VISIBLE);
        subGameViews.get(5).root.setVisibility(starLine ? View.GONE : View.VISIBLE);
        subGameViews.get(6).root.setVisibility(starLine ? View.GONE : View.VISIBLE);
    }

    void gettingRates(Server.OnResult result) {
        // The rates request is posted with no body. Its result goes straight to the callback given
        // to the constructor.
        new Server(activity, starLine ? PostTo.STARLINE_GAME_RATES : PostTo.GAME_RATES, false).POST(result);
    }

    public interface listener {
        void subGameSelected(int pos);
    }
}
