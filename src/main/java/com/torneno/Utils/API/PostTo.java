package com.torneno.Utils.API;

import java.util.Locale;

/**
 * One constant for each request the app sends. The endpoint path is the constant's name in lower
 * case, so LOGIN posts to "login" under the API base URL.
 */
public enum PostTo {
    LOGIN, CHECK_MOBILE, SIGN_IN, GET_DASHBOARD_DATA, STARLINE_GAME, GAME_RATES, STARLINE_GAME_RATES,
    CHECK_GAME_STATUS, GET_CURRENT_DATE, SUBMIT_BID, STARLINE_SUBMIT_BID, GET_SLIDER_IMAGES,
    ADMIN_BANK_DETAILS, ADMIN_WHATSAPP_NUMBER, LAST_FUND_REQUEST, GET_USER_PAYMENT_DETAILS,
    FUND_REQUEST_ADD, ADD_USER_BANK_DETAILS, USER_WITHDRAW_FUND_REQUEST, ADD_USER_UPI_DETAILS,
    BID_HISTORY, WIN_HISTORY, STARLINE_BID_HISTORY, STARLINE_WIN_HISTORY;

    public String getPath() {
        return name().toLowerCase(Locale.ROOT);
    }
}
