/*
 * Message body, tagged as type 13, describing one holiday entry. It holds an id, a string list, a
 * user name, a date stored as a long, template and type ids, a daily start and end time, and a
 * success flag. Every reference field starts non-null (an empty list, an empty name, "00:00" and
 * "23:59"), so a freshly built instance has no null fields until a setter stores one.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import java.util.ArrayList;
import java.util.List;

public class SaveHolidayInfo extends BaseProtocol {

    protected long id;
    /**
     * The list starts empty, but setList stores whatever it is given, including null. getList
     * returns this same list object, so a caller's additions change this message in place.
     */
    protected List<String> list = new ArrayList<>();
    protected String userName = "";
    /**
     * The defaults of 0 for the date and -1 for template and type stay in place until the matching
     * setter is called.
     */
    protected long holidayDate= 0;
    protected int templateId = -1;
    protected int holidayType = -1;
    /**
     * <h3>节假日开始时间段</h3>
     */
    protected String startTime = "00:00";
    /**
     * <h3>节假日结束时间段</h3>
     */
    protected String endTime = "23:59";
    protected boolean success= false;

    public String getEndTime() {
        return endTime;
    }

    public long getHolidayDate() {
        return holidayDate;
    }

    public int getHolidayType() {
        return holidayType;
    }

    public long getId() {
        return id;
    }

    public List<String> getList() {
        return list;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTemplateId() {
        return templateId;
    }

    /**
     * Maps a null userName, which setUserName can store, back to the empty string. toString reads
     * the field directly, so it prints null in that case.
     */
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHolidayDate(long holidayDate) {
        this.holidayDate = holidayDate;
    }

    public void setHolidayType(int holidayType) {
        this.holidayType = holidayType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "SaveHolidayInfo{" +
                "id=" + id +
                ", list=" + list +
                ", userName='" + userName + "'" +
                ", holidayDate=" + holidayDate +
                ", templateId=" + templateId +
                ", success=" + success +
                ", holidayType=" + holidayType +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    @Override
    public int getJsonType() {
        return 13;
    }
}
