/*
 * Builds a confirm dialog from four string resources and shows it at once. Only the positive
 * button gets a listener: it stores true under "is_user_agree_provison" and then calls the
 * callback. The callback field is read when the button is tapped, so setCallback must come before
 * that tap, and a missing callback is skipped.
 */
package dialog;

import android.content.Context;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.view.ConfirmDialogBuilder;
import prefs.Preferences;

/**
 * Asks the user to agree to the terms before the cloud album opens; the agreement is kept.
 */
public class ProvisionDialog {
    private final Context context;
    private ProvisionCallback callback;

    public interface ProvisionCallback {
        void onAgree();
    }

    public ProvisionDialog(Context context) {
        this.context = context;
    }

    public void setCallback(ProvisionCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // The negative button gets only its text and no listener here, so disagreeing leaves the
        // flag unset and calls nothing.
        new ConfirmDialogBuilder(context).build()
                .setTitle(context.getString(R.string.provision_title))
                .setDescription(context.getString(R.string.provision_message))
                .setNegativeText(context.getString(R.string.provision_disagree))
                .setPositiveText(context.getString(R.string.provision_agree))
                .setPositiveListener(() -> {
                    // The flag is written before onAgree runs, so code the callback starts already
                    // reads true; apply updates the in-memory preferences at once.
                    Preferences.putBoolean("is_user_agree_provison", true);
                    if (callback != null) {
                        callback.onAgree();
                    }
                })
                .show();
    }
}
