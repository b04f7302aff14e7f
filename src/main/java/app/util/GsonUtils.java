/*
 * Shares one Gson with HTML escaping turned off, so characters like < and & are written literally;
 * toJson maps null to an empty string.
 */
package app.util;

import com.google.gson.Gson;

public class GsonUtils {
    private static Gson gson = new Gson().newBuilder().disableHtmlEscaping().create();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        return gson.toJson(object);
    }
}
