// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the projector: its device link port (30913 by default). Frames both ways are
 * [int32 little-endian body length][u8 type][u8 subtype][body]; types: 0 keep-alive, 1 JSON
 * message (subtype = message kind), 2 file chunk, 3 version handshake, 4 end of transfer.
 * One connection serves whatever the app sends on it: the command connection (starts with a
 * type 3 handshake), the upload connection (FileSendInfos, FileHead + chunks, type 4) and the
 * holiday connection (Album with actionCode 1, answered with files and type 4).
 */
class LinkServer extends LoopbackTcpServer {
    private static final int MAX_FRAME = 8 << 20;
    private static final int CHUNK = 1 << 16;
    private static final int IDLE_TIMEOUT_MILLIS = 60_000;

    private final DeviceState state;
    private final DeviceOptions options;
    private final ScreenshotServer screenshots;
    private final ScheduledExecutorService timer;
    private final Gson gson = new Gson();

    LinkServer(InetAddress host, DeviceState state, DeviceOptions options, ScreenshotServer screenshots,
            ScheduledExecutorService timer) throws IOException {
        super("link", host, options.getCommandPort(), options.getMaxConnections());
        this.state = state;
        this.options = options;
        this.screenshots = screenshots;
        this.timer = timer;
    }

    @Override
    protected void serve(Socket socket) throws IOException {
        Connection connection = new Connection(socket);
        try {
            connection.run();
        } finally {
            connection.end();
        }
    }

    private class Connection {
        private final Socket socket;
        private final OutputStream out;
        private final Object writeLock = new Object();
        private volatile long lastSent = System.currentTimeMillis();
        /** true once the app sent its version handshake: no type 4 is ever sent here. */
        private boolean command;
        private ScheduledFuture<?> keepAlive;

        // the file being received: its FileHead, bytes still due, where they go
        private JsonObject fileHead;
        private long remaining;
        private File partFile;
        private OutputStream fileOut;
        private MessageDigest digest;
        private boolean fileRejected;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new BufferedOutputStream(socket.getOutputStream());
        }

