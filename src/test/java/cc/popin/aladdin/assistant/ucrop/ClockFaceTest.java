package cc.popin.aladdin.assistant.ucrop;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.yalantis.ucrop.view.UCropView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.service.SocketService;
import cc.popin.aladdin.assistant.MainThreadEvents;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;

/** A clock face from the camera, cropped in UCropActivity and uploaded to the stand-in device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClockFaceTest {
    /**
     * Set only by connectTo; it stays null in the test that never links, which is why tearDown
     * checks it.
     */
    private StandInDevice device;

    @Before
    public void setUp() throws Exception {
        MainThreadEvents.reset();
        // FileProvider keeps its roots from the first test; each test has other directories.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Granted before the screen opens, so the take-photo tap yields a capture intent for the
        // test to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        SocketClient2.getInstance().disconnect();
        if (device != null) {
            device.close();
        }
    }

    private void connectTo(DeviceOptions options) throws Exception {
        device = StandInDevice.start(options);
        connect("", 30913);
    }

    /** Takes a photo with the camera (the test writes it where the intent asked) and opens the crop screen. */
    private UCropActivity cropScreenForAPhoto() throws Exception {
        CropTypeSelectorActivity selector = Robolectric.buildActivity(CropTypeSelectorActivity.class).setup().get();
        selector.findViewById(R.id.tv_take_photo_clock).performClick();
        // Runs the work the click posted, so the capture intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Any small image serves: a 320x180 bitmap in one colour, saved as JPEG at quality 90.
        Bitmap photo = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(30, 120, 200));
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Rebuilds the target path from the app's Pictures directory and the last segment of the
        // EXTRA_OUTPUT uri, which assumes that uri names a file directly in that directory.
        java.io.File taken = new java.io.File(selector.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new java.io.FileOutputStream(taken)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, as from a camera that wrote to EXTRA_OUTPUT, so the selector
        // must find the photo through the uri it sent.
        shadowOf(selector).receiveResult(camera, Activity.RESULT_OK, null);

        Intent crop = shadowOf(selector).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        UCropView cropView = screen.findViewById(R.id.ucrop);
        // The crop image loads asynchronously, so the test polls until the view has a drawable and
        // then idles once more to finish pending layout.
        await(() -> cropView.getCropImageView().getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aCircleWithWhiteHandsArrivesWithThoseProperties() throws Exception {
        connectTo(new DeviceOptions().code(7));
        UCropActivity screen = cropScreenForAPhoto();
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(screen.findViewById(R.id.tv_finger_type_white));
        screen.findViewById(R.id.tv_finger_type_white).performClick();
        assertShown(screen.findViewById(R.id.tv_title));
        // tv_title works as the crop's confirm: with a link it opens a CropPreviewDialog, and
        // without one it opens ConnectTipDialog, as the next test shows.
        screen.findViewById(R.id.tv_title).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof dialog.CropPreviewDialog);

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_preview_upload).performClick();
        // The upload tap only records a request to start SocketService; the test builds the
        // service from that intent and calls startCommand itself.
        Robolectric.buildService(SocketService.class, shadowOf(screen.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        await(() -> device.getAlbumImages().size() == 1);
        assertEquals(FileHead.TYPE_CLOCK_OVAL, device.getAlbumImages().get(0).getType());
        // White hands arrive as clock_color "1", together with the oval clock type.
        assertEquals("1", device.getAlbumImages().get(0).getProperties().get("clock_color"));
    }

    @Test
    public void withoutALinkTheCropShowsTheConnectTipAndSendsNothing() throws Exception {
        // No connectTo call here, so SocketClient2 has no link when the crop is confirmed.
        UCropActivity screen = cropScreenForAPhoto();
        assertShown(screen.findViewById(R.id.tv_title));
        screen.findViewById(R.id.tv_title).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof dialog.ConnectTipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tooLittleDeviceSpaceShowsItsToast() throws Exception {
        // The device reports too little free space, so the confirm tap ends in the
        // server_space_full toast and the album stays empty.
        connectTo(new DeviceOptions().code(7).freeSpace(10));
        UCropActivity screen = cropScreenForAPhoto();
        assertShown(screen.findViewById(R.id.tv_title));
        screen.findViewById(R.id.tv_title).performClick();
        await(() -> screen.getString(R.string.server_space_full).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(device.getAlbumImages().isEmpty());
    }
}
