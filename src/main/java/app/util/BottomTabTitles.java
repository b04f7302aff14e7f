package app.util;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;

public class BottomTabTitles {
    /**
     * The strings are resolved when each instance is created, so a later locale change needs a new
     * instance.
     */
    public String[] tabTitles = {
            AladdinScreenApp.c().getString(R.string.navigation_bottom_remote),
            AladdinScreenApp.c().getString(R.string.navigation_bottom_treasure),
            AladdinScreenApp.c().getString(R.string.remoless_service_closed_title),
            AladdinScreenApp.c().getString(R.string.navigation_bottom_aladdin)};
}
