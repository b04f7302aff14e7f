/*
 * Message body, tagged as type 12, that wraps a list of HolidayBean entries. The list is supplied
 * through the constructor or setDataList, and the no-argument form leaves it null.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import cc.popin.aladdin.assistant.adapter.entity.HolidayBean;

import java.util.List;

public class RequestHolidayInfo extends BaseProtocol {

    public RequestHolidayInfo(List<HolidayBean> dataList) {
        this.dataList = dataList;
    }

    public RequestHolidayInfo() {
    }

    private List<HolidayBean> dataList;

    public List<HolidayBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<HolidayBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Unlike RequestAlbumFile, this text does not append super.toString(), so BaseProtocol fields
     * do not appear when it is logged.
     */
    @Override
    public String toString() {
        return "RequestHolidayInfo{" +
                "dataList=" + dataList +
                '}';
    }

    @Override
    public int getJsonType() {
        return 12;
    }
}
