/*
 * Tests the frame codec over a real loopback socket pair: one channel writes raw bytes and a
 * FrameBuffer reads from the other end. This lets the tests cover partial arrival, a frame with no
 * body, bad lengths and a closed peer. Each test gets a freshly connected pair before it runs, and
 * both ends are closed after it.
 */
package app.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

/** The device link's frame codec: [int32 little-endian length][type][subtype][body]. */
public class FrameBufferTest {
    private SocketChannel reading;
    private SocketChannel writing;

    @Before
    public void connectPair() throws Exception {
        // Binding to port 0 lets the system pick a free loopback port. The listening channel is
        // only needed for the accept, so closing it here leaves the accepted pair open.
        try (ServerSocketChannel server = ServerSocketChannel.open()) {
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            // The blocking connect completes against the listen backlog, so the accept that
            // follows returns the peer end without a second thread.
            writing = SocketChannel.open(server.getLocalAddress());
            reading = server.accept();
        }
    }

    @After
    public void close() throws Exception {
        reading.close();
        writing.close();
    }

    private void write(byte[] bytes) throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        // A single channel write may send only part of the buffer, so it repeats until nothing
        // remains.
        while (buffer.hasRemaining()) {
            writing.write(buffer);
        }
        // The short pause gives the loopback time to deliver the bytes before the reader is
        // called.
        Thread.sleep(20);
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] out = new byte[buffer.remaining()];
        // Reading through a duplicate copies position to limit without moving the position of the
        // frame's own buffer.
        buffer.duplicate().get(out);
        return out;
    }

    @Test
    public void writerPutsLittleEndianLengthTypeAndSubtypeBeforeTheBody() {
        FrameBuffer frame = new FrameBuffer(1, 7, new byte[]{10, 20, 30});

        // Worked case: a 3-byte body gives length 3 as 03 00 00 00, then type 1, subtype 7, then
        // 10 20 30.
        assertArrayEquals(new byte[]{3, 0, 0, 0, 1, 7, 10, 20, 30}, bytes(frame.getBuffer()));
    }

    @Test
    public void readerJoinsAFrameThatArrivesInPieces() throws Exception {
        byte[] frame = bytes(new FrameBuffer(1, 2, "{\"count\":1}".getBytes()).getBuffer());
        FrameBuffer reader = new FrameBuffer();

        // Only three of the four length bytes arrive, so even the header is incomplete and the
        // frame must not be full.
        write(new byte[]{frame[0], frame[1], frame[2]});
        reader.readFrom(reading);
        assertFalse(reader.isFull());

        byte[] rest = new byte[frame.length - 3];
        System.arraycopy(frame, 3, rest, 0, rest.length);
        write(rest);
        reader.readFrom(reading);
        // Two reads follow the rest of the bytes, so the header and the body can each be taken by
        // a separate call.
        reader.readFrom(reading);

        assertTrue(reader.isFull());
        assertEquals(1, reader.getType());
        assertEquals(2, reader.getSubtype());
        ByteBuffer body = reader.getBuffer();
        // The body comes back with its position after the last byte, so it is flipped before
        // reading.
        body.flip();
        assertEquals("{\"count\":1}", new String(bytes(body)));
    }

    @Test
    public void keepAliveWithoutBodyIsWholeAfterItsHeader() throws Exception {
        // Type 0 with no body is a header with length 0, so one read must complete the frame.
        write(bytes(new FrameBuffer(0).getBuffer()));
        FrameBuffer reader = new FrameBuffer();

        reader.readFrom(reading);

        assertTrue(reader.isFull());
        assertEquals(0, reader.getType());
    }

    @Test
    public void aNegativeOrHugeBodyLengthEndsTheRead() throws Exception {
        // A length of -1 and Integer.MAX_VALUE must both fail with an IOException instead of
        // reading or allocating a body.
        for (int length : new int[]{-1, Integer.MAX_VALUE}) {
            write(ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putInt(length).put((byte) 1).put((byte) 2).array());
            try {
                new FrameBuffer().readFrom(reading);
                fail("read a body of " + length + " bytes");
            } catch (IOException expected) {
                // the link is dropped as for any broken frame
            }
        }
    }

    @Test(expected = EOFException.class)
    public void aClosedPeerEndsTheRead() throws Exception {
        // The header announces 100 body bytes and none follow. After the writer closes, the first
        // read takes the header and the second meets end of stream, which must raise EOFException.
        ByteBuffer header = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).putInt(100).put((byte) 1).put((byte) 2);
        write(header.array());
        writing.close();
        FrameBuffer reader = new FrameBuffer();

        reader.readFrom(reading);
        reader.readFrom(reading);
    }
}
