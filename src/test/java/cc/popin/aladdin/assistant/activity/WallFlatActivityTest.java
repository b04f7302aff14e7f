/*
 * Drives WallFlatActivity against a StandInDevice that records each wall command it receives and
 * each heartbeat. The tests check the command types sent for start, capture, before/after
 * selection and restart, the failure path for an empty picture, and the drop of a device that
 * stops answering heartbeats. openScreen starts the device, links the app to its command port and
 * waits for TcpConnectMgr to report a connection, and openCamera adds the start click and waits
 * for the camera layout. tearDown closes both the TcpConnectMgr and SocketClient2 links, waits for
 * the socket to drop and only then closes the device, so the next test starts unconnected.
 */
package cc.popin.aladdin.assistant.activity;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraTestAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.tcp.TcpConnectMgr;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;
import standin.device.WallCommand;

/** Wall flatness alignment against the stand-in device's wall port (13145). */
@RunWith(RobolectricTestRunner.class)
public class WallFlatActivityTest {
    /**
     * Assigned in openScreen and closed in tearDown, so every test must call openScreen before
     * tearDown runs.
     */
    private StandInDevice device;

    @After
    public void tearDown() throws InterruptedException {
        TcpConnectMgr.Companion.get().disconnectDevice();
        SocketClient2.getInstance().disconnect();
        // The device is closed only once the client reports itself disconnected, so the client's
        // shutdown does not overlap the device's.
        await(() -> !SocketClient2.getInstance().isConnected());
        device.close();
    }


    /**
     * Maps the recorded wall commands to their type numbers in arrival order, so assertions can
     * compare them with plain lists.
     */
    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (WallCommand command : device.getWallCommands()) {
            types.add(command.getType());
        }
        return types;
    }

    /** Opens the wall screen linked to a stand-in device built from these options. */
    private WallFlatActivity openScreen(DeviceOptions options) throws Exception {
        // Port 0 for both the command and the discovery port lets the system pick free ports; the
        // chosen command port is read back for connect.
        device = StandInDevice.start(options.commandPort(0).discoveryPort(0));
        connect("Living room", device.getCommandPort());
        // Camera and storage permissions are granted before the activity is built, so its setup
        // runs with them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WallFlatActivity activity = Robolectric.buildActivity(WallFlatActivity.class).setup().get();
        // Boolean.TRUE.equals keeps the wait from throwing if isConnect returns null before the
        // link exists.
        await(() -> Boolean.TRUE.equals(TcpConnectMgr.Companion.get().isConnect()));
        return activity;
    }

    /** Start, and the device's answer to type 4 opens the camera. */
    private WallFlatActivity openCamera() throws Exception {
        WallFlatActivity activity = openScreen(new DeviceOptions());
        assertShown(activity.findViewById(R.id.tv_start));
        activity.findViewById(R.id.tv_start).performClick();
        // ll_root turning visible is the sign that the device has answered the start command and
        // the camera is shown.
        await(() -> activity.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void startCaptureBeforeAfterAndRestartReachTheDevice() throws Exception {
        WallFlatActivity activity = openCamera();

        assertShown(activity.findViewById(R.id.iv_capture));
        // A three-byte picture is not empty, so it takes the path that sends a type 3 command with
        // control data; the next test uses an empty array for the failure path.
        CameraTestAccess.takePicture(activity.findViewById(R.id.camera_view), new byte[]{1, 2, 3});
        await(() -> activity.findViewById(R.id.ll_end).getVisibility() == View.VISIBLE);
        assertTrue(device.getWallCommands().stream().anyMatch(c -> c.getType() == 3 && !c.getControlData().isEmpty()));

        assertShown(activity.findViewById(R.id.ll_before));
        activity.findViewById(R.id.ll_before).performClick();
        await(() -> activity.findViewById(R.id.iv_before).isSelected());
        assertShown(activity.findViewById(R.id.ll_after));
        activity.findViewById(R.id.ll_after).performClick();
        await(() -> activity.findViewById(R.id.iv_after).isSelected());
        assertShown(activity.findViewById(R.id.tv_restart));
        activity.findViewById(R.id.tv_restart).performClick();
        // The before, after and restart clicks give 5, 6 and 4 at indices 3 to 5; only those
        // positions have a fixed order, and six recorded commands mean all of them have arrived.
        await(() -> types().size() == 6);
        // The result (3) and the exit (8) after it go out on pool threads, in either order.
        assertEquals(List.of(5, 6, 4), types().subList(3, 6));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_root).getVisibility());
    }

    @Test
    public void anEmptyPictureShowsTheFailureAndSendsNoResult() throws Exception {
        WallFlatActivity activity = openCamera();

        // An empty byte array takes the failure path: the toast shows adaptation_fail_1 and no
        // type 3 command is sent, so only the opening type 4 is recorded.
        CameraTestAccess.takePicture(activity.findViewById(R.id.camera_view), new byte[0]);
        String failure = activity.getString(R.string.adaptation_fail_1);
        await(() -> failure.contentEquals(((TextView) activity.findViewById(R.id.tv_toast)).getText()));
        assertEquals(List.of(4), types());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_root).getVisibility());
    }

    @Test
    public void aDeviceThatStopsAnsweringHeartbeatsIsDropped() throws Exception {
        // With answerWallHeartbeats(false) the device counts heartbeats without replying, so the
        // app's unanswered heartbeats keep adding up.
        openScreen(new DeviceOptions().answerWallHeartbeats(false));

        // A heartbeat every 5 s; the sixth unanswered one is the last.
        for (int sent = 1; sent <= 6; sent++) {
            // Each 5-second advance of the main looper sends one heartbeat, and the await holds
            // the loop until the device has counted exactly that many, keeping looper time and the
            // socket thread in step.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable.
            int expected = sent;
            await(() -> device.getWallHeartbeats() == expected);
        }
        // After six unanswered heartbeats the link is still up; the next 5 seconds of looper time
        // is what drops it.
        assertEquals(Boolean.TRUE, TcpConnectMgr.Companion.get().isConnect());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Boolean.FALSE, TcpConnectMgr.Companion.get().isConnect());
    }
}
