package com.torneno.BulletGames.Activity.DrawerNav;

import android.app.Activity;

import com.torneno.Utils.API.PostTo;

/**
 * The history sheet filled with the player's winning bids, star-line or regular by the flag.
 */
public class WinHistoryHandler extends BidHistoryHandler {
    public WinHistoryHandler(Activity activity, boolean starLine) {
        super(activity, starLine ? PostTo.STARLINE_WIN_HISTORY : PostTo.WIN_HISTORY);
    }
}
