/*
 * Message body, tagged as type 9, carrying a text string, a success flag and an action. The two
 * constants give the action values 1 and 2.
 */
package cc.popin.aladdin.assistant.socket.protocol;

/**
 * 语音输入
 */
public class VoiceCommand extends BaseProtocol {

    public final static int VOICE_INPUT = 1;
    public final static int KEY_INPUT = 2;

    private boolean success;
    private String text;

    private int action;

    public int getAction() {
        return action;
    }

    public String getText() {
        return text;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * action is left out of this text, so logged output shows only text and success.
     */
    @Override
    public String toString() {
        return "VoiceCommand{" +
                "text='" + text + '\'' +
                ", success=" + success +
                '}';
    }

    @Override
    public int getJsonType() {
        return 9;
    }

}
