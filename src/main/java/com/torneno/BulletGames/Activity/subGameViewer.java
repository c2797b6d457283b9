/*
 * Shows a locked bottom sheet of seven sub-game rows, s_1 to s_7, titled with the market's name,
 * and reports a tapped row's number to the caller. Rows s_2, s_6 and s_7 are hidden for star line
 * and shown otherwise, decided once in the constructor. Unlike SubGamesViewer, it shows no rates
 * and needs no server reply before use.
 */
package com.torneno.BulletGames.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bulletgames.plugin.Application.Dialog.BottomSheetDialog;
import com.torneno.R;
import com.torneno.Utils.API.Collection.Game;

public class subGameViewer {
    Activity activity;
    BottomSheetDialog dialog;
    boolean starline;

    public subGameViewer(Activity activity,boolean starline) {
        this.activity = activity;
        this.starline = starline;
        this.dialog = new BottomSheetDialog(activity,R.layout.sub_games_viewer_layout,true);
        this.dialog.setLock(true);
        if (starline){
            dialog.getView(R.id.s_2).setVisibility(View.GONE);
            dialog.getView(R.id.s_6).setVisibility(View.GONE);
            dialog.getView(R.id.s_7).setVisibility(View.GONE);
        }else {
            dialog.getView(R.id.s_2).setVisibility(View.VISIBLE);
            dialog.getView(R.id.s_6).setVisibility(View.VISIBLE);
            dialog.getView(R.id.s_7).setVisibility(View.VISIBLE);
        }
    }

    public interface listener {
        void subGameSelected(int pos);
    }

    public void selectSubGame(Game item, listener listener) {
        ((TextView) dialog.getView(R.id.name_game_item)).setText(item.getMatchName());
        dialog.show();
        // Each row reports its fixed number, 1 for s_1 through 7 for s_7. Listeners are replaced
        // on every call, and the sheet stays open after a tap.
        dialog.getView(R.id.s_1).setOnClickListener(view -> {
            view(1, listener);
        });
        dialog.getView(R.id.s_2).setOnClickListener(view -> {
            view(2, listener);
        });
        dialog.getView(R.id.s_3).setOnClickListener(view -> {
            view(3, listener);
        });
        dialog.getView(R.id.s_4).setOnClickListener(view -> {
            view(4, listener);
        });
        dialog.getView(R.id.s_5).setOnClickListener(view -> {
            view(5, listener);
        });
        dialog.getView(R.id.s_6).setOnClickListener(view -> {
            view(6, listener);
        });
        dialog.getView(R.id.s_7).setOnClickListener(view -> {
            view(7, listener);
        });
    }

    void view(int i, listener listener) {
        // Only forwards the row number, and it does not close the dialog.
        listener.subGameSelected(i);
    }
}
