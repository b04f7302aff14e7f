/*
 * Reports a call as a fast click if it comes within 2000 ms of the last accepted call, which alone
 * updates the shared static timestamp.
 */
package app.util;

public class ClickThrottle {
    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 2000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
