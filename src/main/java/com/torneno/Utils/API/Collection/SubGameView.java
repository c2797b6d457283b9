package com.torneno.Utils.API.Collection;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one sub-game row in SubGamesViewer.
 */
public class SubGameView {
    public View root, icon;
    public TextView title, rate;

    public SubGameView(View root, View icon, TextView title, TextView rate) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.rate = rate;
    }
}
