/*
 * Holds lists of spoken prompt phrases grouped by device category. Gson's SerializedName maps each
 * JSON key onto a field: airconditioner, aladdin2, common, fan, connect and tv. A key missing from
 * the JSON leaves its field null, and the getters pass that null on.
 */
package cc.popin.aladdin.speaker.model;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GuideWord implements INoProGuard, Serializable {

    /** 空调发语映射表 */
    @SerializedName("airconditioner")
    private List<String> airList;

    /** aladdin2 发语映射表 */
    @SerializedName("aladdin2")
    private List<String> aladdin2List;

    /** 通用发语映射表 */
    @SerializedName("common")
    private List<String> commonList;

    /** 风扇发语映射表 */
    @SerializedName("fan")
    private List<String> fanList;

    /** 智能免遥控发声映射表 */
    @SerializedName("connect")
    private List<String> remolessList;

    /** 电视发语映射表 */
    @SerializedName("tv")
    private List<String> tvList;

    /**
     * Getters return the stored list itself, not a copy, so a caller's edits change this object.
     */
    public List<String> getAirList() {
        return airList;
    }

    public List<String> getAladdin2List() {
        return aladdin2List;
    }

    public List<String> getCommonList() {
        return commonList;
    }

    public List<String> getFanList() {
        return fanList;
    }

    public List<String> getRemolessList() {
        return remolessList;
    }

    public List<String> getTvList() {
        return tvList;
    }

    /**
     * Setters store the given reference, so later changes to the caller's list show through here.
     */
    public void setAirList(List<String> airList) {
        this.airList = airList;
    }

    public void setAladdin2List(List<String> aladdin2List) {
        this.aladdin2List = aladdin2List;
    }

    public void setCommonList(List<String> commonList) {
        this.commonList = commonList;
    }

    public void setFanList(List<String> fanList) {
        this.fanList = fanList;
    }

    public void setRemolessList(List<String> remolessList) {
        this.remolessList = remolessList;
    }

    public void setTvList(List<String> tvList) {
        this.tvList = tvList;
    }

}
