/*
 * Serializable event describing a socket's connection state: its id, whether it is connected, a
 * message, and whether a connecting exception occurred.
 */
package app.socket;

import java.io.Serializable;

public class ConnectEvent implements Serializable {

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isConnectingException() {
        return isConnectingException;
    }

    /**
     * Stays false unless the three-argument boolean constructor sets it.
     */
    private boolean isConnectingException = false;
    private boolean isConnected;
    private String msg;
    private int socketId;

    @Override
    public String toString() {
        return "ConnectEvent{" +
                "socketId=" + socketId +
                ", isConnected=" + isConnected +
                ", msg='" + msg + '\'' +
                '}';
    }



    /**
     * Chains to the message constructor with an empty message, then sets the exception flag.
     */
    public ConnectEvent(int socketId, boolean isConnected, boolean isConnectingException) {
        this(socketId, isConnected, "");
        this.isConnectingException = isConnectingException;
    }

    public ConnectEvent(int socketId, boolean isConnected) {
        this(socketId, isConnected, "");
    }
    /**
     * Every other constructor ends here.
     */
    public ConnectEvent(int socketId, boolean isConnected, String msg) {
        this.socketId = socketId;
        this.isConnected = isConnected;
        this.msg = msg;
    }
}
