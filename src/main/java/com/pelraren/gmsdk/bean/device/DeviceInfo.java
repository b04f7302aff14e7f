/*
 * Plain public-field holder for a device name, mode, mst, app name and package, tips, and a long
 * usage time.
 */
package com.pelraren.gmsdk.bean.device;

public class DeviceInfo {
    public String deviceName;
    public String deviceMode;
    public String mst;
    public String activatyAppName;
    public String activityAppPackageName;

    public String tips;
    public long useTime;

    /**
     * useTime is printed first, and tips is not included in the text.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "useTime=" + useTime +
                ", activatyAppName='" + activatyAppName + '\'' +
                ", activityAppPackageName='" + activityAppPackageName + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceMode='" + deviceMode + '\'' +
                ", mst='" + mst + '\'' +
                '}';
    }
}
