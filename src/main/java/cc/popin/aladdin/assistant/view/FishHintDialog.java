/*
 * Alert dialog with a fixed layout and a themed constructor whose single button closes it. The
 * button is looked up and wired in onCreate after setContentView, since findViewById needs the
 * content in place.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cc.popin.aladdin.assistant.R;

public class FishHintDialog extends AlertDialog {

    private Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fish_hint_dialog);
        button = findViewById(R.id.fish_dialog_bt);
        button.setOnClickListener(this::onButtonClicked);
    }

    public FishHintDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    private void onButtonClicked(View v) {
        this.dismiss();
    }
}