        void run() throws IOException {
            socket.setSoTimeout(IDLE_TIMEOUT_MILLIS);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true) {
                int length = Integer.reverseBytes(in.readInt());
                int type = in.readUnsignedByte();
                int subtype = in.readUnsignedByte();
                if (length < 0 || length > MAX_FRAME) {
                    throw new IOException("frame length " + length);
                }
                byte[] body = new byte[length];
                in.readFully(body);
                if (!handleFrame(type, subtype, body)) {
                    return;
                }
            }
        }

        void end() {
            if (keepAlive != null) {
                keepAlive.cancel(false);
            }
            if (fileHead != null) {
                discardFile();
            }
        }

        /** Returns false when the connection is done. */
        private boolean handleFrame(int type, int subtype, byte[] body) throws IOException {
            switch (type) {
                case 0:
                    send(0, 0, null);
                    return true;
                case 1: {
                    String json = new String(body, StandardCharsets.UTF_8);
                    state.recordMessage(new LinkMessage(1, subtype, json));
                    JsonObject message = parseObject(json);
                    if (message != null) {
                        handleMessage(subtype, message);
                    }
                    return true;
                }
                case 2:
                    receiveChunk(body);
                    return true;
                case 3: {
                    String json = new String(body, StandardCharsets.UTF_8);
                    state.recordMessage(new LinkMessage(3, subtype, json));
                    command = true;
                    send(3, 0, version());
                    startKeepAlive();
                    return true;
                }
                case 4:
                    if (fileHead != null) {
                        discardFile();
                    }
                    return false;
                default:
                    return true;
            }
        }

        private void handleMessage(int subtype, JsonObject message) throws IOException {
            switch (subtype) {
                case 1:
                    startFile(message);
                    break;
                case 2:
                    if (intOf(message, "actionCode", 0) == 1) {
                        sendHolidayImages(namesOf(message, "list"));
                    } else {
                        send(1, 2, album(intOf(message, "actionCode", 0)));
                    }
                    break;
                case 4:
                    playImages(message);
                    break;
                case 5: {
                    state.recordStop();
                    JsonObject reply = new JsonObject();
                    reply.addProperty("success", true);
                    send(1, 5, reply);
                    break;
                }
                case 6:
                    deleteImages(message);
                    break;
                case 7:
                    remoteControl(intOf(message, "action", 0));
                    break;
                case 9: {
                    String text = stringOf(message, "text", null);
                    if (text != null) {
                        state.recordText(text);
                    }
                    break;
                }
                case 11: {
                    long id = longOf(message, "id", 0);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("id", id);
                    reply.addProperty("success", state.deleteHoliday(id));
                    send(1, 11, reply);
                    break;
                }
                case 12: {
                    JsonObject reply = new JsonObject();
                    reply.add("dataList", gson.toJsonTree(state.getHolidays()));
                    send(1, 12, reply);
                    break;
                }
                case 13:
                    saveHoliday(message);
                    break;
                case 14: {
                    long id = longOf(message, "id", 0);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("id", id);
                    reply.addProperty("success", state.displayHoliday(id));
                    send(1, 14, reply);
                    break;
                }
                case 15: {
                    String url = stringOf(message, "url", null);
                    if (url != null) {
                        state.recordDeeplink(url);
                    }
                    break;
                }
                case 16:
                    queryApp(stringOf(message, "pkgName", ""));
                    break;
                default:
                    // 8 FileSendInfos and anything else: recorded only
                    break;
            }
        }

        private JsonObject version() {
            JsonObject version = new JsonObject();
            version.addProperty("code", options.getCode());
            version.addProperty("type", "JSON");
            version.addProperty("deviceId", options.getDeviceId());
            version.addProperty("serverAccess", options.isServerAccess());
            version.addProperty("model", options.getModel());
            version.addProperty("osVersion", options.getOsVersion());
            version.addProperty("sdkInt", options.getSdkInt());
            version.addProperty("totalSpace", options.getTotalSpace());
            version.addProperty("freeSpace", state.getFreeSpace());
            version.addProperty("lang", options.getLang());
            version.addProperty("country", options.getCountry());
            version.addProperty("defaultCountry", options.getDefaultCountry());
            return version;
        }

        private JsonObject album(int actionCode) {
            List<StoredFile> images = state.getAlbumImages();
            JsonArray list = new JsonArray();
            long size = 0;
            for (StoredFile image : images) {
                JsonObject head = new JsonObject();
                head.addProperty("name", image.getName());
                head.addProperty("size", image.getSize());
                head.addProperty("type", image.getType());
                if (image.getSuffix() != null) {
                    head.addProperty("suffix", image.getSuffix());
                }
                list.add(head);
                size += image.getSize();
            }
            JsonObject album = new JsonObject();
            album.addProperty("actionCode", actionCode);
            album.addProperty("count", images.size());
            album.addProperty("size", (double) size);
            album.add("list", list);
            album.addProperty("freeSpace", state.getFreeSpace());
            album.addProperty("totalSpace", options.getTotalSpace());
            album.addProperty("lightVersion", options.getLightVersion());
            return album;
        }

        private void playImages(JsonObject message) throws IOException {
            List<String> names = namesOf(message, "list");
            boolean success = !names.isEmpty();
            for (String name : names) {
                success &= state.holdsAlbumImage(name);
            }
            state.recordPlay(names);
            JsonObject reply = new JsonObject();
            reply.add("list", listOf(message));
            reply.addProperty("type", intOf(message, "type", 1));
            reply.addProperty("success", success);
            send(1, 4, reply);
        }

        private void deleteImages(JsonObject message) throws IOException {
            List<String> names = namesOf(message, "list");
            List<String> removed = state.deleteAlbumImages(names);
            JsonObject reply = new JsonObject();
            reply.add("list", listOf(message));
            reply.addProperty("success", removed.size() == names.size());
            send(1, 6, reply);
        }

        private void remoteControl(int action) throws IOException {
            state.recordKey(action);
            if (action == 2) {
                String url = screenshots.takeScreenshot();
                state.recordScreenshot(url);
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 200);
                reply.addProperty("message", url);
                send(1, 120, reply);
            }
        }

        private void queryApp(String pkgName) throws IOException {
            state.recordAppQuery(pkgName);
            DeviceOptions.InstalledApp app = options.getInstalledApp(pkgName);
            JsonObject reply = new JsonObject();
            reply.addProperty("pkgName", pkgName);
            reply.addProperty("isInstalled", app != null);
            reply.addProperty("versionCode", app != null ? app.getVersionCode() : 0);
            if (app != null) {
                reply.addProperty("versionName", app.getVersionName());
            }
            send(1, 16, reply);
        }

        private void saveHoliday(JsonObject message) throws IOException {
            List<String> images = new ArrayList<>();
            JsonElement list = message.get("list");
            if (list != null && list.isJsonArray()) {
                images = gson.fromJson(list, new TypeToken<List<String>>() { }.getType());
            }
            HolidayRecord saved = state.saveHoliday(new HolidayRecord(
                    longOf(message, "id", 0),
                    stringOf(message, "userName", ""),
                    longOf(message, "holidayDate", 0),
                    intOf(message, "templateId", -1),
                    intOf(message, "holidayType", -1),
                    images,
                    stringOf(message, "startTime", "00:00"),
                    stringOf(message, "endTime", "23:59")));
            JsonObject reply = new JsonObject();
            reply.addProperty("id", saved.getId());
            reply.add("list", gson.toJsonTree(saved.getImgMd5List()));
            reply.addProperty("userName", saved.getUserName());
            reply.addProperty("holidayDate", saved.getTime());
            reply.addProperty("templateId", saved.getTemplateId());
            reply.addProperty("holidayType", saved.getHolidayType());
            reply.addProperty("startTime", saved.getStartTime());
            reply.addProperty("endTime", saved.getEndTime());
            reply.addProperty("success", true);
            send(1, 13, reply);
        }

        /** Sends each named holiday image it holds as FileHead + chunks, then type 4 (not on a command connection). */
        private void sendHolidayImages(List<String> names) throws IOException {
            for (String name : names) {
                StoredFile image = state.getHolidayImage(name);
                if (image == null) {
                    state.recordMissingHolidayImage(name);
                    continue;
                }
                JsonObject head = new JsonObject();
                head.addProperty("name", image.getName());
                head.addProperty("size", image.getSize());
                head.addProperty("type", image.getType());
                if (image.getSuffix() != null) {
                    head.addProperty("suffix", image.getSuffix());
                }
                head.addProperty("filePath", "holiday");
                send(1, 1, head);
                try (InputStream file = new FileInputStream(image.getFile())) {
                    byte[] buffer = new byte[CHUNK];
                    int read;
                    while ((read = file.readNBytes(buffer, 0, CHUNK)) > 0) {
                        send(2, 0, buffer, read);
                    }
                }
            }
            if (!command) {
                send(4, 0, null);
            }
        }

        private void startFile(JsonObject head) throws IOException {
            if (fileHead != null) {
                discardFile();
            }
            fileHead = head;
            remaining = longOf(head, "size", 0);
            fileRejected = remaining < 0 || remaining > state.getFreeSpace();
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            if (!fileRejected) {
                File dir = state.dirFor(stringOf(head, "filePath", ""));
                partFile = File.createTempFile("upload", ".part", dir);
                fileOut = new BufferedOutputStream(new FileOutputStream(partFile));
            }
            if (remaining <= 0) {
                finishFile();
            }
        }

        private void receiveChunk(byte[] body) throws IOException {
            if (fileHead == null) {
                return;
            }
            remaining -= body.length;
            digest.update(body);
            if (fileOut != null) {
                fileOut.write(body);
            }
            if (remaining <= 0) {
                fileRejected |= remaining < 0;
                finishFile();
            }
        }

        /** Keeps the file when its bytes' md5 is its name; otherwise records it as rejected. */
        private void finishFile() throws IOException {
            String name = stringOf(fileHead, "name", "");
            String md5 = hex(digest.digest());
            if (fileOut != null) {
                fileOut.close();
            }
            if (fileRejected || !md5.equalsIgnoreCase(name)) {
                discardFile();
                state.recordRejectedUpload(name);
                return;
            }
            String filePath = stringOf(fileHead, "filePath", "");
            File target = new File(state.dirFor(filePath), md5);
            Files.move(partFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Map<String, String> properties = null;
            JsonElement props = fileHead.get("properties");
            if (props != null && props.isJsonObject()) {
                properties = gson.fromJson(props, new TypeToken<Map<String, String>>() { }.getType());
            }
            state.store(new StoredFile(name, target.length(), intOf(fileHead, "type", 1),
                    stringOf(fileHead, "suffix", null), "holiday".equals(filePath) ? "holiday" : "",
                    properties, target));
            fileHead = null;
            fileOut = null;
            partFile = null;
        }

        private void discardFile() {
            closeQuietly(fileOut);
            if (partFile != null) {
                partFile.delete();
            }
            if (fileHead != null && remaining > 0) {
                state.recordRejectedUpload(stringOf(fileHead, "name", ""));
            }
            fileHead = null;
            fileOut = null;
            partFile = null;
        }

        private void startKeepAlive() {
            if (keepAlive != null) {
                return;
            }
            long keepAliveMillis = Math.max(100, options.getKeepAliveMillis());
            long period = Math.max(50, keepAliveMillis / 4);
            keepAlive = timer.scheduleWithFixedDelay(() -> {
                if (System.currentTimeMillis() - lastSent >= keepAliveMillis) {
                    try {
                        send(0, 0, null);
                    } catch (IOException e) {
                        closeQuietly(socket);
                    }
                }
            }, period, period, TimeUnit.MILLISECONDS);
        }

        private void send(int type, int subtype, JsonObject json) throws IOException {
            byte[] body = json == null ? new byte[0] : gson.toJson(json).getBytes(StandardCharsets.UTF_8);
            send(type, subtype, body, body.length);
        }

        private void send(int type, int subtype, byte[] body, int length) throws IOException {
            ByteBuffer header = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
            header.putInt(length).put((byte) type).put((byte) subtype);
            synchronized (writeLock) {
                out.write(header.array());
                out.write(body, 0, length);
                out.flush();
                lastSent = System.currentTimeMillis();
            }
        }
    }

    private static JsonObject parseObject(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private static JsonArray listOf(JsonObject message) {
        JsonElement list = message.get("list");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    /** The "name" of every FileHead in the array under key. */
    private static List<String> namesOf(JsonObject message, String key) {
        List<String> names = new ArrayList<>();
        JsonElement list = message.get(key);
        if (list != null && list.isJsonArray()) {
            for (JsonElement item : list.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    String name = stringOf(item.getAsJsonObject(), "name", null);
                    if (name != null) {
                        names.add(name);
                    }
                }
            }
        }
        return names;
    }

    static String stringOf(JsonObject object, String key, String fallback) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }

    static int intOf(JsonObject object, String key, int fallback) {
        return (int) longOf(object, key, fallback);
    }

    static long longOf(JsonObject object, String key, long fallback) {
        JsonElement value = object.get(key);
        try {
            return value != null && value.isJsonPrimitive() ? value.getAsNumber().longValue() : fallback;
        } catch (NumberFormatException | UnsupportedOperationException e) {
            return fallback;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
