/*
 * Serializable event carrying a single message string, readable through getMsg and shown by
 * toString.
 */
package app.socket;

import java.io.Serializable;

public class ConnectMessageEvent implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public ConnectMessageEvent(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "ConnectEvent{" +
                ", msg='" + msg + '\'' +
                '}';
    }
}
