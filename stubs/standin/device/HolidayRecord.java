// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the projector: one holiday (birthday) record the stand-in device keeps, with the
 * fields of the app's HolidayBean, so Gson writes it as one entry of RequestHolidayInfo.dataList.
 */
public class HolidayRecord {
    private long id;
    private String userName;
    private long time;
    private int templateId;
    private long createTime;
    private long modifyTime;
    private int holidayType;
    private List<String> imgMd5List;
    private String startTime;
    private String endTime;

    public HolidayRecord(long id, String userName, long time, int templateId, int holidayType,
            List<String> imgMd5List, String startTime, String endTime) {
        this.id = id;
        this.userName = userName;
        this.time = time;
        this.templateId = templateId;
        this.holidayType = holidayType;
        this.imgMd5List = imgMd5List == null ? new ArrayList<>() : new ArrayList<>(imgMd5List);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    HolidayRecord copy() {
        HolidayRecord copy = new HolidayRecord(id, userName, time, templateId, holidayType, imgMd5List,
                startTime, endTime);
        copy.createTime = createTime;
        copy.modifyTime = modifyTime;
        return copy;
    }

    void setId(long id) {
        this.id = id;
    }

    void setTimes(long createTime, long modifyTime) {
        this.createTime = createTime;
        this.modifyTime = modifyTime;
    }

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    /** The holiday's date in ms (SaveHolidayInfo.holidayDate). */
    public long getTime() {
        return time;
    }

    public int getTemplateId() {
        return templateId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public int getHolidayType() {
        return holidayType;
    }

    public List<String> getImgMd5List() {
        return new ArrayList<>(imgMd5List);
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "HolidayRecord{id=" + id + ", userName=" + userName + ", time=" + time + ", templateId="
                + templateId + ", holidayType=" + holidayType + ", imgMd5List=" + imgMd5List
                + ", startTime=" + startTime + ", endTime=" + endTime + "}";
    }
}
