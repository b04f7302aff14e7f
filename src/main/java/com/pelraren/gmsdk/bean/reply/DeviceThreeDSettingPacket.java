/*
 * Adds public action, msg and status fields; this msg is a separate field from the value returned
 * by Packet.getMsg().
 */
package com.pelraren.gmsdk.bean.reply;

public class DeviceThreeDSettingPacket extends Packet{

    public int action;
    public String msg;
    public int status;

}
