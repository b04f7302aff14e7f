// Stand-in for the projector vendor's device SDK (com.pelraren.gmsdk, not public): a reply that
// PacketFactoryEx parses, with only the members it calls.
package com.pelraren.gmsdk.bean.reply;

public class ScreenShotPacket extends Packet {
}
