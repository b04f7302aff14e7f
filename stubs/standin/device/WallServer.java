// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the projector: its wall-alignment port (13145 by default). Frames both ways are
 * FF FF E0 4A, int32 big-endian body length, UTF-8 JSON; a reader skips bytes up to E0 4A.
 * Answers connect (10000 -> 10001), heartbeat (10002 -> 10003, same msgid; none with
 * answerWallHeartbeats false) and wall-alignment
 * commands (41001 -> 41001 with the command's type and status state 1 done / 2 malformed).
 */
class WallServer extends LoopbackTcpServer {
    private static final int MAX_BODY = 1 << 20;
    private static final int IDLE_TIMEOUT_MILLIS = 60_000;

    private final DeviceState state;
    private final DeviceOptions options;
    private final Gson gson = new Gson();

    WallServer(InetAddress host, DeviceState state, DeviceOptions options) throws IOException {
        super("wall", host, options.getWallPort(), options.getMaxConnections());
        this.state = state;
        this.options = options;
    }

    @Override
    protected void serve(Socket socket) throws IOException {
        socket.setSoTimeout(IDLE_TIMEOUT_MILLIS);
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        OutputStream out = socket.getOutputStream();
        while (true) {
            byte[] body = readFrame(in);
            String json = new String(body, StandardCharsets.UTF_8);
            JsonObject reply = handle(json, socket);
            if (reply != null) {
                byte[] replyBody = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
                ByteBuffer frame = ByteBuffer.allocate(8 + replyBody.length);
                frame.put((byte) 0xFF).put((byte) 0xFF).put((byte) 0xE0).put((byte) 0x4A);
                frame.putInt(replyBody.length).put(replyBody);
                out.write(frame.array());
                out.flush();
            }
        }
    }

    /** Skips up to the E0 4A magic, then reads length and body; frames of length 0 are skipped. */
    private static byte[] readFrame(DataInputStream in) throws IOException {
        while (true) {
            int b = in.read();
            if (b == -1) {
                throw new EOFException();
            }
            if (b != 0xE0) {
                continue;
            }
            b = in.read();
            if (b == -1) {
                throw new EOFException();
            }
            if (b != 0x4A) {
                continue;
            }
            int length = in.readInt();
            if (length < 0 || length > MAX_BODY) {
                throw new IOException("frame length " + length);
            }
            if (length > 0) {
                byte[] body = new byte[length];
                in.readFully(body);
                return body;
            }
        }
    }

    private JsonObject handle(String json, Socket socket) {
        JsonObject message;
        try {
            JsonElement element = JsonParser.parseString(json);
            message = element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            message = null;
        }
        int action = message == null ? -1 : LinkServer.intOf(message, "action", -1);
        state.recordWallMessage(json, action == 10002);
        if (message == null) {
            return null;
        }
        switch (action) {
            case 10000: {
                JsonObject deviceInfo = new JsonObject();
                deviceInfo.addProperty("deviceName", options.getDeviceName());
                deviceInfo.addProperty("model", options.getModel());
                deviceInfo.addProperty("mac", options.getMac());
                deviceInfo.addProperty("ipaddress", socket.getLocalAddress().getHostAddress());
                JsonObject reply = reply(10001, message);
                reply.add("deviceInfo", deviceInfo);
                return reply;
            }
            case 10002:
                return options.isAnswerWallHeartbeats() ? reply(10003, message) : null;
            case 41001:
                return wallAlignment(message);
            default:
                return null;
        }
    }

    private JsonObject wallAlignment(JsonObject message) {
        JsonElement adjustment = message.get("wallFlatnessAdjustment");
        int type = -1;
        String controlData = null;
        String problem = null;
        if (adjustment == null || !adjustment.isJsonObject()) {
            problem = "no wallFlatnessAdjustment";
        } else {
            type = LinkServer.intOf(adjustment.getAsJsonObject(), "type", -1);
            controlData = LinkServer.stringOf(adjustment.getAsJsonObject(), "controlData", null);
            if (type < 3 || type > 8) {
                problem = "unknown type " + type;
            } else if (type == 3 && (controlData == null || controlData.trim().isEmpty())) {
                problem = "no correction data";
            }
        }
        int result = problem == null ? 1 : 2;
        String msgid = LinkServer.stringOf(message, "msgid", null);
        state.recordWallCommand(new WallCommand(type, controlData, msgid, result));

        JsonObject status = new JsonObject();
        status.addProperty("msg", problem == null ? describe(type) : problem);
        status.addProperty("state", result);
        JsonObject reply = reply(41001, message);
        reply.addProperty("type", type);
        reply.add("status", status);
        return reply;
    }

    private static String describe(int type) {
        switch (type) {
            case 3: return "correction applied";
            case 4: return "alignment started";
            case 5: return "showing before";
            case 6: return "showing after";
            case 7: return "alignment confirmed";
            default: return "alignment exited";
        }
    }

    private static JsonObject reply(int action, JsonObject message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("action", action);
        JsonElement msgid = message.get("msgid");
        if (msgid != null) {
            reply.add("msgid", msgid.deepCopy());
        }
        return reply;
    }
}
