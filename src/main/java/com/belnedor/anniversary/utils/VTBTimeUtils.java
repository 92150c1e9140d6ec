package com.belnedor.anniversary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and week days. A week day's name is the bare day ("日", "一" ... "六"); as a number it is
 * 1-7 with Sunday = 1, while the calendar widget counts 0-6 with Sunday = 0.
 */
public class VTBTimeUtils {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static String formatDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDateOnPattern(String pattern) {
        return formatDateTime(currentDateParserLong(), pattern);
    }

    /**
     * Today's week-day name.
     */
    public static String getWeek() {
        return getWeek(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
    }

    /**
     * The name of week day 1-7, Sunday = 1.
     */
    public static String getWeek(int week) {
        return WEEK_NAMES[week - 1];
    }

    /**
     * A week-day name as 1-7, Sunday = 1.
     */
    public static int getWeek(String name) {
        return getCalendarWeeh(name) + 1;
    }

    /**
     * The calendar widget's week day (0-6, Sunday = 0) as 1-7, Sunday = 1.
     */
    public static int getCalendarWeek(int calendarWeek) {
        return calendarWeek + 1;
    }

    /**
     * A week-day name as the calendar widget's week day, 0-6, Sunday = 0.
     */
    public static int getCalendarWeeh(String name) {
        for (int i = 0; i < WEEK_NAMES.length; i++) {
            if (WEEK_NAMES[i].equals(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("not a week day: " + name);
    }

    /**
     * Parses "yyyy-M-d"; a time after the date is read past.
     */
    public static Date strToDate(String str) {
        try {
            return new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + str, e);
        }
    }

    /**
     * Whole days from one date to another; negative when to is earlier.
     */
    public static int getGapCount(Date from, Date to) {
        // rounded, so that a day of 23 or 25 hours (a clock change) still counts as one
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) DAY_MILLIS);
    }

    public static Date getDateAfter(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
