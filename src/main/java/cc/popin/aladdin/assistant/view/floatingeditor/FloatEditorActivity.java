/*
 * The listener and config are kept in static fields set by open, because the Intent that starts
 * the screen carries no extras. onCreate inflates the configured layout, passes the content view
 * to onInflated and wires the cancel and submit views. submit joins the trimmed field texts with
 * dots and checks the result against IPV4. A match goes to onSubmit and closes the screen;
 * anything else goes to onFailure and the screen stays open.
 */
package cc.popin.aladdin.assistant.view.floatingeditor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.regex.Pattern;

/**
 * A floating input screen (the IP dialog): its fields are joined with dots, and a valid IPv4
 * address is handed to the listener.
 */
public class FloatEditorActivity extends AppCompatActivity {
    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static FloatEditorListener listener;
    private static FloatEditorConfig config;

    public static void open(Context context, FloatEditorListener listener, FloatEditorConfig config) {
        FloatEditorActivity.listener = listener;
        FloatEditorActivity.config = config;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (config == null) {
            // recreated in a new process: the screen that opened it, and its listener, are gone
            finish();
            return;
        }
        setContentView(config.layoutId);
        listener.onInflated((ViewGroup) findViewById(android.R.id.content));
        findViewById(config.cancelId).setOnClickListener(v -> {
            listener.onCancel();
            finish();
        });
        findViewById(config.submitId).setOnClickListener(v -> submit());
    }

    private void submit() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < config.editIds.length; i++) {
            if (i > 0) {
                text.append('.');
            }
            text.append(((EditText) findViewById(config.editIds[i])).getText().toString().trim());
        }
        String result = text.toString();
        if (IPV4.matcher(result).matches()) {
            listener.onSubmit(result);
            finish();
        } else {
            listener.onFailure(result);
        }
    }
}
