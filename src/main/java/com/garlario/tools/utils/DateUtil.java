package com.garlario.tools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String DEFAULT = "yyyy-MM-dd HH:mm:ss";

    /** Formats epoch milliseconds; an empty pattern means yyyy-MM-dd HH:mm:ss. */
    public static String convert2String(long time, String format) {
        if (format == null || format.isEmpty()) {
            format = DEFAULT;
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }

    /** Epoch milliseconds of the text in the pattern; 0 when it does not parse. */
    public static long convert2long(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Whole days from the first date to the second. */
    public static long daysBetween(Date from, Date to) {
        return (to.getTime() - from.getTime()) / (24L * 3600 * 1000);
    }

    public static Date StrToDate(String text) {
        String format = text.trim().length() > 10 ? DEFAULT : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getNowDate() {
        return new Date();
    }

    /** Now as yyyyMMddHHmmss. */
    public static String getStringDate() {
        return convert2String(System.currentTimeMillis(), "yyyyMMddHHmmss");
    }

    /** Milliseconds as HH:mm:ss. */
    public static String MillisToHMS(int millis) {
        return change(millis / 1000);
    }

    /** Seconds as HH:mm:ss. */
    public static String change(int second) {
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /** "H:m:s" (or "m:s", "s") as seconds. */
    public static long formatTurnSecond(String time) {
        long seconds = 0;
        for (String part : time.trim().split(":")) {
            seconds = seconds * 60 + (part.isEmpty() ? 0 : Long.parseLong(part.trim()));
        }
        return seconds;
    }

    /** Whether the first date (yyyy-MM-dd, dots or slashes allowed) is before the second. */
    public static boolean compare(String first, String second) {
        return day(first) < day(second);
    }

    /** Whether the first time of day (HH:mm[:ss]) is after the second. */
    public static boolean compareTime(String first, String second) {
        return formatTurnSecond(first) > formatTurnSecond(second);
    }

    private static long day(String date) {
        return convert2long(date.trim().replace('.', '-').replace('/', '-'), "yyyy-MM-dd");
    }
}
