/*
 * Device-info reply that the factory builds for its device-info action, with Gson filling these
 * public fields by name.
 */
package com.pelraren.gmsdk.bean.reply;

public class ReceiveDeviceInfoPacket extends Packet {
    public int action;
    public String mst;
    public String tips;
    public Long deviceRom;
    public String packageApp;
    public Long runtime;
    public String deviceName;
    public String deviceApp;
    public String deviceMode;
}
