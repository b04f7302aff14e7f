/*
 * Static helpers and the generic base builder that the date and time picker builders extend. The
 * subclasses' display() methods read the package-private fields here (context, timeZone, colors,
 * texts), build their own content, pass it to showAtBottom and keep the returned Dialog in the
 * dialog field. isDisplaying() and close() then work on that field. The setters only record
 * values; nothing appears on screen until a subclass calls display().
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.TimeZone;

/** What the date and time picker dialogs share: the bottom dialog and its text buttons. */
public class PickerDialogs {

    /**
     * Puts the content in a dialog with no title, pinned to the bottom edge, as wide as the screen
     * and as tall as its content, and returns the dialog already shown so the caller can dismiss
     * it later.
     */
    static Dialog showAtBottom(Context context, View content) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because window features can't be requested once
        // the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content.setBackgroundColor(Color.WHITE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // With a transparent window background, the white content background set above is the only
        // panel that shows, with no default dialog frame around it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    static TextView button(Context context, String text, int color, Runnable action) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        // This is 12 dp in pixels: at density 3.0 the padding is 36 px on each side, and at
        // density 1.33 the cast truncates 15.96 to 15.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        // Width 0 with weight 1 gives each button an equal share of a horizontal LinearLayout row,
        // so two buttons take half each.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(v -> action.run());
        return button;
    }

    /** The setters and the dialog handling both picker builders share; B is the builder itself. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final Context context;
        /**
         * The default zone is taken when the builder is made; setTimeZone replaces it at any point
         * before display() reads it.
         */
        TimeZone timeZone = TimeZone.getDefault();
        /**
         * The colors stay 0, which is fully transparent, and the texts stay null until their
         * setters run, so callers set them before display().
         */
        int mainColor;
        int titleTextColor;
        String cancelText;
        String confirmText;
        /**
         * This stays null until a subclass's display() stores the shown dialog, and each display()
         * replaces it.
         */
        Dialog dialog;

        Builder(Context context) {
            this.context = context;
        }

        public B setTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
            // The unchecked cast holds as long as each subclass passes itself as B, which both
            // picker builders do.
            return (B) this;
        }

        /** The dialog always sits at the bottom. */
        public B bottomSheet() {
            return (B) this;
        }

        public B curved() {
            return (B) this;
        }

        public B mainColor(int color) {
            mainColor = color;
            return (B) this;
        }

        public B titleTextColor(int color) {
            titleTextColor = color;
            return (B) this;
        }

        /** Each picker shows its own fields; the display flags keep that choice. */
        public B displayHours(boolean display) {
            return (B) this;
        }

        public B displayMinutes(boolean display) {
            return (B) this;
        }

        public B setCancelText(String text) {
            cancelText = text;
            return (B) this;
        }

        public B setConfirmText(String text) {
            confirmText = text;
            return (B) this;
        }

        public boolean isDisplaying() {
            // Returns false before the first display() and after the dialog has been dismissed.
            return dialog != null && dialog.isShowing();
        }

        public void close() {
            // Does nothing before display() because no dialog exists yet; the dismiss also fires
            // the dismiss listener that the subclass attached.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
