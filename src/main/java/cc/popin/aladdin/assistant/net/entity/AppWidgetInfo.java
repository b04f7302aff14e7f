package cc.popin.aladdin.assistant.net.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The home-screen widget's items: each sends a key code or opens a deeplink on the device.
 */
public class AppWidgetInfo implements Serializable {
    private List<AppWidgetItem> items;

    public List<AppWidgetItem> getItems() {
        return items;
    }

    public static class AppWidgetItem implements Serializable {
        private String type;
        private String title;
        private String deeplink;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDeeplink() {
            return deeplink;
        }
    }
}
