package cc.popin.aladdin.assistant.ucrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.pelraren.gmsdk.connect.OpenSdkApi;
import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.service.SocketService;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.socket.protocol.Version;
import dialog.CropPreviewDialog;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;
import standin.device.StoredFile;

/**
 * J10 from the crop screen on (the pickers before it reach it through ImageCropper, which waits for
 * the birthday editor's views): a photo is cropped, previewed and arrives as a clock face with its
 * shape and finger colour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockFaceTest {
    private StandInDevice device;

    @Before
    public void setUp() throws Exception {
        device = StandInDevice.start(new DeviceOptions());
        List<Version> connected = new ArrayList<>();
        OpenSdkApi.getInstance().connectDevice("127.0.0.1", "Living room", 9, 30913, new SocketClient2.ConnectListener() {
            @Override
            public void onConnect(Version serverInfo) {
                connected.add(serverInfo);
            }

            @Override
            public void onDisconnect() {
            }
        });
        await(() -> !connected.isEmpty() && SocketClient2.getInstance().getDevice().freeSpace > 0);
    }

    @After
    public void tearDown() throws InterruptedException {
        SocketClient2.getInstance().disconnect();
        await(() -> !SocketClient2.getInstance().isConnected());
        device.close();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Ignore("UCropActivity binds its layout through DataBindingUtil, whose DataBinderMapperImpl is still excluded")
    @Test
    public void pickedPhotoIsCroppedAndArrivesAsAClockFace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "garden.png");
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 90));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent crop = new Intent(app, UCropActivity.class)
                .putExtra("com.yalantis.ucrop.InputUri", Uri.fromFile(photo))
                .putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(new File(app.getCacheDir(), "face.png")));
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        await(() -> ((UCropView) cropScreen.findViewById(R.id.ucrop)).getCropImageView().getDrawable() != null);
        cropScreen.findViewById(R.id.tv_finger_type_white).performClick();
        cropScreen.findViewById(R.id.tv_title).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof CropPreviewDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_preview_upload).performClick();
        Robolectric.buildService(SocketService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        await(() -> device.getAlbumImages().stream().anyMatch(f -> f.getType() == FileHead.TYPE_CLOCK_OVAL));
        StoredFile face = device.getAlbumImages().stream().filter(f -> f.getType() == FileHead.TYPE_CLOCK_OVAL).findFirst().get();
        assertEquals("1", face.getProperties().get("clock_color"));
        assertTrue(face.getSize() > 0);
    }
}
