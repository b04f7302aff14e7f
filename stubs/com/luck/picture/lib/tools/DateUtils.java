package com.luck.picture.lib.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the DateUtils of the PictureSelector 2.2.x fork the app was built with (not served
 * by the registry): the media duration label and the date helpers the birthday screens use.
 * Time stamps are milliseconds and dates are formatted in the default time zone and locale.
 */
public class DateUtils {
    private static final String YMD = "yyyy-MM-dd";

    /**
     * Whole years from birthDay to today. A birth date after today is refused with an
     * IllegalArgumentException.
     */
    public static int getAge(Date birthDay) {
        Calendar now = Calendar.getInstance();
        if (now.getTime().before(birthDay)) {
            throw new IllegalArgumentException("birth date " + birthDay + " is in the future");
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * "2000-05-01" gives the milliseconds of that day's midnight as a decimal string; text that
     * does not parse gives "".
     */
    public static String date2TimeStamp(String date) {
        try {
            return String.valueOf(new SimpleDateFormat(YMD).parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** With a null or empty format, "yyyy-MM-dd HH:mm:ss". */
    public static String timeStamp2Date(long time, String format) {
        return format(time, format, "yyyy-MM-dd HH:mm:ss");
    }

    /** With a null or empty format, "yyyy-MM-dd". */
    public static String timeStamp2DateYMD(long time, String format) {
        return format(time, format, YMD);
    }

    /** With a null or empty format, "MM-dd". */
    public static String timeStamp2DateMD(long time, String format) {
        return format(time, format, "MM-dd");
    }

    private static String format(long time, String format, String defaultFormat) {
        if (format == null || format.isEmpty()) {
            format = defaultFormat;
        }
        return new SimpleDateFormat(format).format(new Date(time));
    }

    /**
     * Days from today to the next anniversary of a "yyyy-MM-dd" date: 0 when it is today, up to
     * 365 otherwise. A 29 February date falls on 1 March in other years. Text that does not parse
     * throws an IllegalArgumentException.
     */
    public static int getBirthDay(String date) {
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat(YMD).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar next = (Calendar) today.clone();
        next.set(Calendar.MONTH, birth.get(Calendar.MONTH));
        next.set(Calendar.DAY_OF_MONTH, birth.get(Calendar.DAY_OF_MONTH));
        if (next.before(today)) {
            next = (Calendar) today.clone();
            next.add(Calendar.YEAR, 1);
            next.set(Calendar.MONTH, birth.get(Calendar.MONTH));
            next.set(Calendar.DAY_OF_MONTH, birth.get(Calendar.DAY_OF_MONTH));
        }
        // Rounded, so a daylight saving change between the two days does not drop a day.
        return (int) Math.round((next.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
    }

    /**
     * The western zodiac sign of the time stamp's day, in English (there is no Context for
     * translated text).
     */
    public static String getConstellation(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // First day of each month's second sign, January to December.
        int[] startDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] signs = {"Capricorn", "Aquarius", "Pisces", "Aries", "Taurus", "Gemini", "Cancer",
                "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn"};
        return day < startDays[month - 1] ? signs[month - 1] : signs[month];
    }

    /** A duration in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String timeParse(long duration) {
        long seconds = duration / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        seconds = seconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format("%02d:%02d", minutes, seconds);
    }
}
