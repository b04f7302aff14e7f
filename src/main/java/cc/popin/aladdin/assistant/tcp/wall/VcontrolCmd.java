/*
 * A plain data holder for one control command: an action code, message and app ids, and one
 * payload chosen by the constructor used (an auth code, a wall alignment or a nested control
 * command). Each constructor sets only its own payload field and leaves the other two null.
 */
package cc.popin.aladdin.assistant.tcp.wall;

import cc.popin.aladdin.assistant.INoProGuard;

public class VcontrolCmd implements INoProGuard {

    /**
     * Action values a caller can pass as the action argument; the class itself never checks the
     * value.
     */
    public static final int ACTION_CONNECT_DEVICE = 10000;
    public static final int ACTION_SEND_HEART = 10002;

    public int action;
    public String msgid;
    public String appid;
    public AuthCode authCode;
    public WallAlignment wallFlatnessAdjustment;
    public com.pelraren.gmsdk.bean.send.VcontrolCmd.ControlCmd controlCmd;

    public VcontrolCmd(int action, String msgid, String appid, WallAlignment wallFlatnessAdjustment) {
        this.action = action;
        this.msgid = msgid;
        this.appid = appid;
        this.wallFlatnessAdjustment = wallFlatnessAdjustment;
    }

    public VcontrolCmd(AuthCode authCode, int action, String msgid, String appid) {
        this.authCode = authCode;
        this.action = action;
        this.msgid = msgid;
        this.appid = appid;
    }

    /**
     * The argument order differs from the other two constructors, so check positions when calling
     * it.
     */
    public VcontrolCmd(String appid, String msgid, com.pelraren.gmsdk.bean.send.VcontrolCmd.ControlCmd controlCmd,
            int action) {
        this.msgid = msgid;
        this.appid = appid;
        this.action = action;
        this.controlCmd = controlCmd;
    }
}
