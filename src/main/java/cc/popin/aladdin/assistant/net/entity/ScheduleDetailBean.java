/*
 * Holds one schedule entry: its name, type, icon, start and end times, an all-day switch and its
 * repeat settings. The fields use snake_case names with matching accessors and no annotations, so
 * any name-based mapping uses the field names themselves as keys. Times and repeat details are
 * strings that go in and come out unchanged, and the switches and types are ints with no range
 * check.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

public class ScheduleDetailBean implements INoProGuard {
    private String end_time;
    private int icon_id;
    /**
     * An unset interval is 0, and nothing here ties it to is_repeat, so a non-repeating entry can
     * still carry an interval.
     */
    private int interval;
    /**
     * Stored as an int, not a boolean, and not limited to 0 or 1, so the code that reads it
     * decides what a non-zero value means.
     */
    private int is_all_day;
    private int is_repeat;
    /**
     * The month and week repeat details are free-form strings whose format is set by whoever fills
     * them, not checked here.
     */
    private String month_repeat_info;
    private int month_repeat_type;
    private String name;
    /**
     * Kept apart from end_time, so setting one never changes the other.
     */
    private String repeat_end_time;
    private String start_time;
    private int time_type;
    private int type;
    private String week_repeat_info;

    public String getEnd_time() {
        return this.end_time;
    }

    public int getIcon_id() {
        return this.icon_id;
    }

    public int getInterval() {
        return this.interval;
    }

    public int getIs_all_day() {
        return this.is_all_day;
    }

    public int getIs_repeat() {
        return this.is_repeat;
    }

    public String getMonth_repeat_info() {
        return this.month_repeat_info;
    }

    public int getMonth_repeat_type() {
        return this.month_repeat_type;
    }

    public String getName() {
        return this.name;
    }

    public String getRepeat_end_time() {
        return this.repeat_end_time;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public int getTime_type() {
        return this.time_type;
    }

    public int getType() {
        return this.type;
    }

    public String getWeek_repeat_info() {
        return this.week_repeat_info;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setIs_all_day(int is_all_day) {
        this.is_all_day = is_all_day;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }

    public void setMonth_repeat_info(String month_repeat_info) {
        this.month_repeat_info = month_repeat_info;
    }

    public void setMonth_repeat_type(int month_repeat_type) {
        this.month_repeat_type = month_repeat_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRepeat_end_time(String repeat_end_time) {
        this.repeat_end_time = repeat_end_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeek_repeat_info(String week_repeat_info) {
        this.week_repeat_info = week_repeat_info;
    }
}
