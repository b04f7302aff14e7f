/*
 * Checks that one click on the settings screen's key-tone switch turns it off, writes false under
 * IS_KEY_TONE_OPEN and posts exactly one disabled FlagValue on the default EventBus, which this
 * test collects through its own onEvent subscriber.
 */
package cc.popin.aladdin.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.socket.FlagValue;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.SwitchView;
import prefs.Preferences;

/** The key-tone switch of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Filled by onEvent; the click must leave exactly one entry here.
     */
    private final List<FlagValue> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(FlagValue value) {
        posted.add(value);
    }

    @Test
    public void keyToneSwitchIsStoredAndAnnounced() {
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Registering only after setup means events posted while the screen starts are not
        // collected, so the size check counts the click alone.
        EventBus.getDefault().register(this);
        SwitchView keyTone = screen.findViewById(R.id.sw_switch);

        keyTone.performClick();

        assertFalse(keyTone.isOpened());
        // The default of true makes this assertion pass only if a false value was actually
        // written.
        assertFalse(Preferences.getBoolean("IS_KEY_TONE_OPEN", true));
        assertEquals(1, posted.size());
        assertFalse(posted.get(0).isEnabled());
        EventBus.getDefault().unregister(this);
    }
}
