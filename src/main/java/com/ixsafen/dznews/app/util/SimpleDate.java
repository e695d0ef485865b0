package com.ixsafen.dznews.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as "yyyy-MM-dd" and times of day as "HH:mm", as the live programme lists give them. A
 * comparison with a missing or malformed value answers false.
 */
public final class SimpleDate {

    private static final String YMD = "yyyy-MM-dd";
    private static final String HM = "HH:mm";

    private SimpleDate() {
    }

    /**
     * Today, e.g. "2024-05-01".
     */
    public static String getYMDTime_() {
        return new SimpleDateFormat(YMD, Locale.US).format(new Date());
    }

    /**
     * The time of day now, e.g. "09:30".
     */
    public static String getHMTime() {
        return new SimpleDateFormat(HM, Locale.US).format(new Date());
    }

    public static boolean isToday(String date) {
        Date day = parse(date, YMD);
        return day != null && day.equals(parse(getYMDTime_(), YMD));
    }

    /**
     * Whether day1 is a later day than day2.
     */
    public static boolean dayCompare(String day1, String day2) {
        Date first = parse(day1, YMD);
        Date second = parse(day2, YMD);
        return first != null && second != null && first.after(second);
    }

    /**
     * Whether time1 is at or after time2 (times of day).
     */
    public static boolean timeCompare(String time1, String time2) {
        Date first = parse(time1, HM);
        Date second = parse(time2, HM);
        return first != null && second != null && !first.before(second);
    }

    /**
     * Whether now is at or after start and before end (times of day).
     */
    public static boolean isCurrentTimeInBetween(String start, String end) {
        Date now = parse(getHMTime(), HM);
        Date from = parse(start, HM);
        Date to = parse(end, HM);
        return from != null && to != null && !now.before(from) && now.before(to);
    }

    private static Date parse(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
