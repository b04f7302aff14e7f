/*
 * Base type for the reply classes that extend it, giving each of them msg and realIP strings with
 * getters and setters.
 */
package com.pelraren.gmsdk.bean.reply;

/**
 * msg: 内容
 * realIP: 消息来源的ip地址
 */
public class Packet {
    private String msg;
    private String realIP;

    public String getMsg() {
        return msg;
    }

    public String getRealIP() {
        return realIP;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRealIP(String realIP) {
        this.realIP = realIP;
    }

    /**
     * Required because the two-argument constructor removes the implicit default, and subclasses
     * without their own constructors call this one implicitly. Both fields start null.
     */
    public Packet() {
    }

    public Packet(String msg, String realIP) {
        this.msg = msg;
        this.realIP = realIP;
    }


}
