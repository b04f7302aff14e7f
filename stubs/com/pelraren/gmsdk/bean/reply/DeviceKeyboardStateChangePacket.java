// Stand-in for the projector vendor's device SDK (com.pelraren.gmsdk, not public): a reply that
// PacketFactoryEx parses, with only the members it calls.
package com.pelraren.gmsdk.bean.reply;

/**
 * The device's keyboard closed (action 0) or opened (action 1).
 */
public class DeviceKeyboardStateChangePacket extends Packet {

    private int action;

    public int getAction() {
        return action;
    }
}
