/*
 * Drives a locked bottom sheet where the user builds a list of bids for one game and sub-game and
 * submits them in one request. selected resets the sheet for a sub-game id, sets up the fields,
 * tabs and spinner, rebinds suggestion lists through updateUI and fetches the date and bid limits.
 * The add button validates input and apply appends a Bid tagged with the current session; the
 * apply button sends the whole list, built by applyBID_form and makeBid. isClose, betType,
 * OpenDigitClosePanna and the suggestion lists are shared by selected, both listeners and the add
 * handler.
 */
package com.torneno.BulletGames.Activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import com.bulletgames.plugin.Application.Dialog.BottomSheetDialog;
import com.bulletgames.plugin.Utils.App;
import com.bulletgames.plugin.Views.RecycleListView.RecyclerListView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torneno.BulletGames.BiddingArrays.ArrayHolder;
import com.torneno.BulletGames.BiddingArrays.BidArray;
import com.torneno.Handle.Bid;
import com.torneno.R;
import com.torneno.Utils.API.Collection.Game;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;
import com.torneno.Utils.API.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BiddingSheet {

    /**
     * Filled from the date reply in selected; the add handler refuses bids while either limit is
     * still null, and new_date becomes bid_date on submit.
     */
    String maxBid,minBid,new_date;
    Activity activity;
    /**
     * isClose starts true. It is the session a new bid gets in apply: true gives "Close", false
     * gives "Open".
     */
    boolean starLine,isClose = true;
    ArrayList<Bid> bidArrayList = new ArrayList<>();
    RecyclerListView listView;
    BottomSheetDialog dialog;
    TabLayout tabLayout;
    ArrayHolder holder;
    TextInputLayout autoCompleteTextView_parent,autoCompleteTextView_parent2;
    AutoCompleteTextView autoCompleteTextView,autoCompleteTextView2;
    /**
     * Spinner choice for sub-game 6, true for position 0; it decides which holder list feeds which
     * field in updateUI.
     */
    boolean OpenDigitClosePanna = true;
    Spinner spinner_item_packer;
    /**
     * The sub-game id from selected; 6 and 7 use two fields, 2 is the jodi case, and getNameByID
     * turns it into the pana label.
     */
    int betType;
    /**
     * Second field's value for the bid being added; reset to empty on each add click, so only bids
     * of ids 6 and 7 carry one.
     */
    String bid2Value;
    Game game;
    TextInputEditText textAmount;
    /**
     * Suggestions bound to the two fields; the add handler also uses them as the set of accepted
     * values.
     */
    ArrayList<String> autoSuggestedNumbers = new ArrayList<>(), autoSuggestedNumbers2 = new ArrayList<>();
    /**
     * Reused across selected calls; only game_id is put, overwriting the previous value.
     */
    JSONObject dateServerJson;
    Server dateServer;

    BidArray array;

    public BiddingSheet(Activity activity, boolean starLine) {
        this.activity = activity;
        this.starLine = starLine;

        // The sheet is built once here; selected reconfigures and reshows the same views for each
        // sub-game.
        dialog = new BottomSheetDialog(activity, R.layout.bidding_sheet_layout, true);
        dialog.setLock(true);

        addToList = dialog.getView(R.id.add_to_list_btn);
        dialog.getView(R.id.dall).setOnClickListener(v -> deleteAll());

        listView = dialog.getView(R.id.rec);
        // Each row's delete removes by the position passed at bind time, from both the backing
        // list and the view.
        listView.inject(bidArrayList, (holder, item, position) -> {
            holder.textSet(R.id.t1, item.getSession());
            holder.textSet(R.id.t2, item.getNumber());
            holder.textSet(R.id.t3, item.getPoints());
            holder.getView(R.id.i).setOnClickListener(v -> {
                bidArrayList.remove(position);
                listView.remove(position);
            });
        });

        tabLayout = dialog.getView(R.id.tabView);
        buttonApply = dialog.getView().findViewById(R.id.apply_button);
        textAmount = dialog.getView().findViewById(R.id.enterAmount_bid);
        autoCompleteTextView = dialog.getView(R.id.bid_bid_listing_autoComplete);
        autoCompleteTextView2 = dialog.getView(R.id.bid_bid_listing_autoComplete2);
        autoCompleteTextView_parent = dialog.getView(R.id.bid_bid_listing_autoComplete_parent);
        autoCompleteTextView_parent2 = dialog.getView(R.id.bid_bid_listing_autoComplete_parent2);

        spinner_item_packer = dialog.getView(R.id.spinner_item_packer);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_dropdown_item, List.of("Open Digit, Close Panna", "Close Digit, Open Panna"));
        spinner_item_packer.setAdapter(adapter);
        spinner_item_packer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "Open Digit, Close Panna". Both branches keep the tabs hidden and
                // the second field visible; they swap which field is labelled digit and which
                // panna, and updateUI then swaps the suggestion lists to match.
                OpenDigitClosePanna = (position == 0);
                if (OpenDigitClosePanna){
                    tabLayout.setVisibility(View.GONE);
                    autoCompleteTextView_parent2.setVisibility(View.VISIBLE);
                    autoCompleteTextView.setHint("Open digit");
                    autoCompleteTextView_parent.setHint("Open digit");
                    autoCompleteTextView2.setHint("Close Panna");
                    autoCompleteTextView_parent2.setHint("Close Panna");
                }else{
                    tabLayout.setVisibility(View.GONE);
                    autoCompleteTextView_parent2.setVisibility(View.VISIBLE);
                    autoCompleteTextView2.setHint("Open digit");
                    autoCompleteTextView_parent2.setHint("Open digit");
                    autoCompleteTextView.setHint("Close Panna");
                    autoCompleteTextView_parent.setHint("Close Panna");
                }
                updateUI(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        array = new BidArray();
        holder = new ArrayHolder(starLine);

        // Starline sheets hide this card.
        dialog.getView(R.id.card_bid_close_open).setVisibility(starLine ? View.GONE : View.VISIBLE);

        dateServerJson = new JSONObject();
        // One server object for the date request, reused by every selected call.
        dateServer = new Server(activity, PostTo.GET_CURRENT_DATE);
    }

    /**
     * Clears every added bid; selected calls it first so bids never mix sub-games.
     */
    private void deleteAll() {
        bidArrayList.clear();
        listView.refreshData();
    }

    /**
     * Must run before the add and apply buttons work, since it sets their listeners, betType and
     * game. Setting a click listener replaces the previous one, so calling it again does not stack
     * handlers.
     */
    public void selected(String session, Game game, int subGameID) {
        deleteAll();
        holder.freshLists(subGameID);


        // Sub-game 6 shows the spinner and two fields with hints for its default choice; 7 shows
        // two panna fields without the spinner; every other id uses the tabs and one field.
        if (subGameID == 6) {
            spinner_item_packer.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            autoCompleteTextView_parent2.setVisibility(View.VISIBLE);
            autoCompleteTextView.setHint("Open digit");
            autoCompleteTextView_parent.setHint("Open digit");
            autoCompleteTextView2.setHint("Close Panna");
            autoCompleteTextView_parent2.setHint("Close Panna");
        } else if (subGameID == 7) {
            spinner_item_packer.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            autoCompleteTextView_parent2.setVisibility(View.VISIBLE);
            autoCompleteTextView.setHint("Open Panna");
            autoCompleteTextView_parent.setHint("Open Panna");
            autoCompleteTextView2.setHint("Close Panna");
            autoCompleteTextView_parent2.setHint("Close Panna");
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            autoCompleteTextView_parent2.setVisibility(View.GONE);
            spinner_item_packer.setVisibility(View.GONE);
            autoCompleteTextView_parent.setHint("Enter Bid value");
            autoCompleteTextView.setHint("Enter Bid value");
        }

        {
            textAmount.setText("");
            autoCompleteTextView.setText("");
            autoCompleteTextView2.setText("");

            autoCompleteTextView.requestFocus();

            // array and holder both take the sub-game id; holder supplies the lists that updateUI
            // binds.
            array.applyLists(starLine, String.valueOf(subGameID));
            this.betType = subGameID;
            this.game = game;

            try {
                dateServerJson.put("game_id", game.getMatchId());
                // A failed reply closes the sheet and toasts the error; a successful one fills
                // both limits and shows new_date in the sheet's date text.
                dateServer.POST(dateServerJson, (jsonObject, error, isSuccess) -> {
                    if (!isSuccess) {
                        dialog.dismissWithAnimation(true);
                        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    maxBid = jsonObject.getString("max_bid_amount");
                    minBid = jsonObject.getString("min_bid_amount");
                    new_date = jsonObject.getString("new_date");
                    dialog.textSet(R.id.bidding_sheet_layout_date, new_date);
                });
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // Jodi (id 2) disables the Close tab's view; every other id enables it again, undoing
            // an earlier jodi selection.
            if (betType==2) {
                Objects.requireNonNull(tabLayout.getTabAt(1)).view.setEnabled(false);
            }else{
                Objects.requireNonNull(tabLayout.getTabAt(1)).view.setEnabled(true);
            }

            // Starline skips the tab setup and the game name and only rebinds the suggestions by
            // betType.
            if (!starLine) {
                TabLayout.Tab tabAt = tabLayout.getTabAt(0);
                    // Session "2" locks the Open tab (tab 0) at half alpha and selects Close, so
                    // added bids get "Close".
                    if (session.equals("2")) {
                        if (tabAt!=null) {
                            View view = tabAt.view;
                            view.setEnabled(false);
                            view.setAlpha(0.5f);
                            view.setClickable(false);
                        }

                        isClose = true;
                        this.tabLayout.selectTab(tabLayout.getTabAt(1), true);
                        updateUI(true);
                    } else {
                        if (tabAt!=null) {
                            View view = tabAt.view;
                            view.setEnabled(true);
                            view.setAlpha(1f);
                            view.setClickable(true);
                        }

                        // Jodi hides the tabs altogether, selects Close and leaves tab 0 disabled,
                        // so its bids carry "Close".
                        if (betType == 2) {
                            autoCompleteTextView_parent.setHint("Enter Jodi Digit");
                            autoCompleteTextView.setHint("Enter Jodi Digit");
                            tabLayout.setVisibility(View.GONE);
                            Objects.requireNonNull(tabLayout.getTabAt(1)).select();
                            isClose = true;
                            updateUI(true);
                            if (tabAt!=null) {
                                View view = tabAt.view;
                                view.setEnabled(false);
                                view.setAlpha(0.5f);
                                view.setClickable(false);
                            }
                        } else {
                            // Two-field ids keep the hints set above and the tabs hidden; every id
                            // here then starts on the Open tab with isClose false.
                            if (betType != 7 && betType != 6) {
                                autoCompleteTextView_parent.setHint("Enter Bid value");
                                autoCompleteTextView.setHint("Enter Bid value");

                                tabLayout.setVisibility(View.VISIBLE);
                            }
                            Objects.requireNonNull(tabLayout.getTabAt(0)).select();
                            isClose = false;
                            updateUI(false);
                        }


                        // Tab 0 means Open and tab 1 means Close. isClose is set after the
                        // suggestion lists are rebound. The previous call's listener is removed.
                        this.tabLayout.clearOnTabSelectedListeners();
                        // Reached only when session is not "2". array.setChecked receives true for
                        // the Open tab.
                        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                array.setChecked(starLine, tab == tabLayout.getTabAt(0));
                                updateUI((tab == tabLayout.getTabAt(1)));
                                isClose = tab == tabLayout.getTabAt(1);
                            }
                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                            }
                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {
                            }
                        });
                    }
                    dialog.textSet(R.id.bidding_sheet_layout_name, game.getMatchName());
            } else {
                updateUI(false);
            }
        }

        dialog.show();

        // Checked on each click in this order: membership in the suggestion lists, then non-empty
        // text, then min, then max, each failure showing its own toast.
        addToList.setOnClickListener(v -> {
            // The limits come with the date reply; a failed one closes the sheet.
            if (minBid == null || maxBid == null) {
                Toast.makeText(activity, "Wait..", Toast.LENGTH_SHORT).show();
                return;
            }

            String bidValue = autoCompleteTextView.getText().toString().trim();
            String bidValue2 = autoCompleteTextView2.getText().toString().trim();
            String amount = Objects.requireNonNull(textAmount.getText()).toString().trim();
            bid2Value = "";

            // For ids 6 and 7 both fields must be entries of their suggestion lists. The amount
            // must lie between minBid and maxBid inclusive, so with 10 and 10000, 10 passes and 9
            // is rejected. Each bid keeps the bid2Value it was added with, for makeBid.
            if (betType == 6 || betType == 7) {

                // bidValue must be in the first list and bidValue2 in the second; an empty
                // bidValue only gets this far if the list holds an empty string.
                if (autoSuggestedNumbers.contains(bidValue)) {
                    if (autoSuggestedNumbers2.contains(bidValue2)) {
                        if (!bidValue.isEmpty() && !amount.isEmpty()) {
                            // Assumes amount is decimal digits and the limits fit in an int;
                            // Long.parseLong and Integer.parseInt throw NumberFormatException
                            // otherwise.
                            if (Long.parseLong(amount) < Integer.parseInt(minBid)) {
                                Toast.makeText(activity, "Amount must greater than " + minBid, Toast.LENGTH_SHORT).show();
                            } else {
                                if (Long.parseLong(amount) > Integer.parseInt(maxBid)) {
                                    Toast.makeText(activity, "Amount must smaller than " + maxBid, Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        // Set just before apply so the new bid copies it into
                                        // closeDigits.
                                        bid2Value = bidValue2;
                                        apply(bidValue, amount);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(activity, "Field must not be Empty!", Toast.LENGTH_SHORT).show();
                        }

                    } else
                        Toast.makeText(activity, "check validation", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(activity, "check validation", Toast.LENGTH_SHORT).show();


            } else if (autoSuggestedNumbers.contains(bidValue)) {
                // Other ids check only the first field; bid2Value stays empty, so makeBid sends
                // blank closedigits for them.
                if (!bidValue.isEmpty() && !amount.isEmpty()) {
                    if (Long.parseLong(amount) < Integer.parseInt(minBid)) {
                        Toast.makeText(activity, "Amount must greater than " + minBid, Toast.LENGTH_SHORT).show();
                    } else {
                        if (Long.parseLong(amount) > Integer.parseInt(maxBid)) {
                            Toast.makeText(activity, "Amount must smaller than " + maxBid, Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                apply(bidValue, amount);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, "Field must not be Empty!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Enter valid bid value", Toast.LENGTH_SHORT).show();
            }
        });
        // Submitting is refused with a toast while the list is empty.
        buttonApply.setOnClickListener(v -> {
            try {
                trySubmit();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Session comes from isClose at the moment of adding, so switching tabs later does not relabel
     * earlier bids. Only the new last row is refreshed.
     */
    void apply(String number, String points) throws JSONException {
        bidArrayList.add(new Bid(isClose ? "Close" : "Open", number, points));
        bidArrayList.get(bidArrayList.size() - 1).closeDigits = bid2Value;
        listView.refreshAt(bidArrayList.size() - 1);
    }

    void trySubmit() throws JSONException {
        if (bidArrayList.isEmpty()) {
            Toast.makeText(activity, "No bid added yet", Toast.LENGTH_SHORT).show();
        } else {
            submit();
        }
    }

    View buttonApply, addToList;

    /**
     * Wraps the form under new_result and posts it to the starline or regular endpoint. The error
     * text is toasted and "UpdateWallet" sent on every reply; only success dismisses the sheet, so
     * the bids stay after a failure.
     */
    private void submit() throws JSONException {

        JSONObject input = new JSONObject();
        input.put("new_result", applyBID_form());
        new Server(activity, starLine ? PostTo.STARLINE_SUBMIT_BID : PostTo.SUBMIT_BID).POST(input, (object, error, success) -> {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
            App.sendMessage(activity, "UpdateWallet");

            if (success) dialog.dismissWithAnimation(true);
        });
    }

    /**
     * Top-level submission fields; user_id comes from the stored User and pana from getNameByID,
     * for example betType 3 gives "Single Pana".
     */
    private JSONObject applyBID_form() throws JSONException {
        JSONArray bidJ = makeBid();
        JSONObject input2 = new JSONObject();
        input2.put("user_id", new User().getInstance(activity).getUserID());
        input2.put("Gamename", game.getMatchName());
        input2.put("totalbit", getTotalAmount());
        input2.put("gameid", game.getMatchId());
        input2.put("pana", getNameByID(betType));
        input2.put("bid_date", new_date);
        // The whole submission uses the first bid's session. trySubmit guarantees the list is not
        // empty here.
        input2.put("session", bidArrayList.get(0).session);
        input2.put("result", bidJ);
        return input2;
    }

    /**
     * Sums the points strings, so bids of "10" and "25" give "35". Each passed the maxBid check,
     * and maxBid is parsed as an int, so Integer.parseInt accepts them.
     */
    private String getTotalAmount() {
        int amount = 0;
        for (Bid bid : bidArrayList) amount += Integer.parseInt(bid.points);
        return ("" + amount);
    }

    /**
     * One JSON object per bid with session, digits, closedigits and points; sub-game 7 forces
     * session "Close" whichever tab the bid was added on.
     */
    private JSONArray makeBid() throws JSONException {
        JSONArray result = new JSONArray();
        for (Bid bid : bidArrayList) {
            JSONObject resO = new JSONObject();
            resO.put("session", (betType == 7) ? "Close" : bid.session);
            if (starLine) {
                // Starline bids never send closedigits. digits holds the Bid object itself, not
                // its number string.
                resO.put("digits", bid);
                resO.put("closedigits", "");
            } else {
                // Every branch writes the same digits. Only a bid added with a second value
                // has closedigits.
                if (!bid.closeDigits.isEmpty()) {
                    // closeDigits is never null here: apply copies bid2Value, which the add
                    // handler sets before each apply.
                    resO.put("digits", bid);
                    resO.put("closedigits", bid.closeDigits);
                } else if (betType == 2) {
                    resO.put("digits", bid);
                    resO.put("closedigits", "");
                }
                else if (isClose) {
                    resO.put("digits", bid);
                    resO.put("closedigits", "");
                } else {
                    resO.put("digits", bid);
                    resO.put("closedigits", "");
                }
            }
            resO.put("points", bid.points);
            result.put(resO);
        }
        return result;
    }

    /**
     * Both adapters are dropped first, so for ids other than 6 and 7 the hidden second field keeps
     * no suggestions, though autoSuggestedNumbers2 keeps its last list.
     */
    void updateUI(boolean flag) {

        autoCompleteTextView.setAdapter(null);
        autoCompleteTextView2.setAdapter(null);

        // For 6 the lists swap with the spinner just as the hints do: position 1 puts numbersClose
        // on the first field and numbersOpen on the second.
        if (betType == 6) {
            autoSuggestedNumbers = OpenDigitClosePanna ? holder.numbersOpen : holder.numbersClose;
            autoSuggestedNumbers2 = OpenDigitClosePanna ? holder.numbersClose : holder.numbersOpen;

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, autoSuggestedNumbers);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, autoSuggestedNumbers2);

            autoCompleteTextView.setAdapter(adapter);
            autoCompleteTextView2.setAdapter(adapter2);

        } else if (betType == 7) {
            autoSuggestedNumbers = holder.numbersOpen;
            autoSuggestedNumbers2 = holder.numbersClose;

            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, autoSuggestedNumbers);
            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, autoSuggestedNumbers2);

            autoCompleteTextView.setAdapter(adapter);
            autoCompleteTextView2.setAdapter(adapter2);

        } else {
            autoSuggestedNumbers = holder.numbersOpen;
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, autoSuggestedNumbers);
            autoCompleteTextView.setAdapter(adapter);
        }
    }

    /**
     * Maps sub-game ids 1 to 7 to the pana label sent on submit; any other id gets a fallback
     * text.
     */
    private String getNameByID(int id) {
        if (id == 1) return "Single Digit";
        else if (id == 2) return "Jodi Digit";
        else if (id == 3) return "Single Pana";
        else if (id == 4) return "Double Pana";
        else if (id == 5) return "Triple Pana";
        else if (id == 6) return "Half Sangam";
        else if (id == 7) return "Full Sangam";
        else return "What?? Are you hacker?";
    }
}
