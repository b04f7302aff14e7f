/*
 * Static holder for the process Application; getApplication returns null until setApplication
 * runs.
 */
package app.common;

import android.app.Application;

public class AppHolder {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application application) {
        AppHolder.application = application;
    }
}
