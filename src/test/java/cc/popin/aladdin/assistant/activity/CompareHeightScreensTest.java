/*
 * Walks the compare-height flow while signed in: the detail screen, photo choice, cropping, upload
 * and the height wheels. Each step is reached by taking the next started activity and building it
 * from that intent with next. Results between screens are delivered with receiveResult as the
 * platform would, including the cropper's result, which the test builds itself. The first test
 * checks what the server received and what a freshly opened detail screen shows. The second closes
 * the server first and expects the failure toast.
 */
package cc.popin.aladdin.assistant.activity;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.TextView;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.super_rabbit.wheel_picker.WheelPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.album.AlbumScreensTest;
import standin.webapi.StandInWebApi;
import standin.webapi.WebRequest;

/** Compare height, signed in, against the stand-in web API. */
@RunWith(RobolectricTestRunner.class)
public class CompareHeightScreensTest {
    private static final String EMAIL = "ida@example.org";
    private StandInWebApi server;

    @Before
    public void setUp() throws Exception {
        server = AccountScreensTest.signedIn(EMAIL);
        // READ_MEDIA_IMAGES is granted for every test, before any screen asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Waits for an activity to be started, takes its intent, checks that it targets screen and
     * builds that screen from it; a different class fails the assertion.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the height wheels from the detail screen, turns them and hands their result back. */
    private static void chooseHeight(AtlasDetailActivity detail, int whole, int tenth) throws Exception {
        detail.findViewById(R.id.lay_input).performClick();
        // The intent is peeked rather than taken, so next can still consume it and the same
        // request can carry the wheels' result back.
        Intent request = shadowOf(detail).peekNextStartedActivity();
        AtlasSettingActivity wheels = next(detail, AtlasSettingActivity.class);
        ((WheelPicker) wheels.findViewById(R.id.number_picker)).scrollTo(whole);
        ((WheelPicker) wheels.findViewById(R.id.number_picker_float_point)).scrollTo(tenth);
        assertShown(wheels.findViewById(R.id.btn_save_height));
        // Save must lie clear of the number wheel on screen, checked through their visible
        // rectangles.
        Rect wheel = new Rect(), save = new Rect();
        wheels.findViewById(R.id.number_picker).getGlobalVisibleRect(wheel);
        wheels.findViewById(R.id.btn_save_height).getGlobalVisibleRect(save);
        assertFalse("Save lies over the wheel", Rect.intersects(wheel, save));
        wheels.findViewById(R.id.btn_save_height).performClick();
        // The wheels' result code and intent go back to the detail screen, which is how whole and
        // tenth reach it, so 172 and 5 become 172.5.
        shadowOf(detail).receiveResult(request, shadowOf(wheels).getResultCode(), shadowOf(wheels).getResultIntent());
    }

    private static String shownHeight(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tv_atlas)).getText().toString();
    }

    @Test
    public void aCroppedPhotoWithoutItsBackgroundIsSavedWithAHeightAndShown() throws Exception {
        AtlasDetailActivity first = Robolectric.buildActivity(AtlasDetailActivity.class).setup().get();
        AtlasChoosePhotoActivity choose = next(first, AtlasChoosePhotoActivity.class);
        assertTrue(first.isFinishing());
        choose.findViewById(R.id.tv_pic_clock).performClick();
        await(() -> shadowOf(choose).peekNextStartedActivity() != null);
        Intent pick = shadowOf(choose).getNextStartedActivity();
        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(AlbumScreensTest.picture("me.jpg"))));

        Intent cropRequest = shadowOf(choose).getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), cropRequest.getComponent().getClassName());
        // The source Uri is read from the crop request so the result built below names the same
        // photo.
        Uri photo = cropRequest.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE).getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        // The cropper loads its image through GL, which Robolectric lacks: its result comes back as
        // the cropper sends it.
        Uri cropped = Uri.fromFile(AlbumScreensTest.picture("cropped.jpg"));
        // One 40 by 30 rectangle fills both rectangle arguments of the crop result.
        Rect whole = new Rect(0, 0, 40, 30);
        shadowOf(choose).receiveResult(cropRequest, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(photo, cropped, null, new float[0], whole, 0, whole, 1)));

        AtlasPhotoUploadActivity upload = next(choose, AtlasPhotoUploadActivity.class);
        assertTrue(choose.isFinishing());
        AtlasDetailActivity detail = next(upload, AtlasDetailActivity.class);
        // Exactly one request to the rembg endpoint has been made by the time the detail screen
        // opens.
        assertEquals(1, server.requests("POST", "/api/v1/tools/rembg").size());
        chooseHeight(detail, 172, 5);
        detail.findViewById(R.id.btn_save).performClick();
        await(() -> detail.getString(R.string.compare_height_set_success).equals(ShadowToast.getTextOfLatestToast()));
        WebRequest saved = server.lastRequest("POST", "/api/stature/idol");
        // The wheels' 172 and 5 are sent as height 172.5, together with a non-empty file upload.
        assertEquals("172.5", saved.param("height"));
        assertTrue(saved.uploads.get("file").bytes.length > 0);

        AtlasDetailActivity again = Robolectric.buildActivity(AtlasDetailActivity.class).setup().get();
        // A new detail screen loads the saved idol and shows its height followed by cm.
        await(() -> "172.5 cm".equals(shownHeight(again)));
    }

    @Test
    public void savingWhenTheIdolCouldNotBeLoadedTellsOfTheFailure() throws Exception {
        // With the server closed before the detail screen opens, nothing loads, and save shows the
        // failure toast at once, without any wait.
        server.close();
        AtlasDetailActivity detail = Robolectric.buildActivity(AtlasDetailActivity.class).setup().get();
        chooseHeight(detail, 170, 0);
        detail.findViewById(R.id.btn_save).performClick();
        assertEquals(detail.getString(R.string.compare_height_set_failed), ShadowToast.getTextOfLatestToast());
    }
}
