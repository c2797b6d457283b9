/*
 * Tests the number lists that ArrayHolder builds for game types 1 to 7. Each check call runs
 * freshLists for a type and then inspects numbersOpen by its size, first and last entry, and
 * sample members and non-members. Further assertions compare numbersOpen with numbersClose, which
 * are the same list for some types and different lists for the sangam types.
 */
package com.torneno.BulletGames.BiddingArrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class ArrayHolderTest {
    /**
     * One holder serves every check call within a test; each call reads the lists built by its own
     * freshLists call.
     */
    final ArrayHolder holder = new ArrayHolder(false);

    /** Fills the lists of type and checks numbersOpen: its size, first and last entry, members and non-members. */
    List<String> check(int type, int size, String first, String last, String members, String strangers) {
        holder.freshLists(type);
        List<String> open = holder.numbersOpen;
        assertEquals(size, open.size());
        assertEquals(first, open.get(0));
        assertEquals(last, open.get(size - 1));
        // members and strangers are split on single spaces, so every call passes at least one
        // number on each side.
        for (String number : members.split(" ")) assertTrue(number, open.contains(number));
        for (String number : strangers.split(" ")) assertFalse(number, open.contains(number));
        return open;
    }

    @Test
    public void eachGameTypeHasItsMatkaNumbers() {
        // Type 1 is the ten single digits "0" to "9"; neither "10" nor the zero-padded "05"
        // belongs.
        check(1, 10, "0", "9", "5", "10 05");
        // For type 1 the open and close lists are the same object, not two equal copies.
        assertSame(holder.numbersOpen, holder.numbersClose);
        // Type 2 is the 100 two-digit strings, zero-padded from "00" to "99".
        check(2, 100, "00", "99", "07 70", "7 100");
        // Type 3 is 120 panas with three different digits, each in rising order with 0 ranked
        // after 9: "123" comes first, "890" comes last, and "120" is in while "012" is not.
        List<String> single = check(3, 120, "123", "890", "120 190 469", "012 112 321 111");
        // The 0-last order puts "120" right after "129": 1, 2, then the third digit runs from 3 to
        // 9 and ends with 0.
        assertEquals(single.indexOf("129") + 1, single.indexOf("120"));
        // Type 4 is 90 panas with exactly two equal digits in the same 0-last order, such as
        // "112", "100" and "550"; "111" and "001" are excluded.
        check(4, 90, "112", "900", "110 100 550 899", "001 111 123 211");
        // Type 5 is the ten triples "000" to "999".
        check(5, 10, "000", "999", "555", "550 123");
        assertSame(holder.numbersOpen, holder.numbersClose);
    }

    @Test
    public void sangamsPairADigitOrAPanaWithAnyPana() {
        check(6, 10, "0", "9", "0", "123");
        // 220 = 120 + 90 + 10, the panas of types 3, 4 and 5 together, which the close side of
        // type 6 holds.
        assertEquals(220, holder.numbersClose.size());
        assertTrue(holder.numbersClose.containsAll(List.of("123", "100", "777")));
        // Type 7 pairs a pana with a pana, so both sides hold the 220 panas; assertEquals below
        // compares their contents, not their identity.
        check(7, 220, "123", "999", "120 100 000", "0 012");
        assertEquals(holder.numbersOpen, holder.numbersClose);
    }
}
