package cc.popin.aladdin.assistant;

import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.net.entity.AppWidgetInfo;
import cc.popin.aladdin.assistant.socket.protocol.RemoteControl;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;

/** J28: a home-screen widget item sends its key to the connected device. */
@RunWith(RobolectricTestRunner.class)
public class AladdinAppWidgetTest {

    @Test
    public void keyItemReachesTheDevice() throws Exception {
        StandInDevice device = StandInDevice.start(new DeviceOptions().commandPort(0).wallPort(0).discoveryPort(0));
        try {
            connect("Living room", device.getCommandPort());

            Intent item = new Intent(String.valueOf(RemoteControl.KEY_HOME))
                    .addCategory(Intent.CATEGORY_ALTERNATIVE)
                    .putExtra("item", new AppWidgetInfo.AppWidgetItem());
            new AladdinAppWidget().onReceive(RuntimeEnvironment.getApplication(), item);

            await(() -> device.getKeys().contains(RemoteControl.KEY_HOME));
        } finally {
            SocketClient2.getInstance().disconnect();
            await(() -> !SocketClient2.getInstance().isConnected());
            device.close();
        }
    }
}
