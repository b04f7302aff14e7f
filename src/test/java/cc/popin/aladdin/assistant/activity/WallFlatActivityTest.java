package cc.popin.aladdin.assistant.activity;

import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.otaliastudios.cameraview.CameraTestAccess;
import com.pelraren.controlfordemo.CmdHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.manager.WallDistortionCorrector;
import cc.popin.aladdin.assistant.tcp.TcpConnectMgr;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;
import standin.device.WallCommand;

/** J12: wall flatness alignment against the stand-in device's wall port (13145). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WallFlatActivityTest.StandInCorrection.class, WallFlatActivityTest.NoLibraryLoad.class,
        WallFlatActivityTest.NoCorrectorLibraryLoad.class})
public class WallFlatActivityTest {
    private StandInDevice device;

    /**
     * Stand-in for the native library libcorrectWallDistortion-lib.so, which cannot be had: every
     * picture corrects to status 1 with the payload "matrix".
     */
    @Implements(CmdHandler.class)
    public static class StandInCorrection {
        @Implementation
        protected static String calcProjWallDisInJNI(String disU, String disD, String disL, float[] values, Integer x) {
            return "1:matrix";
        }
    }

    /** The stand-in library above needs no loading. */
    @Implements(WallFlatActivity.class)
    public static class NoLibraryLoad extends ShadowActivity {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    /** As NoLibraryLoad, keeping the object's instance. */
    @Implements(WallDistortionCorrector.class)
    public static class NoCorrectorLibraryLoad {
        @Implementation
        protected static void __staticInitializer__() {
            ReflectionHelpers.setStaticField(WallDistortionCorrector.class, "INSTANCE",
                    ReflectionHelpers.callConstructor(WallDistortionCorrector.class));
        }
    }

    @After
    public void tearDown() throws InterruptedException {
        TcpConnectMgr.Companion.get().disconnectDevice();
        SocketClient2.getInstance().disconnect();
        await(() -> !SocketClient2.getInstance().isConnected());
        device.close();
    }


    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (WallCommand command : device.getWallCommands()) {
            types.add(command.getType());
        }
        return types;
    }

    @Test
    public void startCaptureBeforeAfterAndRestartReachTheDevice() throws Exception {
        device = StandInDevice.start(new DeviceOptions().commandPort(0).discoveryPort(0));
        connect("Living room", device.getCommandPort());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<WallFlatActivity> controller = Robolectric.buildActivity(WallFlatActivity.class).setup();
        WallFlatActivity activity = controller.get();
        await(() -> Boolean.TRUE.equals(TcpConnectMgr.Companion.get().isConnect()));

        activity.findViewById(R.id.tv_start).performClick();
        await(() -> activity.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);

        CameraTestAccess.takePicture(activity.findViewById(R.id.camera_view), new byte[]{1, 2, 3});
        await(() -> activity.findViewById(R.id.ll_end).getVisibility() == View.VISIBLE);
        assertTrue(device.getWallCommands().stream().anyMatch(c -> c.getType() == 3 && "matrix".equals(c.getControlData())));

        activity.findViewById(R.id.ll_before).performClick();
        await(() -> activity.findViewById(R.id.iv_before).isSelected());
        activity.findViewById(R.id.ll_after).performClick();
        await(() -> activity.findViewById(R.id.iv_after).isSelected());
        activity.findViewById(R.id.tv_restart).performClick();
        await(() -> types().size() == 6);
        // The result (3) and the exit (8) after it go out on pool threads, in either order.
        assertEquals(List.of(5, 6, 4), types().subList(3, 6));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_root).getVisibility());
    }
}
