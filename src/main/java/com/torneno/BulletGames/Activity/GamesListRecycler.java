/*
 * Fills a RecyclerListView with market rows from the server, either the regular list or the
 * star-line list, chosen once by the starLine flag. The constructor shows a progress dialog, wires
 * pull-to-refresh and runs the first refresh. Each refresh posts to the server and, on success,
 * replaces games and rebinds every row through useGames. A bound row shows a result mask from
 * getResult and an open or closed status. For a user whose isState is true, a tap on an open row
 * leads through SubGamesViewer and a game status check to BiddingSheet.
 */
package com.torneno.BulletGames.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bulletgames.plugin.Application.Dialog.ProgressDialog;
import com.bulletgames.plugin.Utils.App;
import com.bulletgames.plugin.Views.RecycleListView.RecyclerListView;
import com.torneno.BulletGames.Activity.DrawerNav.Pages.QuizDialog;
import com.torneno.BulletGames.Browser;
import com.torneno.R;
import com.torneno.Utils.API.Collection.Game;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;
import com.torneno.Utils.API.User;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class GamesListRecycler {
    RecyclerListView listView;
    Activity activity;
    BiddingSheet sheet;
    ProgressDialog dialog;
    ArrayList<Game> games = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    Server server;
    /**
     * firstly is true only until the first reply, which answers the constructor's load, not a
     * swipe. starLine fixes the endpoint, the parser mode and how rows are drawn for the whole
     * life of the object.
     */
    boolean firstly, starLine;
    SubGamesViewer subGamesViewer;
    User user;

    public GamesListRecycler(RecyclerListView listView, SwipeRefreshLayout swipeRefreshLayout, boolean starLine) {
        this.listView = listView;
        this.activity = (Activity) listView.getContext();

        // user is read once here. Its isState value decides, row by row, whether taps lead to
        // bidding or to the quiz dialog.
        this.user = new User().getInstance(activity);

        this.starLine = starLine;

        sheet = new BiddingSheet(this.activity, starLine);
        this.swipeRefreshLayout = swipeRefreshLayout;
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Wait..");
        dialog.show();

        // Each swipe shows the dialog again, sends "UpdateWallet" through App.sendMessage and
        // reloads. The spinner is stopped later, in the reply callback.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            dialog.show();
            App.sendMessage(activity, "UpdateWallet");
            refresh();
        });

        // loadData posts through this dashboard server. loadDataStarLine replaces the field with a
        // STARLINE_GAME server on every call.
        server = new Server(activity, PostTo.GET_DASHBOARD_DATA);

        firstly = true;
        subGamesViewer = new SubGamesViewer(activity, starLine);

        // The first load starts before the constructor returns. The dialog shown above is hidden
        // one second after its reply.
        refresh();
    }

    public void refresh() {
        try {
            if (starLine) {
                loadDataStarLine();
            } else {
                loadData();
            }
        } catch (JSONException e) {
            // A JSONException from building the request body is rethrown unchecked, so callers of
            // refresh need no try block.
            throw new RuntimeException(e);
        }
    }

    private void loadData() throws JSONException {
        JSONObject json = new JSONObject();
        // On success the reply's wallet_amt is stored into the saved User before the list is
        // rebuilt. A failed reply only shows its status text in a toast.
        json.put("player_id", "playID");
        server.POST(json, (JSON, status, isTrue) -> {
            if (isTrue) {
                User user = new User().getInstance(activity);
                user.setWallet(JSON.getString("wallet_amt"));
                User.setInstance(activity, user);
                games = Game.parseGameList(false, JSON);
                useGames();
            } else {
                Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
            }
            // The constructor's first load never started the swipe spinner, so it only clears
            // firstly. Every later reply stops the spinner.
            if (!firstly)
                swipeRefreshLayout.setRefreshing(false);
            else
                firstly = false;
            // The dialog is hidden one second after every reply, whether it succeeded or failed.
            new Handler().postDelayed(() -> dialog.hide(), 1000);
        });
    }

    private void loadDataStarLine() throws JSONException {
        JSONObject json = new JSONObject();

        server = new Server(activity, PostTo.STARLINE_GAME);
        server.POST(json, (JSON, status, isTrue) -> {
            if (isTrue) {
                // parseGameList is given true for star-line parsing, and the wallet is not updated
                // on this path.
                games = Game.parseGameList(true, JSON);
                useGames();
            } else {
                Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
            }
            if (!firstly)
                swipeRefreshLayout.setRefreshing(false);
            else
                firstly = false;
            new Handler().postDelayed(() -> dialog.hide(), 1000);
        });
    }

    void useGames() {
        listView.inject(games, (vh, data, pos) -> {
            // Any msgStatus other than 1 counts as closed, for example 0 or 2.
            boolean isGameClose = data.getMsgStatus() != 1;
            String result = getResult(data);

            ImageView gameItemChart = vh.getView(R.id.item_chart);
            View chart = vh.getView(R.id.idChart);
            ImageView closedImageView = vh.getView(R.id.closedIV);
            TextView closedTextView = vh.getView(R.id.closedTV);
            gameItemChart.setImageDrawable(starLine ?
                    activity.getDrawable(R.drawable.logo_app_icon)
                    : activity.getDrawable(R.drawable.chart));

            // The chart opens the web chart in Browser only when isState is true. Star-line rows
            // hide the chart view but keep its space, because INVISIBLE still takes up room.
            if (!starLine) {
                if (user.isState()) {
                    chart.setOnClickListener(view -> {
                        new Browser(activity, data.getWebChartUrl()).show();
                    });
                }
            } else {
                chart.setVisibility(View.INVISIBLE);
            }

            vh.textSet(R.id.gameItem_title, starLine ? "..." : data.getMatchName());
            vh.textSet(R.id.gameItem_openTime, "Open : " + data.getOpenTime());
            vh.textSet(R.id.gameItem_closeTime, starLine ? "" : ("Close : " + data.getCloseTime()));
            vh.textSet(R.id.gameItem_result, result);

            TextView gameItem_status = vh.getView(R.id.gameItem_status);

            if (!starLine) {
                String off_day = data.getMarketOffDay();

                DayOfWeek today;
                // From API 26 the day comes from LocalDateTime.now(). Below that it is built from
                // Calendar, whose MONTH counts from zero, so the code adds 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDateTime currentDate = LocalDateTime.now();
                    today = currentDate.getDayOfWeek();
                } else {
                    Calendar calendar = Calendar.getInstance();
                    LocalDateTime currentDate = LocalDateTime.of(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH),
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE)
                    );
                    today = currentDate.getDayOfWeek();
                }

                // Off days are a comma list matched by English day name, so " sunday,Monday" gives
                // SUNDAY and MONDAY. An entry that is not a day name, including the single empty
                // entry from an empty string, throws IllegalArgumentException and is skipped.
                String[] closedDays = off_day.split(",");
                boolean isTodayClosed = false;

                for (String closedDay : closedDays) {
                    try {
                        DayOfWeek closedDayOfWeek = DayOfWeek.valueOf(closedDay.trim().toUpperCase());
                        if (closedDayOfWeek == today) {
                            isTodayClosed = true;
                            break;
                        }
                    } catch (IllegalArgumentException e) {
                        // Invalid day name
                    }
                }

                // An off day only changes the status text, which takes precedence over msgStatus.
                // isGameClose, which enables the play button below, still comes from msgStatus
                // alone.
                if (isTodayClosed) {
                    gameItem_status.setText("Market Closed Today");
                    gameItem_status.setTextColor(Color.parseColor("#ff0000"));
                    System.out.println("The market is closed today.");
                } else {
                    if (isGameClose) {
                        gameItem_status.setText("Market Closed");
                        gameItem_status.setTextColor(Color.parseColor("#ff0000"));
                    } else {
                        gameItem_status.setTextColor(Color.parseColor("#00ff00"));
                        gameItem_status.setText("Market Running");
                    }
                }
            } else {
                // For star line, 2 means closed and 1 means open. Any other value keeps the
                // earlier msgStatus test, which is closed. The close-time view is hidden for these
                // rows.
                if (data.getMsgStatus() == 2) {
                    isGameClose = true;
                } else if (data.getMsgStatus() == 1) {
                    isGameClose = false;
                }
                vh.getView(R.id.gameItem_closeTime).setVisibility(View.GONE);

                if (isGameClose) {
                    gameItem_status.setText("Market Closed");
                } else {
                    gameItem_status.setText("Market Open");
                }
            }

            closedTextView.setBackground(activity.getDrawable(isGameClose ? R.drawable.d_blue_bg_e : R.drawable.d_blue_bg));

            if (user.isState()) {
                // The play area is enabled only for open games, and alpha is reset to 1 on every
                // bind.
                vh.getView(R.id.aaa).setEnabled(!isGameClose);
                vh.getView(R.id.aaa).setAlpha(1f);
                closedImageView.setImageDrawable(activity.getDrawable(isGameClose ? R.drawable.round_close_24 : R.drawable.play));
                closedTextView.setText(isGameClose ? "Closed" : "Play");
                // Rows are reused, so the red filter and text of a closed row are cleared before a
                // running row is drawn.
                closedImageView.clearColorFilter();
                closedTextView.setTextColor(activity.getColor(R.color.black));
                if (isGameClose) {
                    closedImageView.setColorFilter(activity.getColor(android.R.color.holo_red_dark));
                    closedTextView.setTextColor(activity.getColor(android.R.color.holo_red_dark));
                }

                // Only open rows get a bidding listener. A closed row is disabled, so a listener
                // left on a reused row does not fire.
                if (!isGameClose) {
                    vh.getView(R.id.aaa).setOnClickListener(view -> {
                        // subGame is the 1-based row picked in SubGamesViewer, so 2 is Jodi Digit,
                        // 6 is Half Sangam and 7 is Full Sangam. Each pick fetches the game's
                        // current status by game_id before any sheet opens.
                        subGamesViewer.selectSubGame(data, (subGame) -> {
                            Server server = new Server(activity, PostTo.CHECK_GAME_STATUS, false);

                            JSONObject json = new JSONObject();
                            try {
                                json.put("game_id", data.getMatchId());

                                server.POST(json, (JSON, status, isTrue) -> {
                                    // These three games are allowed only while game_status is "1",
                                    // and then the sheet gets "1". Otherwise a toast names the
                                    // game. All other games pass game_status to the sheet
                                    // unchanged.
                                    if (subGame == 2 || subGame == 7 || subGame == 6) {
                                        if (JSON.getString("game_status").equals("1")) {
                                            sheet.selected("1", data, subGame);

                                        } else {
                                            if (subGame == 2) {
                                                Toast.makeText(activity, "Open session is completed. You can't place bid on Jodi Digit", Toast.LENGTH_SHORT).show();

                                            } else if (subGame == 7) {
                                                Toast.makeText(activity, "Open session is completed. You can't place bid on Full Sangam", Toast.LENGTH_SHORT).show();

                                            } else {
                                                Toast.makeText(activity, "Open session is completed. You can't place bid on Half Sangam", Toast.LENGTH_SHORT).show();

                                            }
                                        }

                                    } else {
                                        sheet.selected(JSON.getString("game_status"), data, subGame);

                                    }
                                });
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        });
                    });
                }

            } else {
                // When isState is false, every row is enabled whether open or closed, and a tap
                // opens QuizDialog.
                vh.getView(R.id.aaa).setEnabled(true);
                vh.getView(R.id.aaa).setAlpha(1f);

                vh.getView(R.id.aaa).setOnClickListener(v -> {
                    new QuizDialog(activity, R.layout.dialog_quiz).show();
                });
            }
        });
    }

    /**
     * Builds the result text shown on a row. Each missing half of the result is replaced by
     * asterisks.
     */
    private String getResult(Game data) {
        String result;
        // Regular rows: with both halves present, open and close are joined with no separator.
        // With only open "X" the text is "X*-***", with only close "Y" it is "***-*Y", and with
        // neither it is "***-**-***".
        if (!starLine) {
            if (!data.getOpenResult().isEmpty() || !data.getCloseResult().isEmpty()) {
                if (!data.getOpenResult().isEmpty() && !data.getCloseResult().isEmpty()) {
                    result = data.getOpenResult() + data.getCloseResult();
                } else if (!data.getOpenResult().isEmpty()) {
                    result = data.getOpenResult() + "*-***";
                } else {
                    result = "***-*" + data.getCloseResult();
                }
            } else {
                result = "***-**-***";
            }
        } else {

            // Star-line rows use a shorter mask: open "X" alone gives "X-*", close "Y" alone gives
            // "***-Y", and neither gives "***-*".
            if (!data.getOpenResult().isEmpty() || !data.getCloseResult().isEmpty()) {
                if (!data.getOpenResult().isEmpty() && !data.getCloseResult().isEmpty()) {
                    result = data.getOpenResult() + data.getCloseResult();
                } else if (!data.getOpenResult().isEmpty()) {
                    result = data.getOpenResult() + "-*";
                } else {
                    result = "***-" + data.getCloseResult();
                }
            } else {
                result = "***-*";
            }
        }
        return result;
    }
}
