package com.ixsafen.dznews.mvp.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Days as "yyyy-MM-dd" for the programme menu's date tabs.
 */
public final class DateUtil {

    private static final String YMD = "yyyy-MM-dd";

    private DateUtil() {
    }

    /**
     * Today in the given pattern.
     */
    public static String getDateTady(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * The day offsetDays after day (before it when negative), e.g. ("2024-03-01", -1) gives
     * "2024-02-29". A day that does not parse comes back unchanged.
     */
    public static String getDateStr(String day, long offsetDays) {
        SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.US);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(day));
        } catch (ParseException e) {
            return day;
        }
        calendar.add(Calendar.DAY_OF_MONTH, (int) offsetDays);
        return format.format(calendar.getTime());
    }
}
