package cc.popin.aladdin.assistant.upload;

import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.client.SocketClient2;
import app.util.Md5Utils;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.service.SocketService;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;

/**
 * Photos picked in PictureChooseActivity are uploaded by its dialog and stored whole on the device.
 * A clock face arrives with its shape and finger colour.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {
    private StandInDevice device;

    @Before
    public void setUp() throws Exception {
        cc.popin.aladdin.assistant.MainThreadEvents.reset();
        device = StandInDevice.start(new DeviceOptions());
        connect("Living room", 30913);
        // A positive free space shows the device info has arrived; the upload depends on it.
        await(() -> SocketClient2.getInstance().getDevice().freeSpace > 0);
    }

    @After
    public void tearDown() throws InterruptedException {
        SocketClient2.getInstance().disconnect();
        // The device is closed only after the client has seen the link drop.
        await(() -> !SocketClient2.getInstance().isConnected());
        device.close();
    }


    @Test
    public void twoPickedPhotosArriveWholeWithProgressTo100() throws Exception {
        List<LocalMedia> picked = new ArrayList<>();
        List<String> sums = new ArrayList<>();
        for (int n = 1; n <= 2; n++) {
            File photo = File.createTempFile("photo", ".jpg");
            byte[] content = new byte[150_000];
            for (int i = 0; i < content.length; i++) {
                // Adding n makes the two files differ at every byte, so their sums differ: byte 1
                // is 8 in the first file and 9 in the second.
                content[i] = (byte) (i * 7 + n);
            }
            Files.write(photo.toPath(), content);
            sums.add(Md5Utils.fileMd5(photo));
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getAbsolutePath());
            picked.add(media);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        // Sets up PictureSelector for multiple images before the activity is created; the returned
        // builder is not kept, and no gallery is opened because no activity is given.
        PictureSelector.create(null).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.MULTIPLE);
        PictureChooseActivity activity = Robolectric.buildActivity(PictureChooseActivity.class).setup().get();

        // Delivers the two files as if the picker had returned them.
        activity.onResult(picked);
        Intent service = shadowOf(app).getNextStartedService();
        // The activity only asks for SocketService, so the test builds the service from that
        // request and starts it.
        Robolectric.buildService(SocketService.class, service).create().startCommand(0, 1);

        android.widget.ProgressBar progress = ShadowDialog.getLatestDialog().findViewById(R.id.progressBar);
        await(() -> progress.getProgress() == 100);
        // Device files are named by their MD5 sum; each sum must match a file of the full 150000
        // bytes, so a truncated file or a mixed-up file fails.
        await(() -> sums.stream().allMatch(md5 -> device.getAlbumImages().stream()
                .anyMatch(f -> f.getName().equals(md5) && f.getSize() == 150_000)));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.view_upload_complete).findViewById(R.id.tv_sync);
        // contentEquals compares the string with the TextView's CharSequence, whatever its
        // concrete type.
        await(() -> app.getString(R.string.upload_image_success).contentEquals(title.getText()));
    }
}
