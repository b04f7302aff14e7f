/*
 * Builds four tab label strings from app resources through the AladdinScreenApp singleton,
 * resolved once when each instance is created.
 */
package app.util;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;

public class BottomTabTitles {
    /**
     * The array keeps the declared order, so index 2 holds the remoless_service_closed_title
     * string.
     */
    public String[] tabTitles = {
            AladdinScreenApp.getInstance().getString(R.string.navigation_bottom_remote),
            AladdinScreenApp.getInstance().getString(R.string.navigation_bottom_treasure),
            AladdinScreenApp.getInstance().getString(R.string.remoless_service_closed_title),
            AladdinScreenApp.getInstance().getString(R.string.navigation_bottom_aladdin)};
}
