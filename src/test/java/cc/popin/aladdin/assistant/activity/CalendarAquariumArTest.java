package cc.popin.aladdin.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import account.AccountManager;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.helloar.AladdinArActivity;
import standin.webapi.StandInWebApi;

/** The calendar, aquarium and AR preview screens, driven as a user would, against the stand-in web API. */
@RunWith(RobolectricTestRunner.class)
public class CalendarAquariumArTest {
    private static final String EMAIL = "mia@example.org";
    private StandInWebApi server;

    @Before
    public void setUp() throws Exception {
        server = StandInWebApi.start(18080);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private void login() throws Exception {
        server.createAccount(EMAIL);
        AccountManager manager = AccountManager.getInstance();
        Field ready = AccountManager.class.getDeclaredField("ready");
        ready.setAccessible(true);
        await(() -> {
            try {
                return ready.getBoolean(manager);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        manager.login(EMAIL, "secret-1", "push-token");
        await(manager::isLoggedIn);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void showOnThePreviewOpensTheArScreen() {
        ArPreviewActivity preview = Robolectric.buildActivity(ArPreviewActivity.class).setup().get();
        preview.findViewById(R.id.btn_show).performClick();
        next(preview, AladdinArActivity.class);
        assertTrue(preview.isFinishing());
    }
}
