/*
 * Public-field holder pairing an int status with a msg string, printable through toString.
 */
package com.pelraren.gmsdk.bean.device;

public class DeviceThreeDSettingSateInfo {
    public int status;
    public String msg;

    @Override
    public String toString() {
        return "DeviceThreeDSettingSateInfo{" +
                "msg='" + msg + '\'' +
                ", status=" + status +
                '}';
    }
}
