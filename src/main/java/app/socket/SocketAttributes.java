/*
 * Serializable pairing of a socket id with a BaseProtocol payload, both set in the constructor;
 * only the payload has a getter.
 */
package app.socket;

import cc.popin.aladdin.assistant.socket.protocol.BaseProtocol;

import java.io.Serializable;

public class SocketAttributes implements Serializable {

    private boolean isDeteleAll;

    public BaseProtocol getAttrs() {
        return attrs;
    }

    private BaseProtocol attrs;

    public SocketAttributes(int socketId, BaseProtocol attrs) {
        this.attrs = attrs;
        this.socketId = socketId;
    }

    private int socketId;
}
