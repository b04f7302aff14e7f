/*
 * Frames messages for a SocketChannel as a fixed 6-byte header followed by a body. The no-argument
 * constructor builds an incoming frame that readFrom fills across several non-blocking reads,
 * switching from the header buffer to a body buffer once the header is complete. The other
 * constructors build an outgoing frame, already flipped and ready to write.
 */
package app.client;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;

public class FrameBuffer {
    /** Far above the 64 KiB file chunks and the JSON bodies; a longer header is a broken link. */
    private static final int MAX_BODY_LENGTH = 16 << 20;

    private ByteBuffer buffer;

    ByteBuffer getBuffer() {
        return buffer;
    }

    boolean isFull() {
        // For an incoming frame this becomes true once the body buffer is filled. A full header
        // buffer is swapped out inside readFrom, so callers never see it.
        return buffer.position() == buffer.capacity();
    }

    private int bodyLength;
    private int type;
    private int subtype;
    private boolean headerRead = false;

    int getSubtype() {
        return subtype;
    }

    public String toLogString(String tag) {
        return String.valueOf(bodyLength) + "|" + String.valueOf(type) + "|" + String.valueOf(subtype) + "|" + tag;
    }

    int getType() {
        return type;
    }

    void readFrom(SocketChannel channel) throws IOException {

        // A partial header leaves the position below 6, and the next call resumes filling it.
        if (!headerRead) {
            readOrFail(channel);
            // header: body length (4 bytes), type (1 byte), subtype (1 byte)
            if (buffer.position() != 6) {
                return;
            }
            buffer.flip();
            // Values are read little-endian; type and subtype are sign-extended bytes, so a byte
            // of 0xC8 reads as -56.
            bodyLength = buffer.getInt();
            type = buffer.get();
            subtype = buffer.get();
            // 16 << 20 is 16,777,216 bytes; a negative or larger length throws before any
            // allocation.
            if (bodyLength < 0 || bodyLength > MAX_BODY_LENGTH) {
                throw new IOException("bad frame length " + bodyLength);
            }
            buffer = ByteBuffer.allocate(bodyLength);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            headerRead = true;
        }
        // Body bytes are read in the same call, so a header and body that arrive together are both
        // consumed.
        readOrFail(channel);
    }

    /** A peer that closed its end gives -1: the link is over. */
    private void readOrFail(SocketChannel channel) throws IOException {
        if (channel.read(buffer) < 0) {
            throw new java.io.EOFException("peer closed");
        }
    }

    FrameBuffer() {
        buffer = ByteBuffer.allocate(6);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    FrameBuffer(int actionCode){
        this(actionCode,null);
    }

    FrameBuffer(int actionCode, byte[] bytes) {
        this(actionCode,0,bytes,bytes == null ? 0 : bytes.length);
    }
    FrameBuffer(int actionCode , int error,byte[] bytes) {
        this(actionCode,error,bytes,bytes == null ? 0 : bytes.length);
    }
    FrameBuffer(int actionCode, byte[] data, int bytesRead) {
        this(actionCode,0,data,bytesRead);
    }
    FrameBuffer(int actionCode, int errorCode, byte[] data, int bytesRead) {
        // The length field is bytesRead, not data.length: a 10-byte body gives a 16-byte frame
        // whose length field is 10. Codes are cut to their low byte, and with null data the body
        // stays zero-filled.
        int frameSize = bytesRead + 6;
        buffer = ByteBuffer.allocate(frameSize);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(bytesRead).put((byte)actionCode).put((byte)errorCode);
        this.bodyLength = bytesRead;
        this.type = actionCode;
        this.subtype = errorCode;
        if (data != null) {
            buffer.put(data, 0, bytesRead);
        }
        // Flipping makes the frame readable from position 0 to its end when it is written out.
        buffer.flip();
    }
}
