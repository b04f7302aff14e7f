package app.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows over an activity and how high it is, from the part of the
 * activity's window that the keyboard leaves visible.
 */
public class SocketCallbacks {

    public interface FileCallback {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    public static void register(Activity activity, final FileCallback callback) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private int keyboardHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visible);
                int covered = decorView.getHeight() - visible.bottom;
                // Less than a quarter of the window is taken for the navigation bar, not a keyboard.
                if (covered > decorView.getHeight() / 4) {
                    if (covered != keyboardHeight) {
                        keyboardHeight = covered;
                        callback.onKeyboardShow(keyboardHeight);
                    }
                } else if (keyboardHeight != 0) {
                    int height = keyboardHeight;
                    keyboardHeight = 0;
                    callback.onKeyboardHide(height);
                }
            }
        });
    }
}
