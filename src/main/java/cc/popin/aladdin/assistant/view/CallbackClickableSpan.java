/*
 * A clickable text span that passes each tap to one optional listener. It draws its text in a
 * fixed colour resource with no underline.
 */
package cc.popin.aladdin.assistant.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;

public class CallbackClickableSpan extends ClickableSpan {

    public interface OnSpanClickListener {
        void onSpanClicked();
    }

    /**
     * Public and nullable. While it is null, a tap on the span does nothing.
     */
    public OnSpanClickListener callback;

    public void setCallback(OnSpanClickListener callback) {
        this.callback = callback;

    }

    @Override
    public void onClick(@NonNull View view) {
        if (callback != null) {
            callback.onSpanClicked();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The colour comes from the application singleton's resources, not from the host view's
        // context, so every screen that shows the span gets the same colour.
        ds.setColor(AladdinScreenApp.getInstance().getResources().getColor(R.color.color_fac011));
        // Turns off the underline that the base ClickableSpan draw state switches on.
        ds.setUnderlineText(false);
    }
}
