/*
 * Carries one anniversary record (ids, user name, a long timestamp, template and type ids, an
 * image MD5 list and start and end strings) and orders records by a day value derived from that
 * timestamp. getDay formats time with the picture library's DateUtils and feeds the result to
 * getBirthDay. compareTo subtracts two such values, so sorting a list of beans calls getDay on
 * both sides of each comparison. The getters for userName and imgMd5List turn null into empty
 * values, while the other getters return fields as stored.
 */
package cc.popin.aladdin.assistant.adapter.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class HolidayBean implements INoProGuard, Comparable<HolidayBean> {
    private long id; //唯一 ID
    private String userName; // 用户名字
    private long time; // 时间
    /**
     * Public, and set by neither constructor nor any setter; only toString reads it, so it stays
     * null unless code assigns it directly.
     */
    public String timeDate; // 时间
    private int templateId; // 模板 id
    private long createTime; // 创建时间
    private long modifyTime; // 修改时间
    private int holidayType; // 纪念日类型
    private List<String> imgMd5List; // 图片 md5 的 list
    private String startTime; // 开始日期
    private String endTime; // 结束日期

    /**
     * Leaves every field at its Java default (0 or null) until setters run.
     */
    public HolidayBean() {

    }

    public HolidayBean(long id, String userName, long time, int templateId, long createTime, long modifyTime, int holidayType, List<String> imgMd5List, String startTime, String endTime) {
        this.id = id;
        this.userName = userName;
        this.time = time;
        this.templateId = templateId;
        this.createTime = createTime;
        this.modifyTime = modifyTime;
        this.holidayType = holidayType;
        this.imgMd5List = imgMd5List;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Converts time to a year-month-day string, passing null as the second argument, then hands
     * that string to getBirthDay. Any exception is printed and turned into 0, so a bean whose time
     * cannot be handled sorts as if its day were 0.
     */
    public int getDay() {
        try {
            return DateUtils.getBirthDay(DateUtils.timeStamp2DateYMD(getTime(),null));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public int getHolidayType() {
        return holidayType;
    }

    public long getId() {
        return id;
    }

    public List<String> getImgMd5List() {
        // A null list yields a fresh empty ArrayList on each call, so items added to that returned
        // list are not kept in this bean; call setImgMd5List to store a list.
        return imgMd5List == null ? new ArrayList<>() : imgMd5List;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTemplateId() {
        return templateId;
    }

    public long getTime() {
        return time;
    }

    public String getUserName() {
        // A null name reads as an empty string, so callers never need a null check here.
        return userName == null ? "" : userName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHolidayType(int holidayType) {
        this.holidayType = holidayType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgMd5List(List<String> imgMd5List) {
        this.imgMd5List = imgMd5List;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null userName shows as null here even though getUserName
        // would return an empty string.
        return "HolidayBean{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", time=" + time +
                ", timeDate='" + timeDate + '\'' +
                ", templateId=" + templateId +
                ", createTime=" + createTime +
                ", modifyTime=" + modifyTime +
                ", holidayType=" + holidayType +
                ", imgMd5List=" + imgMd5List +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }

    @Override
    public int compareTo(HolidayBean o) {
        // Orders ascending by getDay. For days 3 and 10 this returns -7 and puts this bean first,
        // equal days return 0, and beans whose getDay failed compare as day 0.
        return getDay() - o.getDay();
    }
}
