/*
 * Arithmetic quiz dialog: the constructor wires the four option views to one shared handler and
 * asks the first question, and each pick shows a toast saying whether it matched the stored
 * answer, then draws a new question. Questions cycle through addition, subtraction and
 * multiplication by a counter, and the options are the answer plus three distinct non-negative
 * values within 10 of it, shuffled.
 */
package com.torneno.BulletGames.Activity.DrawerNav.Pages;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.bulletgames.plugin.Application.Dialog.TransparentDialog;
import com.torneno.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A small arithmetic quiz shown instead of betting while the server's betting switch is off. One
 * of the four options is right; picking one says whether it was and asks the next question.
 */
public class QuizDialog extends TransparentDialog {
    Activity activity;
    Random random = new Random();
    int answer, question;

    public QuizDialog(Activity activity, int layout) {
        super(activity, layout);
        this.activity = activity;
        for (int id : new int[]{R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d}) {
            TextView option = getView(id);
            option.setOnClickListener(v -> {
                // Option texts come only from nextQuestion's integers, and the constructor sets
                // them before any tap, so the parse has a number to read.
                int picked = Integer.parseInt(option.getText().toString());
                Toast.makeText(activity, picked == answer ? "Correct!" : "Wrong! The answer is " + answer, Toast.LENGTH_SHORT).show();
                nextQuestion();
            });
        }
        nextQuestion();
    }

    void nextQuestion() {
        // second lies in 1..first, so a subtraction is never negative: first 7 gives second 1 to 7
        // and a difference of 0 to 6.
        int first = random.nextInt(20) + 1, second = random.nextInt(first) + 1;
        // The counter is read before it is incremented below, so question 1 adds, 2 subtracts, 3
        // multiplies and 4 adds again.
        String symbol = "+-×".substring(question % 3, question % 3 + 1);
        answer = symbol.equals("+") ? first + second : symbol.equals("-") ? first - second : first * second;
        ((TextView) getView(R.id.title)).setText("Question " + ++question);
        ((TextView) getView(R.id.first_number)).setText(String.valueOf(first));
        ((TextView) getView(R.id.symbol)).setText(symbol);
        ((TextView) getView(R.id.second_number)).setText(String.valueOf(second));

        List<Integer> options = new ArrayList<>(List.of(answer));
        while (options.size() < 4) {
            // Candidates range from answer-10 to answer+10; negatives and repeats are dropped, and
            // even answer 0 leaves 1..10 to pick from, so the loop finds three.
            int option = answer + random.nextInt(21) - 10;
            if (option >= 0 && !options.contains(option)) options.add(option);
        }
        // Shuffling hides which slot holds the answer; without it the answer would always sit in
        // option_a.
        Collections.shuffle(options, random);
        int i = 0;
        for (int id : new int[]{R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d})
            ((TextView) getView(id)).setText(String.valueOf(options.get(i++)));
    }
}
