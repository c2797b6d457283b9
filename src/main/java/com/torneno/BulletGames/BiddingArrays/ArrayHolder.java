package com.torneno.BulletGames.BiddingArrays;

import java.util.ArrayList;

/**
 * The numbers a player may bid on for one game type, by the matka rules. freshLists(type) puts
 * them in numbersOpen and numbersClose (the same numbers for both, but for the Sangams).
 */
public class ArrayHolder {
    boolean starLine;
    public ArrayList<String> numbersOpen = new ArrayList<>(), numbersClose = new ArrayList<>();

    public ArrayHolder(boolean starLine) {
        this.starLine = starLine;
    }

    /**
     * 1 single digit, 2 jodi, 3 single pana, 4 double pana, 5 triple pana; 6 half sangam: a digit
     * in numbersOpen and any pana in numbersClose; 7 full sangam: any pana in both.
     */
    public void freshLists(int type) {
        ArrayList<String> panas = new ArrayList<>();
        if (type >= 6) {
            panas.addAll(numbers(3));
            panas.addAll(numbers(4));
            panas.addAll(numbers(5));
        }
        numbersOpen = type == 6 ? numbers(1) : type == 7 ? panas : numbers(type);
        numbersClose = type >= 6 ? panas : numbersOpen;
    }

    static ArrayList<String> numbers(int type) {
        ArrayList<String> list = new ArrayList<>();
        if (type == 1 || type == 2) {
            for (int i = 0; i < (type == 1 ? 10 : 100); i++)
                list.add((type == 2 && i < 10 ? "0" : "") + i);
        } else if (type == 5) {
            for (int i = 0; i < 10; i++) list.add("" + i + i + i);
        } else {
            // Single (no digit alike) and double pana (one pair alike): digits ascending with 0
            // counted as 10, so "120" and "100" but not "012" or "001".
            for (int a = 1; a <= 10; a++)
                for (int b = a; b <= 10; b++)
                    for (int c = b; c <= 10; c++)
                        if ((a == b ? 1 : 0) + (b == c ? 1 : 0) == type - 3)
                            list.add("" + a % 10 + b % 10 + c % 10);
        }
        return list;
    }
}
