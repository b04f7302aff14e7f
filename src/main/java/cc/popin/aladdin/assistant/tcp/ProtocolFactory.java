/*
 * Frames messages for the TCP link in two ways. The first is newline-terminated text or bytes. The
 * second is a binary frame of a four-byte magic value, then a four-byte big-endian length, then
 * the body. The encode methods build frames with the int and byte helpers, and the decode methods
 * read one frame at a time from a blocking InputStream, returning null at end of stream.
 */
package cc.popin.aladdin.assistant.tcp;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ProtocolFactory {
    /**
     * 声明协议头类型
     */
    public static class ProtocolHeader {
        int magicNumber = 57418;
        int bodyLen = 0;
        byte[] body;
    }

    /**
     * 魔数(-32,74)
     */
    private static final short MAGIC_NUM = -8118;
    private static final byte FIRST = -32;
    private static final byte SECOND = 74;
    private static final int HEADER_LEN = 6;

    /**
     * byte数组转int
     */
    public static int byteArrayToInt(byte[] bytes) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result += (bytes[i] & 0xff) << ((3 - i) * 8);
        }
        return result;
    }


    /**
     * byte数组转short
     */
    public static short byteArrayToShort(byte[] bytes) {
        short result = 0;
        for (int i = 0; i < 2; i++) {
            result += (bytes[i] & 0xff) << ((1 - i) * 8);
        }
        return result;
    }

    /**
     * Byte数组合并
     */
    public static byte[] mergeBytes(byte[] byte_1, byte[] byte_2) {
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * int转byte数组
     */
    public static byte[] intToByteArray(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) ((n >> 24) & 0xff);
        b[1] = (byte) ((n >> 16) & 0xff);
        b[2] = (byte) ((n >> 8) & 0xff);
        b[3] = (byte) (n & 0xff);
        return b;
    }

    /**
     * 解码，获取原始信息
     */
    public static String decodeMsg(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        //以\n为结束，否则读到流末尾-1
        while ((b = inputStream.read()) != -1 && b != '\n') {
            line.write(b);
        }
        // A bare newline yields an empty string. Null is returned only when the stream ends before
        // any byte is read; a final line without a newline is still returned.
        if (b == -1 && line.size() == 0) {
            return null;
        }
        byte[] bytes = line.toByteArray();
        int len = bytes.length;
        // Drops a trailing carriage return so CRLF lines decode the same as LF lines. The bytes
        // become text in the platform default charset.
        if (len > 0 && bytes[len - 1] == '\r') {
            len--;
        }
        return new String(bytes, 0, len);
    }

    /**
     * 解码，带协议头的获取原始信息
     */
    public static byte[] decodeMsgWithHeader(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        }
        while (true) {
            int readByte = inputStream.read();
            if (readByte == -1) {
                return null;
            }
            // Resynchronizes by skipping bytes until FIRST is followed by SECOND. The encoder
            // writes MAGIC_NUM widened to an int as 0xFF,0xFF,0xE0,0x4A, so the two leading 0xFF
            // bytes are skipped here.
            if ((byte) readByte != FIRST) {
                continue;
            }
            readByte = inputStream.read();
            if (readByte == -1) {
                return null;
            }
            if ((byte) readByte != SECOND) {
                continue;
            }
            //获取内容长度
            byte[] lenByte = new byte[4];
            // A single read may return fewer than four bytes, so the loop below keeps reading
            // until the length field is complete.
            int len = inputStream.read(lenByte);
            if (len == -1) {
                return null;
            }
            while (len < 4) {
                int temp = inputStream.read(lenByte, len, 4 - len);
                if (temp == -1) {
                    return null;
                }
                len += temp;
            }
            int contentLen = byteArrayToInt(lenByte);
            // A length of zero or less yields no frame. The outer loop then searches for the next
            // magic marker.
            if (contentLen > 0) {
                byte[] buffer = new byte[8192];
                // The body is copied in chunks of at most 8192 bytes, and each read is capped at
                // the bytes still owed, so it never consumes the start of the next frame.
                ByteArrayOutputStream content = new ByteArrayOutputStream(Math.min(contentLen, buffer.length));
                int contentAlreadRecv = 0;
                while (contentAlreadRecv < contentLen) {
                    int temp = inputStream.read(buffer, 0, Math.min(buffer.length, contentLen - contentAlreadRecv));
                    if (temp == -1) {
                        return null;
                    }
                    content.write(buffer, 0, temp);
                    contentAlreadRecv += temp;
                }
                return content.toByteArray();
            }
        }
    }

    /**
     * 编码，末尾追加换行符
     */
    public static String encodeMsg(String msg) {
        // Null and "" are returned unchanged, with no newline appended.
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }
        //以\n为结束，否则readLine会阻塞
        StringBuilder sb = new StringBuilder(msg);
        sb.append("\n");
        return sb.toString();
    }

    /**
     * 携带协议头的传输协议为：魔数（4|int）+内容长度（4|int）+内容
     */
    public static byte[] encodeMsgWidthHeader(byte[] msg) {
        if (msg == null) {
            return null;
        }
        int msgLen = msg.length;
        // For example, a 3-byte body becomes 11 bytes: FF FF E0 4A 00 00 00 03 followed by the
        // body.
        byte[] result = mergeBytes(intToByteArray(MAGIC_NUM), intToByteArray(msgLen));
        return mergeBytes(result, msg);
    }

    /**
     * 编码原字节信息
     */
    public static byte[] encodeMsg(byte[] msg) {
        if (msg == null) {
            return null;
        }
        //以\n为结束，否则readLine会阻塞
        //结束符默认为"\n"
        return mergeBytes(msg, "\n".getBytes());
    }
}
