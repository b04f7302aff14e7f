/*
 * Network helpers on Android system services. They read the Wi-Fi IPv4 address, ask WifiManager
 * for the hotspot state by reflection, check whether the active network is Wi-Fi or connected at
 * all, and validate dotted IPv4 text. The hotspot checks depend on WifiApState's constant order,
 * because getWifiApState turns the returned code into an ordinal.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络工具类
 */
public class NetworkUtils {

    /**
     * Constant order is the lookup index used by getWifiApState: 0 is DISABLING and 4 is FAILED,
     * so reordering changes the results.
     */
    public enum WifiApState {
        WIFI_AP_STATE_DISABLING,
        WIFI_AP_STATE_DISABLED,
        WIFI_AP_STATE_ENABLING,
        WIFI_AP_STATE_ENABLED,
        WIFI_AP_STATE_FAILED
    }

    /**
     * Returns four decimal strings, least significant byte first; e.g. an int of 0x0101A8C0 gives
     * "192","168","1","1". If getConnectionInfo returns null, all four slots stay null.
     */
    public static String[] getWifiIpAddress(Context context) {
        String[] ipStr = new String[4];
        //获取wifi服务
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        //判断wifi是否开启
        if (!wifiManager.isWifiEnabled()) {
            // Side effect: turning Wi-Fi on if it is off; the address read next does not wait for
            // that to finish.
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (null != wifiInfo) {
            int ipAddress = wifiInfo.getIpAddress();
            ipStr[0] = (ipAddress & 0xFF) + ""; //保留8位
            ipStr[1] = ((ipAddress >> 8) & 0xFF) + "";
            ipStr[2] = ((ipAddress >> 16) & 0xFF) + "";
            ipStr[3] = ((ipAddress >> 24) & 0xFF) + "";
        }
        return ipStr;
    }

    /**
     * 获取AP的状态
     *
     * @param context 上下文
     * @return AP的状态封装成WifiApState对象，例如：WIFI_AP_STATE_DISABLING，WIFI_AP_STATE_DISABLED
     */
    private static WifiApState getWifiApState(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            // Any failure here, such as the method not existing or access being denied, is caught
            // below and becomes WIFI_AP_STATE_FAILED.
            Method method = wifiManager.getClass().getMethod("getWifiApState");

            int tmp = (Integer) method.invoke(wifiManager);

            // Codes of 10 and above are shifted down by 10 before indexing, so 13 becomes 3 and maps to
            // ENABLED. An index outside the enum throws and is reported as FAILED.
            if (tmp >= 10) {
                tmp = tmp - 10;
            }

            return WifiApState.class.getEnumConstants()[tmp];
        } catch (Exception e) {
            e.printStackTrace();
            return WifiApState.WIFI_AP_STATE_FAILED;
        }
    }


    /**
     * A null manager, no active network, or a non-Wi-Fi active network all give false, as does any
     * exception.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager != null
                    && manager.getActiveNetworkInfo() != null
                    && manager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param ipString 要判断的ip地址
     * @return 该IP地址是否合法，true合法，false不合法
     */
    public static boolean isValidIpAddress(String ipString) {
        // 处理ip地址小于7或大于15的情况
        if (ipString.length() < 7 || ipString.length() > 15 || "".equals(ipString)) {
            return false;
        }
        //对ip地址每段数字的判断
        String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
        Pattern pat = Pattern.compile(rexp);
        Matcher mat = pat.matcher(ipString);
        // matches() requires the whole string to fit the pattern, so extra text is rejected
        // here.
        boolean ipAddress = mat.matches();
        if (ipAddress) {
            // 当每段数字的范围都是对的时候在对整体的数据进行检查
            String[] ipSplit = ipString.split("\\.");
            // 如果分割数不等于4，那么肯定是错误的
            if (ipSplit.length != 4) {
                // After a full regex match there are always four segments, so this branch cannot
                // be reached.
                return false;
            }
            try {
                // 如果最后一段是0，那么也是错误的
                if ("0".equals(ipSplit[3])) {
                    return false;
                }

                for (String tmp : ipSplit) {
                    if (Integer.parseInt(tmp) < 0 || Integer.parseInt(tmp) > 255) {
                        return false;
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else
            return false;
    }

    /**
     * True only when the reflected state code maps to ENABLED, that is a code of 3 or 13; a failed
     * lookup gives false.
     */
    public static boolean isWifiApEnabled(Context context) {
        return getWifiApState(context) == WifiApState.WIFI_AP_STATE_ENABLED;
    }

    //判断网络是否连接
    public static boolean isNetworkAvailable(Context context) {
        // Needs a non-null active NetworkInfo that reports both isConnected and isAvailable;
        // anything else returns false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNet = false;
        if (connectivity != null) {
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.isAvailable()) {
                    isNet = true;
                }
            }
        }
        return isNet;
    }
}
