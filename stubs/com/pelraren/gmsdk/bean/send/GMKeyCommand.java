package com.pelraren.gmsdk.bean.send;

/**
 * Stand-in for the device SDK's key event bean (the SDK is not public): a key and whether it goes
 * down or up. OpenSdkApi turns it into the app's own RemoteControl message.
 */
public class GMKeyCommand {
    public static final int GMKeyEventFocusLeft_down = 1;
    public static final int GMKeyEventFocusLeft_up = 2;
    public static final int GMKeyEventFocusRight_down = 3;
    public static final int GMKeyEventFocusRight_up = 4;

    private int key;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
