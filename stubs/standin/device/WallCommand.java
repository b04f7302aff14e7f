// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

/**
 * Stand-in for the projector: one wall-alignment command (action 41001) the stand-in device got
 * on the wall port, and the state it answered (1 done, 2 refused as malformed).
 */
public class WallCommand {
    private final int type;
    private final String controlData;
    private final String msgid;
    private final int state;

    WallCommand(int type, String controlData, String msgid, int state) {
        this.type = type;
        this.controlData = controlData;
        this.msgid = msgid;
        this.state = state;
    }

    /** 4 start, 3 result, 5 before, 6 after, 7 confirm, 8 exit (-1 when the message had none). */
    public int getType() {
        return type;
    }

    public String getControlData() {
        return controlData;
    }

    public String getMsgid() {
        return msgid;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "WallCommand{type=" + type + ", controlData=" + controlData + ", msgid=" + msgid
                + ", state=" + state + "}";
    }
}
