package com.pelraren.gmsdk.connect;

/**
 * Stand-in for the projector vendor's device SDK (not public): a facade over the app's own
 * device link, app.client.SocketClient2.
 */
public class OpenSdkApi {
    private static final OpenSdkApi INSTANCE = new OpenSdkApi();
    public static OpenSdkApi getInstance() {
        return INSTANCE;
    }

    /** Sends a remote-control key code over the device link. */
    public void sendKeyCommand(int keyCode) {
        app.client.SocketClient2.getInstance().send(app.client.MessageFactory.remoteControlMessage(keyCode));
    }

    /** The link needs no setup: SocketClient2 is started by the Application. */
    public void initGimiSdkApi() {
    }
}
