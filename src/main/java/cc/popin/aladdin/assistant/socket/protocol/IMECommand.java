package cc.popin.aladdin.assistant.socket.protocol;

/**
 * Text typed on the phone for the device's input field: a VoiceCommand of action KEY_INPUT.
 */
public class IMECommand extends VoiceCommand {

    public IMECommand() {
        setAction(KEY_INPUT);
    }
}
