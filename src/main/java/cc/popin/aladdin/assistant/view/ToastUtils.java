/*
 * Shows short toasts through one static Toast created from the application instance, so repeated
 * calls reuse or replace it rather than stacking. A repeat of lastMessage cancels and remakes the
 * toast, while new text is set on the existing one. Below Android R the message text is centered
 * by finding the system "message" view in the toast's layout.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cc.popin.aladdin.assistant.AladdinScreenApp;

public class ToastUtils {

    private static long lastShowTime;
    private static long currentTime;
    private static String lastMessage;
    private static Toast toast;

    private static void showToast(Context context, String text) {
        // The first call creates the toast but does not record lastMessage, so the next call with
        // the same text takes the setText branch.
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);


            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    int id = Resources.getSystem().getIdentifier("message", "id", "android");
                    // Any lookup or cast failure is printed and the toast is still shown.
                    TextView tv = (TextView) toast.getView().findViewById(id);
                    tv.setGravity(Gravity.CENTER);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            toast.show();
        } else {
            currentTime = System.currentTimeMillis();
            if (text.equals(lastMessage)) {
                // lastShowTime holds the previous call's currentTime, so the same text within that
                // same millisecond is skipped; otherwise the old toast is cancelled and a fresh
                // one is shown, restarting its display time.
                if (currentTime - lastShowTime > 0) {

                    toast.cancel();

                    toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);


                    try {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            int id = Resources.getSystem().getIdentifier("message", "id", "android");
                            TextView tv = (TextView) toast.getView().findViewById(id);
                            tv.setGravity(Gravity.CENTER);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    toast.show();
                }
            } else {
                lastMessage = text;
                toast.setText(text);

                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        int id = Resources.getSystem().getIdentifier("message", "id", "android");
                        TextView tv = (TextView) toast.getView().findViewById(id);
                        tv.setGravity(Gravity.CENTER);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                toast.show();
            }
        }
        lastShowTime = currentTime;
    }

    public static void show(String message) {
        showToast(AladdinScreenApp.getInstance(), message);
    }
}
