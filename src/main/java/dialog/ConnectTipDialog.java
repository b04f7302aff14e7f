package dialog;

import android.content.Context;
import android.content.Intent;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.view.ConfirmDialogBuilder;

/**
 * Tells that no device is connected; its positive button opens the device search.
 */
public class ConnectTipDialog {
    private final Context context;

    public ConnectTipDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new ConfirmDialogBuilder(context).build()
                .setTitle(context.getString(R.string.connect_tip_title))
                .setDescription(context.getString(R.string.connect_tip_message))
                .setNegativeText(context.getString(R.string.connect_tip_cancel))
                .setPositiveText(context.getString(R.string.connect_tip_connect))
                .setPositiveListener(() -> context.startActivity(new Intent(context, WifiLinkActivity.class)))
                .show();
    }
}
