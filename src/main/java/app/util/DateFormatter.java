/*
 * Turns ISO 8601 timestamps into display strings of the form year/month/day, optionally with hour
 * and minute, followed by a localized weekday name. formatDate parses and formats, then passes the
 * parsed instant to getWeekdayName; MediaGrouper uses the date-only form as its per-day grouping
 * key.
 */
package app.util;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;

import com.google.gson.internal.bind.util.ISO8601Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormatter {
    /**
     * 格式化日期时间
     * @param dateString ISO8601格式的日期字符串
     * @param isOnlyDate 是否只显示日期
     * @return 格式化后的日期字符串，解析失败时返回null
     */
    public static String formatDate(String dateString, boolean isOnlyDate) {
        try {
            // Gson's ISO8601Utils parser; strings it rejects with ParseException make this method
            // return null.
            Date date = ISO8601Utils.parse(dateString, new ParsePosition(0));
            StringBuilder dateBuilder = new StringBuilder();
            // SimpleDateFormat uses the device's default time zone and locale, so the same instant
            // can print as a different day on different devices.
            String pattern = isOnlyDate ? "yyyy/MM/dd" : "yyyy/MM/dd HH:mm";
            return dateBuilder.append(new SimpleDateFormat(pattern)
                    .format(date)).append(" ").append(getWeekdayName(date.getTime())).toString();
            
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * 根据时间戳获取星期几字符串
     * @param timeInMillis 时间戳(毫秒)
     * @return 星期几的字符串表示
     */
    public static String getWeekdayName(long timeInMillis) {
        // Calendar.getInstance also uses the default time zone, matching formatDate's formatter so
        // date and weekday agree.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeInMillis));
        
        // 获取年、月、日
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        
        // 获取星期几 (Calendar.SUNDAY=1, Calendar.MONDAY=2, 等)
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String dayName = "";
        
        // Each of the seven Calendar day constants maps to a string resource read through the
        // application instance, so the name follows the app's current language; any other value
        // leaves the empty string.
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                dayName = AladdinScreenApp.getInstance().getString(R.string.week_monday);
                break;
            case Calendar.TUESDAY:
                dayName = AladdinScreenApp.getInstance().getString(R.string.week_tuesday);
                break;
            case Calendar.WEDNESDAY:
                dayName = AladdinScreenApp.getInstance().getString(R.string.week_wednesday);
                break;
            case Calendar.THURSDAY:
                dayName = AladdinScreenApp.getInstance().getString(R.string.week_thursday);
                break;
            case Calendar.FRIDAY:
                dayName = AladdinScreenApp.getInstance().getString(R.string.week_friday);
                break;
            case Calendar.SATURDAY:
                dayName = AladdinScreenApp.getInstance().getString(R.string.week_saturday);
                break;
            case Calendar.SUNDAY:
                dayName = AladdinScreenApp.getInstance().getString(R.string.week_sunday);
                break;
        }

        return dayName;
    }
}
