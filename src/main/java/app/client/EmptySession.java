/*
 * Wraps a protocol object as a transfer task with no payload: size is zero and open, read, write
 * and close do nothing. A null argument is replaced with a new ProtocolAdapter.
 */
package app.client;

import cc.popin.aladdin.assistant.socket.protocol.BaseProtocol;
import cc.popin.aladdin.assistant.socket.protocol.ProtocolAdapter;

public class EmptySession extends TransferTask {
    private BaseProtocol mAttrs;

    public EmptySession(BaseProtocol attrs) {
        mAttrs = attrs;
        if(attrs == null) mAttrs = new ProtocolAdapter();
    }

    @Override
    public BaseProtocol getItem() {
        return mAttrs;
    }

    @Override
    public void close() {

    }

    @Override
    public long getSize() {
        // Zero size makes SocketClient.startPacket mark this task END right after its header
        // frame, so read is never reached.
        return 0;
    }

    @Override
    public void open(AccessMode mode){

    }

    @Override
    public int read(byte[] dst){
        return 0;
    }

    @Override
    public void write(byte[] buffer){

    }
}
