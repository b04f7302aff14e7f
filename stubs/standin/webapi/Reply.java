// Stands in for the account and app servers the app calls: one answer, before it is written out.

package standin.webapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP status, a content type and the body bytes. JSON answers use the app's envelope
 * {"code":..,"message":..,"data":..}; a failed call still has HTTP 200 and says so in "code",
 * except for a missing or expired access token, which is HTTP 401 so that the app's token
 * refresh runs.
 */
final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply ok(Object data) {
        return envelope(200, 200, "success", data);
    }

    static Reply fail(int code, String message) {
        return envelope(200, code, message, null);
    }

    static Reply unauthorized(String message) {
        return envelope(401, 401, message, null);
    }

    static Reply httpError(int status, String message) {
        return envelope(status, status, message, null);
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    private static Reply envelope(int status, int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object from alternating names and values, in that order. */
    static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            m.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return m;
    }
}
