package cc.popin.aladdin.mvvm;

import static cc.popin.aladdin.assistant.AppStartTest.collectTexts;
import static cc.popin.aladdin.assistant.AppStartTest.nextStarted;
import static cc.popin.aladdin.assistant.Waiting.await;
import static cc.popin.aladdin.assistant.Waiting.connect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.client.SocketClient2;
import cc.popin.aladdin.assistant.MainThreadEvents;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.MainActivity;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.mvvm.ui.activity.NavigationActivity;
import standin.device.DeviceOptions;
import standin.device.StandInDevice;
import standin.webapi.StandInWebApi;

/** The apps list: MainActivity's page 4 opens it; its taps go to the device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppsListTest {
    private StandInWebApi webApi;

    @Before
    public void webApiWithTwoTabs() throws Exception {
        MainThreadEvents.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        webApi = StandInWebApi.start(18080);
        webApi.addAppCategory("7", "Video");
        webApi.addAppCategory("8", "Tools");
        // Both apps go to category 7; category 8 stays empty, yet its name must still show as a
        // tab.
        webApi.addApp("7", Map.of("title", "Home key", "type", "Remote", "deeplink", "5"));
        webApi.addApp("7", Map.of("title", "Streaming", "type", "Movies", "deeplink", "intent:#Intent;package=tv.example;end"));
    }

    @After
    public void closed() {
        SocketClient2.getInstance().disconnect();
        webApi.close();
    }

    /** MainActivity asked for page 4, as MainActivity.launchWithIndex does. */
    private static Activity mainOnPage4() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 4);
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static List<String> texts(Activity activity) {
        // Lets 50 ms of main-looper time pass on each call, so posted and delayed UI work runs
        // between the polls of await.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void theDevicesTabsAndAppsAreShownAndATapSendsTheKeyOrTheDeeplink() throws Exception {
        try (StandInDevice device = StandInDevice.start(new DeviceOptions().model("Aladdin Genie").code(7))) {
            connect("", 30913);
            Activity main = mainOnPage4();
            // Runs the work MainActivity posted for page 4, after which it has started
            // NavigationActivity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
            Activity apps = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();

            // The screen fills from the web API asynchronously, so the test polls until both tab
            // names and both apps' titles and types appear.
            await(() -> texts(apps).containsAll(List.of("Video", "Tools", "Home key", "Remote", "Streaming", "Movies")));
            RecyclerView list = apps.findViewById(R.id.recyclerView);
            // Two items, the two apps of category 7.
            assertEquals(2, list.getAdapter().getItemCount());
            // The first app's deeplink 5 reaches the device as key 5, and the second goes as the
            // same deeplink string; both lists must hold exactly that one entry.
            list.getChildAt(0).performClick();
            list.getChildAt(1).performClick();
            await(() -> device.getKeys().equals(Collections.singletonList(5))
                    && device.getDeeplinks().equals(List.of("intent:#Intent;package=tv.example;end")));
        }
    }

    @Test
    public void withNoDeviceTheScreenGoesBackToTheDeviceSearch() throws Exception {
        // Nothing is connected here, so on setup the screen starts MainActivity with index 4
        // instead of showing apps.
        Activity apps = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        Intent back = shadowOf(apps).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(4, back.getIntExtra("index", -1));
        Activity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        // MainActivity, asked for page 4 with no link, then starts the device search screen.
        assertEquals(WifiLinkActivity.class.getName(), nextStarted(main));
        assertTrue(!SocketClient2.getInstance().isConnected());
    }
}
