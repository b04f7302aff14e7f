/*
 * Typed reply envelope: data carries the payload, and two helpers test code against 200 and 401.
 */
package cc.popin.aladdin.assistant.net;

/**
 * Envelope of every web API reply: {"code":..,"message":..,"data":..}; code 200 is success.
 */
public class Response<T> {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_INVALID_REFRESH_TOKEN = 401;

    /**
     * There is no constructor or setter, so a field absent from the reply keeps its default. A
     * missing code reads as 0, which is neither success nor 401.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccessful() {
        return code == CODE_SUCCESS;
    }

    public boolean isInvalidRefreshToken() {
        return code == CODE_INVALID_REFRESH_TOKEN;
    }
}
