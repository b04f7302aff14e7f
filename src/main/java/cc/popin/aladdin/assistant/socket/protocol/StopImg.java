package cc.popin.aladdin.assistant.socket.protocol;

/**
 * Stops the picture show on the device, sent and answered as JSON type 5.
 */
public class StopImg extends BaseProtocol {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "StopImg{success=" + success + "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 5;
    }
}
