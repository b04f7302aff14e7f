package cc.popin.aladdin.assistant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelraren.gmsdk.connect.OpenSdkApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.net.entity.AppWidgetInfo;
import cc.popin.aladdin.assistant.socket.protocol.RemoteControl;
import cc.popin.aladdin.assistant.socket.protocol.Version;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;

/** J28: a home-screen widget item sends its key to the connected device. */
@RunWith(RobolectricTestRunner.class)
public class AladdinAppWidgetTest {
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void keyItemReachesTheDevice() throws Exception {
        StandInDevice device = StandInDevice.start(new DeviceOptions().commandPort(0).wallPort(0).discoveryPort(0));
        try {
            List<Version> versions = new ArrayList<>();
            OpenSdkApi.getInstance().connectDevice("127.0.0.1", "Living room", 9, device.getCommandPort(), new SocketClient2.ConnectListener() {
                public void onConnect(Version serverInfo) {
                    versions.add(serverInfo);
                }

                public void onDisconnect() {
                }
            });
            await(() -> !versions.isEmpty());

            Intent item = new Intent(String.valueOf(RemoteControl.KEY_HOME))
                    .addCategory(Intent.CATEGORY_ALTERNATIVE)
                    .putExtra("item", new AppWidgetInfo.AppWidgetItem());
            new AladdinAppWidget().onReceive(RuntimeEnvironment.getApplication(), item);

            await(() -> device.getKeys().contains(RemoteControl.KEY_HOME));
        } finally {
            SocketClient2.getInstance().disconnect();
            device.close();
        }
    }
}
