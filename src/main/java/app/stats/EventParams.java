package app.stats;

import cc.popin.aladdin.assistant.adapter.entity.HolidayBean;
import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.socket.protocol.SaveHolidayInfo;

import app.client.SocketClient2;
import app.util.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON strings the birthday screens put into the last value slots of a stats event: the
 * card(s) concerned, and the parameters common to every event (the connected device).
 */
public class EventParams {

    public static String fromHoliday(HolidayBean bean) {
        return GsonUtils.toJson(bean);
    }

    public static String fromHolidayList(List<HolidayBean> beans) {
        return GsonUtils.toJson(beans);
    }

    public static String fromSaveInfo(SaveHolidayInfo info) {
        return GsonUtils.toJson(info);
    }

    public static String commonParams() {
        Map<String, String> params = new HashMap<>();
        Device device = SocketClient2.getInstance().getDevice();
        if (device != null) {
            params.put("device_name", device.getName());
        }
        return GsonUtils.toJson(params);
    }
}
