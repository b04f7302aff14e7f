/*
 * Reply packet holding an int action and a msgid string alongside the msg and realIP inherited
 * from Packet.
 */
package com.pelraren.gmsdk.bean.reply;

public class HeartBeat extends Packet {

    private int action;
    private String msgid;

    public int getAction() {
        return action;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

}
