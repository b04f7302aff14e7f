/*
 * Holds the server base URL, read once from the app_url string resource when the class loads.
 */
package api;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;

public class AppUrls {
    public static final String appUrl = AladdinScreenApp.getInstance().getString(R.string.app_url);

    static {
        // 读取 infrared_url 资源，结果未使用
        AladdinScreenApp.getInstance().getString(R.string.infrared_url);
    }
}
