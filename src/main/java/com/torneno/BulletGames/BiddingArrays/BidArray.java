package com.torneno.BulletGames.BiddingArrays;

/**
 * What the bidding sheet has chosen: the game type whose number lists apply, and whether the Open
 * session is checked.
 */
public class BidArray {
    boolean starLine, openChecked;
    String gameType;

    public void applyLists(boolean starLine, String gameType) {
        this.starLine = starLine;
        this.gameType = gameType;
    }

    public void setChecked(boolean starLine, boolean openChecked) {
        this.starLine = starLine;
        this.openChecked = openChecked;
    }
}
