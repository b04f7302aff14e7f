package com.pelraren.gmsdk.connect;

import android.os.Handler;
import android.os.Looper;

import com.pelraren.gmsdk.bean.send.GMKeyCommand;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import app.client.MessageFactory;
import app.common.AppHolder;
import app.client.SocketClient2;
import app.socket.SocketAttributes;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.search.entity.ScreenSearch;
import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.socket.protocol.RemoteControl;
import cc.popin.aladdin.assistant.socket.protocol.Response;
import cc.popin.aladdin.assistant.socket.protocol.Version;

/**
 * Stand-in for the projector vendor's device SDK (not public): a facade over the app's own
 * device link, app.client.SocketClient2. Callbacks come on the main thread, as the screens expect.
 */
public class OpenSdkApi {
    private static final OpenSdkApi INSTANCE = new OpenSdkApi();
    /** Devices answer a "search" datagram on this port with their name, model and address. */
    static final int DISCOVERY_PORT = 30914;
    private static final int SEARCH_MILLIS = 2000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OpenSdkApi getInstance() {
        return INSTANCE;
    }

    public interface OnSearchListener {
        void onSearchFinish();

        void onSearchedNewOne(ScreenSearch search);
    }

    /** The link needs no setup: SocketClient2 is started by the Application. */
    public void initGimiSdkApi() {
    }

    public void connectDevice(String ip, String name, int from, int port, SocketClient2.ConnectListener listener) {
        Device device = new Device();
        device.setHost(ip);
        device.setPort(port);
        device.setName(name);
        device.setFrom(from);
        SocketClient2.getInstance().connect(device, new SocketClient2.ConnectListener() {
            @Override
            public void onConnect(Version serverInfo) {
                mainHandler.post(() -> listener.onConnect(serverInfo));
            }

            @Override
            public void onDisconnect() {
                mainHandler.post(listener::onDisconnect);
            }
        });
    }

    /** Sends a RemoteControl key code (see RemoteControl) to the connected device. */
    public boolean sendKeyCommand(int key) {
        return SocketClient2.getInstance().send(MessageFactory.remoteControlMessage(key));
    }

    /** Focus keys: the link has no release code, so a press sends the focus key and a release nothing. */
    public boolean sendKeyCommand(GMKeyCommand command) {
        switch (command.getKey()) {
            case GMKeyCommand.GMKeyEventFocusLeft_down:
                return sendKeyCommand(RemoteControl.KEY_FOCUS_LEFT);
            case GMKeyCommand.GMKeyEventFocusRight_down:
                return sendKeyCommand(RemoteControl.KEY_FOCUS_RIGHT);
            default:
                return false;
        }
    }

    /**
     * Asks the device for a screenshot; the device answers with a Response whose message is the
     * image's URL, which goes to the callback on the main thread.
     */
    public void sendScreenShot(SocketClient2.StringCallback callback) {
        ScreenShotReply reply = new ScreenShotReply(callback);
        EventBus.getDefault().register(reply);
        if (!sendKeyCommand(RemoteControl.SCREEN_SHOT)) {
            EventBus.getDefault().unregister(reply);
        }
    }

    public static class ScreenShotReply {
        private final SocketClient2.StringCallback callback;

        ScreenShotReply(SocketClient2.StringCallback callback) {
            this.callback = callback;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(SocketAttributes attributes) {
            if (attributes.getAttrs() instanceof Response) {
                EventBus.getDefault().unregister(this);
                callback.onMessage(((Response) attributes.getAttrs()).getMessage());
            }
        }
    }

    /**
     * Asks each address of the setting device_search_hosts for devices for two seconds; every
     * answer and then the end of the search reach the listener on the main thread.
     */
    public void searchDeviceByGimi(OnSearchListener listener) {
        String[] hosts = AppHolder.getApplication().getString(R.string.device_search_hosts).split(",");
        new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                byte[] request = "search".getBytes(StandardCharsets.UTF_8);
                for (String host : hosts) {
                    socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(host.trim()), DISCOVERY_PORT));
                }
                long end = System.currentTimeMillis() + SEARCH_MILLIS;
                byte[] buffer = new byte[2048];
                while (System.currentTimeMillis() < end) {
                    socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    try {
                        socket.receive(reply);
                    } catch (SocketTimeoutException e) {
                        break;
                    }
                    ScreenSearch search = parseSearchReply(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                    if (search != null) {
                        mainHandler.post(() -> listener.onSearchedNewOne(search));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mainHandler.post(listener::onSearchFinish);
        }, "DeviceSearch").start();
    }

    static ScreenSearch parseSearchReply(String text) {
        try {
            JsonObject reply = JsonParser.parseString(text).getAsJsonObject();
            if (reply.get("action").getAsInt() != 9999) {
                return null;
            }
            JsonObject info = reply.getAsJsonObject("deviceInfo");
            return new ScreenSearch(string(info, "pid"), string(info, "zipcode"), string(info, "deviceip"),
                    string(info, "model"), string(info, "mac"), string(info, "deviceName"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
