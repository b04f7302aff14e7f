/*
 * Alert dialog that sets its fixed layout as content when created; the constructor is protected,
 * so only this package or a subclass can create it.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import cc.popin.aladdin.assistant.R;

public class FishEatHintDialog extends AlertDialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fish_eat_hint_dialog);
    }

    protected FishEatHintDialog(Context context) {
        super(context);
    }
}
