package cc.popin.aladdin.assistant.view.floatingeditor;

import android.view.ViewGroup;

/**
 * What the floating editor reports: its layout shown, the text entered, a text that is no valid
 * address, or cancel.
 */
public interface FloatEditorListener {
    void onInflated(ViewGroup parent);

    void onSubmit(String result);

    void onFailure(String ip);

    void onCancel();
}
