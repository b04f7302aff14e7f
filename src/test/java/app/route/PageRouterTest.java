/*
 * Runs under Robolectric and calls FlutterBoost's openNative and openFlutter directly, then checks
 * which activity the current foreground activity was asked to start. A route named "RouteActivity"
 * starts RouteActivity with the given request code and start page. Another native name starts
 * QuestionDetailActivity. A Flutter route starts FlutterBoostActivity with the route name as its
 * URL.
 */
package app.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import cc.popin.aladdin.assistant.activity.QuestionDetailActivity;
import cc.popin.aladdin.assistant.activity.RouteActivity;
import cc.popin.aladdin.assistant.activity.TestActivity;

/** Route events from a Flutter page open the native or Flutter page through the route delegate. */
@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {
    @Test
    public void routeEventOpensRouteActivityAtItsPage() {
        // The starts are read back from this activity's shadow, so the activity is built and set
        // up before any route is opened.
        TestActivity current = Robolectric.buildActivity(TestActivity.class).setup().get();
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("pageId", "0");
        arguments.put("deeplink", "aladdin://page/0");

        FlutterBoost.instance().openNative(new FlutterBoostRouteOptions("RouteActivity", arguments, "id-1", 7));

        ShadowActivity.IntentForResult started = shadowOf(current).getNextStartedActivityForResult();
        assertEquals(RouteActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        // The pageId argument "0", given as a string, must arrive as the int extra 0; the default
        // -1 would reveal a missing extra.
        assertEquals(0, started.intent.getIntExtra("start_page", -1));
        // Building RouteActivity from the recorded intent and seeing that it does not finish shows
        // that it accepts those extras.
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, started.intent).setup().get();
        assertFalse(route.isFinishing());
    }

    @Test
    public void otherNativeRoutesOpenTheQuestionPageAndFlutterRoutesTheFlutterHost() {
        TestActivity current = Robolectric.buildActivity(TestActivity.class).setup().get();

        // "question" is not the RouteActivity name, so it takes the other native branch.
        FlutterBoost.instance().openNative(new FlutterBoostRouteOptions("question", new HashMap<>(), "id-2", 0));
        assertEquals(QuestionDetailActivity.class.getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());

        FlutterBoost.instance().openFlutter(new FlutterBoostRouteOptions("alert_list_page", new HashMap<>(), "id-3", 0));
        Intent page = shadowOf(current).getNextStartedActivity();
        assertEquals(FlutterBoostActivity.class.getName(), page.getComponent().getClassName());
        // The Flutter route name travels as the host's URL extra.
        assertEquals("alert_list_page", page.getStringExtra(FlutterBoostActivity.EXTRA_URL));
    }
}
