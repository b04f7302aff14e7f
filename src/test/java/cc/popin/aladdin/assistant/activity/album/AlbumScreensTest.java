/*
 * Exercises AlbumActivity, AlbumBindActivity and BindConfirmActivity against a StandInWebApi that
 * AccountScreensTest.signedIn starts for each test and tearDown closes. Photos are seeded through
 * AccountApi.uploadFile with the account's access token. Each test then checks both what the album
 * adapter shows and the requests and state the server recorded: a list grouped by day, deletion of
 * a full selection, the next page requested by date, the upload of a picked photo, and a code
 * bound after the server confirms it and then unbound.
 */
package cc.popin.aladdin.assistant.activity.album;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import account.AccountApi;
import account.AccountManager;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.AccountScreensTest;
import cc.popin.aladdin.assistant.adapter.AlbumsAdapter;
import standin.webapi.StandInWebApi;
import standin.webapi.WebRequest;

/** The cloud album and bind code screens against the stand-in web API. */
@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {
    /**
     * The account used by setUp; server queries such as photoCount and bindStatus are keyed by it.
     */
    private static final String EMAIL = "noa@example.org";
    private StandInWebApi server;

    @Before
    public void setUp() throws Exception {
        server = AccountScreensTest.signedIn(EMAIL);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Writes a 40x30 solid-colour JPEG into the app's cache directory and returns the file;
     * calling it twice with one name overwrites the same file.
     */
    public static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Reads the adapter back from the RecyclerView on every call, so it reflects whatever adapter
     * the activity has set at that moment.
     */
    private static AlbumsAdapter adapter(Activity album) {
        return (AlbumsAdapter) ((RecyclerView) album.findViewById(R.id.rv_album)).getAdapter();
    }

    @Test
    public void listIsGroupedByDayThenSelectedPhotosAreDeleted() throws Exception {
        for (int i = 0; i < 3; i++) {
            // blockingFirst waits for each upload to finish, so all three photos are on the server
            // before the activity asks for its list.
            AccountApi.getInstance().uploadFile(AccountManager.getInstance().getAccessToken(), picture("p" + i + ".jpg")).blockingFirst();
        }
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        await(() -> adapter(album).getImages().size() == 3);
        // One day header above the three pictures taken today.
        assertEquals(4, adapter(album).getData().size());
        assertTrue(adapter(album).getData().get(0).isFlag());
        String count = ((TextView) album.findViewById(R.id.tv_change)).getText().toString();
        // The text begins with the used count, so three photos give the prefix 3/ whatever the
        // limit is.
        assertTrue(count, count.startsWith("3/"));

        album.findViewById(R.id.tv_upload).performClick(); // select mode
        album.findViewById(R.id.tv_upload).performClick(); // select all
        assertEquals(3, adapter(album).getSelectedImages().size());
        album.findViewById(R.id.tv_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();

        // Waits both for the server to hold no photos and for the adapter to clear its selection,
        // so the screen has handled the deletion and not just the server.
        await(() -> server.photoCount(EMAIL) == 0 && adapter(album).getSelectedImages().isEmpty());
        // Three DELETE requests for three selected photos means one request per photo.
        assertEquals(3, server.requests("DELETE", "/aladdin/api/app/photos").size());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Raising the limit to 200 lets all 101 uploads succeed, one more than the first page of
        // 100.
        server.setPhotoLimit(EMAIL, 200);
        File photo = picture("page.jpg");
        // The same file is uploaded 101 times; only the count matters for paging.
        for (int i = 0; i < 101; i++) {
            AccountApi.getInstance().uploadFile(AccountManager.getInstance().getAccessToken(), photo).blockingFirst();
        }
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        await(() -> adapter(album).getImages().size() == 100);
        // The adapter checks that a full page fills the screen 50 ms after it is shown.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = album.findViewById(R.id.rv_album);
        // Scrolling to the last position, day headers included, and then running 100 ms of looper
        // time lets the adapter reach the end and ask for more.
        list.scrollToPosition(adapter(album).getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        await(() -> adapter(album).getImages().size() == 101);
        WebRequest next = server.lastRequest("GET", "/aladdin/api/app/photos");
        // The follow-up request's original_datetime parameter must equal the original date time of
        // the image at index 99, so the next page is requested by date.
        assertEquals(String.valueOf(adapter(album).getImages().get(99).getOriginalDateTime()), next.param("original_datetime"));
    }

    @Test
    public void pickedPhotosAreCompressedAndUploaded() throws Exception {
        // Granted before the activity is built, so the empty-state click can go on to start the
        // picker that the test waits for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // Waiting for the first list request means the initial load has been made before tv_empty
        // is clicked.
        await(() -> server.requests("GET", "/aladdin/api/app/photos").size() == 1);

        album.findViewById(R.id.tv_empty).performClick();
        await(() -> shadowOf(album).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        // The picked photo comes back as ClipData holding one raw file URI with an empty label.
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(picture("pick.jpg"))));
        // receiveResult hands this result to the request that started the picker, which drives the
        // upload checked below.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, result);

        await(() -> adapter(album).getImages().size() == 1);
        String count = ((TextView) album.findViewById(R.id.tv_change)).getText().toString();
        assertTrue("used/limit after the upload: " + count, count.startsWith("1/"));
        assertEquals(1, server.photoCount(EMAIL));
        assertEquals(1, server.requests("POST", "/aladdin/api/app/photos/upload").size());
    }

    @Test
    public void bindCodeIsBoundOnceTheDeviceConfirmsThenUnbound() throws Exception {
        // STATUS set to BIND opens the screen for binding; the later intent with UNBIND opens it
        // for unbinding.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), AlbumBindActivity.class).putExtra("STATUS", "BIND");
        AlbumBindActivity screen = Robolectric.buildActivity(AlbumBindActivity.class, bind).setup().get();
        ViewGroup codeView = screen.findViewById(R.id.cet_input);
        ((EditText) codeView.getChildAt(codeView.getChildCount() - 1)).setText("AB12CD3");
        assertFalse("a 7-character code", screen.findViewById(R.id.tv_upload).isEnabled());
        ((EditText) codeView.getChildAt(codeView.getChildCount() - 1)).setText("AB12CD34");
        assertShown(screen.findViewById(R.id.tv_upload));
        screen.findViewById(R.id.tv_upload).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The server records status 1 for the account once the bind request is sent, before
        // anything is confirmed.
        assertEquals(1, server.bindStatus(EMAIL));

        BindConfirmActivity confirm = Robolectric.buildActivity(BindConfirmActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Confirming on the server lets the confirm screen finish; it then starts AlbumActivity,
        // and AccountManager holds the bound code.
        server.confirmBind(EMAIL);
        await(confirm::isFinishing);
        assertEquals(AlbumActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertEquals("AB12CD34", AccountManager.getInstance().getBindCode());

        Intent unbind = new Intent(RuntimeEnvironment.getApplication(), AlbumBindActivity.class).putExtra("STATUS", "UNBIND");
        AlbumBindActivity shown = Robolectric.buildActivity(AlbumBindActivity.class, unbind).setup().get();
        assertShown(shown.findViewById(R.id.tv_unbind));
        shown.findViewById(R.id.tv_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        await(shown::isFinishing);
        // After unbinding, the server reports status 5 for the account.
        assertEquals(5, server.bindStatus(EMAIL));
    }
}
