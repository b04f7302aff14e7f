/*
 * Checks that tapping the preview's show button starts AladdinArActivity, that the AR screen can
 * be set up from that very intent, and that the preview is finishing once it has.
 */
package cc.popin.aladdin.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.helloar.AladdinArActivity;

/** The AR preview screen as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class ArPreviewActivityTest {

    @Test
    public void showOnThePreviewOpensTheArScreen() {
        ArPreviewActivity preview = Robolectric.buildActivity(ArPreviewActivity.class).setup().get();
        preview.findViewById(R.id.btn_show).performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(AladdinArActivity.class.getName(), next.getComponent().getClassName());
        // The AR screen is built from the captured intent, so it is set up from exactly what the
        // preview sent; the finishing check follows that.
        Robolectric.buildActivity(AladdinArActivity.class, next).setup();
        assertTrue(preview.isFinishing());
    }
}
