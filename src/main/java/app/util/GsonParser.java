/*
 * Static Gson helpers that build a fresh default Gson per call; fromJsonType takes a reflective
 * Type so generic targets such as lists keep their element type.
 */
package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonParser {
    public static <T> T fromJson2(String json, Class<T> classOf) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOf);
    }

    public static <T> T fromJsonType(String json, Type typeOf) {
        Gson gson = new Gson();
        return gson.fromJson(json, typeOf);
    }

    public static String toJson2(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
