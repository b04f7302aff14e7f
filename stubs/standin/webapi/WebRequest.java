// Stands in for the account and app servers the app calls: one request as the stand-in received it.

package standin.webapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A received request, kept for tests: method, path, headers (names in lower case), the raw body,
 * and the parameters read from the query and the body. A JSON object body, a form body and the
 * text parts of a multipart body all give parameters; a body parameter replaces a query parameter
 * of the same name. Multipart parts with a file name are kept as uploads.
 */
public final class WebRequest {
    public final long time;
    public final String method;
    public final String path;
    public final String query;
    public final Map<String, List<String>> headers;
    public final Map<String, String> params;
    public final Map<String, Upload> uploads;
    public final byte[] body;

    /** One file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    WebRequest(String method, String path, String query, Map<String, List<String>> rawHeaders, byte[] body) {
        this.time = System.currentTimeMillis();
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        Map<String, List<String>> h = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : rawHeaders.entrySet()) {
            h.put(e.getKey().toLowerCase(Locale.ROOT), Collections.unmodifiableList(new ArrayList<>(e.getValue())));
        }
        this.headers = Collections.unmodifiableMap(h);
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, Upload> u = new LinkedHashMap<>();
        parseUrlEncoded(query, p);
        String type = header("content-type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (type.startsWith("multipart/")) {
                parseMultipart(header("content-type"), body, p, u);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), p);
            } else {
                parseJson(new String(body, StandardCharsets.UTF_8), p);
            }
        }
        this.params = Collections.unmodifiableMap(p);
        this.uploads = Collections.unmodifiableMap(u);
    }

    /** The first value of a header, any case of the name; null when absent. */
    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** A parameter from the query or the body; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return method + " " + path + (query == null ? "" : "?" + query) + " " + params.keySet();
    }

    private static void parseUrlEncoded(String text, Map<String, String> out) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // Numbers and booleans become their text; nested values their JSON text; null is left out.
    private static void parseJson(String text, Map<String, String> out) {
        try {
            JsonElement root = JsonParser.parseString(text);
            if (!root.isJsonObject()) {
                return;
            }
            JsonObject object = root.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) {
                    continue;
                }
                out.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } catch (RuntimeException notJson) {
            // The body is still in `body` for tests that look at it.
        }
    }

    private static void parseMultipart(String contentType, byte[] body, Map<String, String> params, Map<String, Upload> uploads) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            readPart(body, start, end, params, uploads);
            pos = next;
        }
    }

    private static void readPart(byte[] body, int start, int end, Map<String, String> params, Map<String, Upload> uploads) {
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, blank, start);
        if (headerEnd < 0 || headerEnd > end) {
            return;
        }
        String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        byte[] content = new byte[end - (headerEnd + 4)];
        System.arraycopy(body, headerEnd + 4, content, 0, content.length);
        String name = null;
        String fileName = null;
        String type = null;
        for (String line : head.split("\r\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (fileName != null) {
            uploads.put(name, new Upload(name, fileName, type, content));
        } else {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
