package app.util;

import android.app.Activity;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the screen under an input dialog from being resized by the dialog's keyboard: while the
 * dialog shows, the owner activity pans instead; on dismiss its own soft input mode comes back.
 * Dialogs without an owner activity pass null, which is ignored.
 */
public class DialogActivityHelper {

    private static final Map<Activity, Integer> savedModes = new WeakHashMap<>();

    public static void onDialogShow(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!savedModes.containsKey(activity)) {
            savedModes.put(activity, activity.getWindow().getAttributes().softInputMode);
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void onDialogDismiss(Activity activity) {
        if (activity == null) {
            return;
        }
        Integer mode = savedModes.remove(activity);
        if (mode != null) {
            activity.getWindow().setSoftInputMode(mode);
        }
    }
}
