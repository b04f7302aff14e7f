/*
 * A two-button dialog built on dialog_disconnect: cancel only dismisses it, and connect dismisses
 * it and then starts WifiLinkActivity from the dialog's context.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;

/**
 * Tells the user that no device is connected: cancel closes it, connect opens WifiLinkActivity.
 */
public class ConnectTipDialog extends Dialog {

    public ConnectTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disconnect);
        findViewById(R.id.btn_disconnect_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_disconnect_connect).setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(getContext(), WifiLinkActivity.class);
            // Starting an activity from a context that is not an Activity, such as the
            // application, needs FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own
            // task.
            if (!(getContext() instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            getContext().startActivity(intent);
        });
    }
}
