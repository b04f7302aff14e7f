package ui;

import android.view.View;

import cc.popin.aladdin.assistant.view.RemoteControllerPanelView;

/**
 * View helpers of the remote controller panel.
 */
public class ViewUtils {

    /** Makes the view send the listener's repeats while it is held. */
    public static void setRepeatPressListener(View view, RemoteControllerPanelView.RepeatPressListener listener) {
        listener.setView(view);
        listener.attachTouchListener();
    }
}
