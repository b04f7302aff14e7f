package cc.popin.aladdin.assistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.pelraren.gmsdk.connect.OpenSdkApi;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.socket.protocol.Version;

/**
 * Waits for what the app's threads and the stand-ins do, running the main looper meanwhile, and
 * links the app to a stand-in device on this machine the way its device list does.
 */
public final class Waiting {
    private Waiting() {
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A control a user can tap: shown, of some size, and wholly inside the window. */
    public static void assertShown(View view) {
        Rect visible = new Rect();
        assertTrue("not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("outside the window", view.getGlobalVisibleRect(visible)
                && visible.width() == view.getWidth() && visible.height() == view.getHeight());
    }

    /** Connects to the device stand-in on 127.0.0.1 and waits for its handshake. */
    public static Version connect(String name, int port) throws InterruptedException {
        List<Version> versions = new ArrayList<>();
        OpenSdkApi.getInstance().connectDevice("127.0.0.1", name, 9, port, new SocketClient2.ConnectListener() {
            @Override
            public void onConnect(Version version) {
                versions.add(version);
            }

            @Override
            public void onDisconnect() {
            }
        });
        await(() -> !versions.isEmpty() && SocketClient2.getInstance().isConnected());
        return versions.get(0);
    }
}
