package cc.popin.aladdin.assistant.activity;

import static cc.popin.aladdin.assistant.Waiting.assertShown;
import static cc.popin.aladdin.assistant.Waiting.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import api.AladdinApi;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.album.AlbumScreensTest;
import cc.popin.aladdin.assistant.manager.MemberManager;
import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;
import cc.popin.aladdin.assistant.view.FishHintDialog;
import standin.webapi.StandInWebApi;
import standin.webapi.WebRequest;

/** The aquarium screens, signed in, against the stand-in web API. */
@RunWith(RobolectricTestRunner.class)
public class AquariumScreensTest {
    private static final String EMAIL = "mia@example.org";
    /**
     * Renames go to this create endpoint as well and carry the member's id.
     */
    private static final String CREATE = "/api/aquarium/app/member/create";
    private StandInWebApi server;

    @Before
    public void setUp() throws Exception {
        // Reuses the account tests' helper for a new server with this account logged in through
        // the login screen.
        server = AccountScreensTest.signedIn(EMAIL);
        // Cleared so members cached by an earlier test do not show up.
        MemberManager.getInstance().clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The add screen as the settings tile opens it for an account with no fish. */
    private static AddFishActivity addScreen() {
        Intent intent = new Intent().putExtra("title", "").putExtra("saveName", "");
        return Robolectric.buildActivity(AddFishActivity.class, intent).setup().get();
    }

    /** Waits out the born animation's countdown, then opens the detail screen the app starts. */
    private static FishDetailActivity detailAfterCountdown(Activity screen) throws Exception {
        await(() -> {
            // Each poll advances the paused main looper by one second, so the countdown's delayed
            // steps fire; await also sleeps 20 ms between rounds.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(FishDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The screen finishes itself as it starts the detail screen.
        assertTrue(screen.isFinishing());
        return Robolectric.buildActivity(FishDetailActivity.class, detail).setup().get();
    }

    private static String shownName(Activity detail) {
        return ((TextView) detail.findViewById(R.id.tv_fish_name)).getText().toString();
    }

    private static void enterName(String name) {
        // The name dialog is the latest dialog shown, and ll_input_finish confirms what was typed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        dialog.findViewById(R.id.ll_input_finish).performClick();
    }

    @Test
    public void aPickedDrawingSegmentedAndNamedBecomesAMember() throws Exception {
        AddFishActivity add = addScreen();
        add.findViewById(R.id.tv_pic_fish).performClick();
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The picker's result is fed back as if the user had chosen drawing.jpg.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(AlbumScreensTest.picture("drawing.jpg"))));
        // The spinner turns forever, which would keep the paused main looper busy.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_ing).clearAnimation();
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent edit = shadowOf(add).getNextStartedActivity();
        // Exactly one segmentation request was sent for the picked image.
        assertEquals(1, server.requests("POST", "/api/v1/tools/imgseg").size());

        EditFishActivity editor = Robolectric.buildActivity(EditFishActivity.class, edit).setup().get();
        // Save is tapped only once the rotate view holds its bitmap.
        await(() -> editor.binding.rotateView.getDegreeBitmap() != null);
        assertShown(editor.findViewById(R.id.tv_save));
        editor.findViewById(R.id.tv_save).performClick();
        enterName("Bubbles");
        await(() -> server.memberCount(EMAIL) == 1);
        await(() -> editor.findViewById(R.id.iv_fish_born).isShown());
        assertShown(editor.findViewById(R.id.iv_fish_born));
        WebRequest create = server.lastRequest("POST", CREATE);
        assertEquals("Bubbles", create.param("nickname"));
        // The create request uploads a non-empty file part.
        assertTrue(create.uploads.get("file").bytes.length > 0);

        FishDetailActivity detail = detailAfterCountdown(editor);
        await(() -> "Bubbles".equals(shownName(detail)));
        // The add screen closed itself along the way.
        assertTrue(add.isFinishing());
    }

    @Test
    public void theHintAndArtButtonsRespondAndAnArtworkBecomesAMember() throws Exception {
        byte[] whale = Files.readAllBytes(AlbumScreensTest.picture("whale.jpg").toPath());
        // Two artworks with the same bytes; the grid's second child is Whale, the name the create
        // request must carry.
        server.addArtwork("Shark", whale);
        server.addArtwork("Whale", whale);
        AddFishActivity add = addScreen();
        add.findViewById(R.id.tv_fish_dialog).performClick();
        // The hint button shows a FishHintDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FishHintDialog);
        add.findViewById(R.id.tv_art_bt).performClick();
        // The art button starts ArtFishActivity at once, so no wait is needed.
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(ArtFishActivity.class.getName(), next.getComponent().getClassName());

        ArtFishActivity art = Robolectric.buildActivity(ArtFishActivity.class, next).setup().get();
        RecyclerView grid = art.findViewById(R.id.rv_art_fish);
        await(() -> grid.getAdapter() != null && grid.getChildCount() == 2);
        // Selecting the second item and pressing OK creates a member named after the artwork.
        grid.getChildAt(1).performClick();
        assertShown(art.findViewById(R.id.btn_ok));
        art.findViewById(R.id.btn_ok).performClick();
        await(() -> server.memberCount(EMAIL) == 1);
        await(() -> art.findViewById(R.id.iv_fish_born).isShown());
        assertShown(art.findViewById(R.id.iv_fish_born));
        assertEquals("Whale", server.lastRequest("POST", CREATE).param("nickname"));

        FishDetailActivity detail = detailAfterCountdown(art);
        await(() -> "Whale".equals(shownName(detail)));
    }

    @Test
    public void aRenameOnTheRecreatedDetailScreenArrives() throws Exception {
        // The member is created straight through the API, blocking until the call returns, so the
        // detail screen finds one member at index 0.
        AladdinApi.getInstance().createFishMember(-1, -1, "Nemo", AlbumScreensTest.picture("nemo.jpg"), null).blockingFirst();
        // What the settings tile does before it opens the detail screen.
        MemberManager.getInstance().setMemberInfo(AladdinApi.getInstance().getFishMembers().blockingFirst().getData());
        ActivityController<FishDetailActivity> controller =
                Robolectric.buildActivity(FishDetailActivity.class, new Intent().putExtra("index", 0)).setup();
        await(() -> "Nemo".equals(shownName(controller.get())));

        // recreate destroys and rebuilds the activity as on a configuration change; the rename
        // must still reach the server from the new instance.
        controller.recreate();
        FishDetailActivity detail = controller.get();
        await(() -> "Nemo".equals(shownName(detail)));
        assertShown(detail.findViewById(R.id.tv_fish_name));
        detail.findViewById(R.id.tv_fish_name).performClick();
        enterName("Dory");

        await(() -> "Dory".equals(shownName(detail)));
        WebRequest rename = server.lastRequest("POST", CREATE);
        assertEquals("Dory", rename.param("nickname"));
        assertEquals("1", rename.param("id"));
        // Reading the list back from the server shows the rename was stored, not only shown.
        FishMemberInfo listed = AladdinApi.getInstance().getFishMembers().blockingFirst().getData();
        assertEquals("Dory", listed.getMembers()[0].getNickname());
        assertShown(detail.findViewById(R.id.iv_back));
        detail.findViewById(R.id.iv_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
