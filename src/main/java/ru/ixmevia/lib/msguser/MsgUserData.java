/*
 * Immutable holder for one message's date string and text. getDateValue turns the date into an int
 * through DateUtils so messages can be compared by date.
 */
package ru.ixmevia.lib.msguser;

import app.util2.DateUtils;

/**
 * One developer message: its date (yyyy-MM-dd) and its HTML text.
 */
public class MsgUserData {
    private final String date;
    private final String msg;

    public MsgUserData(String date, String msg) {
        this.date = date;
        this.msg = msg;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return msg;
    }

    /**
     * The date as a comparable number; 0 when it is not yyyy-MM-dd.
     */
    public int getDateValue() {
        // The stored date string itself stays unchanged; only the returned value is parsed.
        return DateUtils.parseDateString(date);
    }
}
