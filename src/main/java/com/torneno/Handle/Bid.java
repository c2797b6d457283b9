package com.torneno.Handle;

/**
 * One bid of the bidding sheet. Its text is its number, since the sheet puts the Bid itself under
 * "digits" in the request. closeDigits is the Sangams' second number ("" for the other types).
 */
public class Bid {
    public String session, number, points, closeDigits = "";

    public Bid(String session, String number, String points) {
        this.session = session;
        this.number = number;
        this.points = points;
    }

    public String getSession() {
        return session;
    }

    public String getNumber() {
        return number;
    }

    public String getPoints() {
        return points;
    }

    @Override
    public String toString() {
        return number;
    }
}
