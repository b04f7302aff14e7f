/*
 * Checks that the back icon finishes both QuestionDetailActivity and TestActivity, and that
 * RouteActivity started with no extras stays open while its dialog shows, until 20 seconds of
 * main-looper time dismiss it.
 */
package cc.popin.aladdin.assistant.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cc.popin.aladdin.assistant.R;

/** The question and test pages close from their back icon; RouteActivity without a page shows its loading view until it times out. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    @Test
    public void backIconsCloseAndRouteWithoutPageShowsLoadingUntilItTimesOut() {
        // Each page is built fresh, and its simple name is the assertion message, so a failure
        // says which page did not finish.
        for (Class<? extends Activity> page : java.util.List.of(QuestionDetailActivity.class, TestActivity.class)) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            activity.findViewById(R.id.iv_back).performClick();
            assertTrue(page.getSimpleName(), activity.isFinishing());
        }

        RouteActivity route = Robolectric.buildActivity(RouteActivity.class).setup().get();
        assertFalse(route.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Advancing the paused main looper by 20 seconds runs the delayed tasks due in that
        // window, which lets the dialog's timeout fire without any real waiting.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
