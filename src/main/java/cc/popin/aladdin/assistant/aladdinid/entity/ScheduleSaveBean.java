/*
 * Collects the values for saving one schedule entry: a name, a time type, start and end strings,
 * week or month repeat settings, a date, a status and an id. String fields start as empty strings,
 * iconId starts at 35 and id at -1, while the other Integer fields stay null until set. Unlike the
 * other entity classes in this package, it does not implement INoProGuard.
 */
package cc.popin.aladdin.assistant.aladdinid.entity;

public class ScheduleSaveBean {
    private String name = "";
    /**
     * Integer rather than int, so an unset value stays null and getters may return null; unboxing
     * such a value into an int without a check throws NullPointerException.
     */
    private Integer timeType;
    private String startTime = "";
    private String endTime = "";
    private Integer isRepeat;
    private Integer type;
    private Integer interval;
    private String repeatEndTime = "";
    /**
     * Defaults to 35 until setIconId is called.
     */
    private Integer iconId = 35;
    private String weekRepeatInfo = "";
    private Integer monthRepeatType;
    private String monthRepeatInfo = "";
    private String date = "";
    private Integer status;
    /**
     * Starts at -1 rather than null, so getId returns -1 for a bean whose id was never set;
     * calling setId(null) replaces it with null.
     */
    private Integer id = -1;

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWeekRepeatInfo(String weekRepeatInfo) {
        this.weekRepeatInfo = weekRepeatInfo;
    }

    public String getDate() {
        return date;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getIconId() {
        return iconId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInterval() {
        return interval;
    }

    public Integer getIsRepeat() {
        return isRepeat;
    }

    public String getMonthRepeatInfo() {
        return monthRepeatInfo;
    }

    public Integer getMonthRepeatType() {
        return monthRepeatType;
    }

    public String getName() {
        return name;
    }

    public String getRepeatEndTime() {
        return repeatEndTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public Integer getType() {
        return type;
    }

    public String getWeekRepeatInfo() {
        return weekRepeatInfo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInterval(Integer interval) {
        this.interval = interval;
    }

    public void setIsRepeat(Integer isRepeat) {
        this.isRepeat = isRepeat;
    }

    public void setMonthRepeatInfo(String monthRepeatInfo) {
        this.monthRepeatInfo = monthRepeatInfo;
    }

    public void setMonthRepeatType(Integer monthRepeatType) {
        this.monthRepeatType = monthRepeatType;
    }

    @Override
    public String toString() {
        // Labels the output SaveBean, not ScheduleSaveBean, and prints every field; string fields
        // still at their empty defaults print as ''.
        return "SaveBean{" +
                "name='" + name + '\'' +
                ", timeType=" + timeType +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", isRepeat=" + isRepeat +
                ", type=" + type +
                ", interval=" + interval +
                ", repeatEndTime='" + repeatEndTime + '\'' +
                ", iconId=" + iconId +
                ", weekRepeatInfo='" + weekRepeatInfo + '\'' +
                ", monthRepeatType=" + monthRepeatType +
                ", monthRepeatInfo='" + monthRepeatInfo + '\'' +
                ", date='" + date + '\'' +
                ", status=" + status +
                ", id=" + id +
                '}';
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRepeatEndTime(String repeatEndTime) {
        this.repeatEndTime = repeatEndTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
