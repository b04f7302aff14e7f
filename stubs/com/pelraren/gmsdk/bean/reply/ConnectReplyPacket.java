// Stand-in for the projector vendor's device SDK (com.pelraren.gmsdk, not public): a reply that
// PacketFactoryEx parses, with only the members it calls.
package com.pelraren.gmsdk.bean.reply;

public class ConnectReplyPacket extends Packet {

    private DeviceInfo deviceInfo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static class DeviceInfo {

        private String ipaddress;

        public void setIpaddress(String ipaddress) {
            this.ipaddress = ipaddress;
        }
    }
}
