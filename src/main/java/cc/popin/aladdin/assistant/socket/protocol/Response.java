/*
 * Holds the code and message of a device reply. Both are read through getters only, with no
 * setters or constructor arguments, and getJsonType identifies the message as type 120.
 */
package cc.popin.aladdin.assistant.socket.protocol;

/**
 * The device's general reply to a command, JSON type 120.
 */
public class Response extends BaseProtocol {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 120;
    }
}
