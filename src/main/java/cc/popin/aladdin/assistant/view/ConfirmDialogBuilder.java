/*
 * Builds a confirm dialog from the delete alert layout and wires its two buttons, each of which
 * runs its optional listener and then dismisses the dialog. build() creates the Dialog and looks
 * up its views, so it must run before any text, visibility or show call, since those touch the
 * views. Setters return the builder for chaining. show() skips showing once the owning Activity is
 * finishing.
 */
package cc.popin.aladdin.assistant.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.popin.aladdin.assistant.R;

public class ConfirmDialogBuilder {
    private NegativeListener correct;
    private PositiveListener positiveListener;
    private Context context;
    private Dialog dialog;
    private TextView positive, negative, description, title;
    private boolean hideButtons = false;
    private View controller;

    /**
     * When hideButton is true, build() hides the positive button and the layout's v_alertdialog
     * view, leaving only the negative button.
     */
    public ConfirmDialogBuilder(Context context, boolean hideButton) {
        this.context = context;
        this.hideButtons = hideButton;
    }

    public ConfirmDialogBuilder(Context context) {
        this(context, false);
    }

    public void show() {
        // Context is cast to Activity, so a builder made from a non-Activity context fails here
        // with ClassCastException.
        if (!((Activity) context).isFinishing())
            dialog.show();
    }

    public ConfirmDialogBuilder build() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // Touches outside the dialog dismiss it without calling either listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.alertdialog_delete);
        description = dialog.findViewById(R.id.tv_description);
        title = dialog.findViewById(R.id.tv_title);
        negative = dialog.findViewById(R.id.btn_neg);
        controller = dialog.findViewById(R.id.v_alertdialog);
        positive = dialog.findViewById(R.id.btn_pos);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick3();
                }
                dialog.dismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (correct != null) {
                    correct.onClick();
                }
                dialog.dismiss();
            }
        });
        if (hideButtons) {
            positive.setVisibility(View.GONE);
            controller.setVisibility(View.GONE);
        }
        return this;
    }

    public ConfirmDialogBuilder hidePositiveButton() {
        positive.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialogBuilder hideDescription() {
        description.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialogBuilder setDescription(String description) {
        // Appending an empty string turns a null argument into the text "null" instead of passing
        // null to setText.
        this.description.setText(description + "");
        return this;
    }

    public ConfirmDialogBuilder setNegativeText(String text) {
        negative.setText(text + "");
        return this;
    }

    public ConfirmDialogBuilder setNegativeListener(NegativeListener correct) {
        this.correct = correct;
        return this;
    }

    public ConfirmDialogBuilder setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public ConfirmDialogBuilder setPositiveText(String text) {
        positive.setText(text + "");
        return this;
    }

    public ConfirmDialogBuilder setTitle(String title) {
        // The title is made visible here, so a layout that starts with it hidden shows it only
        // after setTitle.
        this.title.setVisibility(View.VISIBLE);
        this.title.setText(title + "");
        return this;
    }

    public interface NegativeListener {
        public void onClick();
    }

    public interface PositiveListener {
        public void onClick3();
    }
}
