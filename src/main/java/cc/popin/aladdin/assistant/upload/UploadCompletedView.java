/*
 * Result panel shown after an image or clock upload, with a title, a subtitle and two text buttons
 * whose labels change with the outcome. Each show method makes the panel visible, relabels the
 * buttons, sets success and toggles the subtitle and the second button, because one instance is
 * reused across states. Callers attach click listeners once through the two setters and read
 * isSuccess to learn which outcome is showing.
 */
package cc.popin.aladdin.assistant.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cc.popin.aladdin.assistant.R;

public class UploadCompletedView extends LinearLayout {

    private TextView titleText;
    private TextView subtitleText;
    private TextView firstButton;
    private TextView secondButton;

    /**
     * Becomes true only through showUploadSuccess or showClockSuccess; the failure and
     * disconnected states set it back to false, so a listener can read the current outcome.
     */
    private boolean success = false;

    public boolean isSuccess() {
        return success;
    }

    public UploadCompletedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates into this view itself with attach set to true, so children are found on this. Both
     * constructors call it, so every field is assigned before any show method runs.
     */
    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.view_upload_complete, this, true);

        titleText = findViewById(R.id.tv_sync);
        subtitleText = findViewById(R.id.tv_sub);
        firstButton = findViewById(R.id.btn_first);
        secondButton = findViewById(R.id.btn_second);
    }

    /**
     * Image failure state: the first button offers a retry and the second a connect action, with
     * the failure title and tips.
     */
    public void showUploadFailed() {
        success = false;
        setVisibility(VISIBLE);
        firstButton.setText(R.string.try_again);
        secondButton.setText(R.string.connect_device);
        secondButton.setVisibility(VISIBLE);
        subtitleText.setVisibility(VISIBLE);
        titleText.setText(R.string.upload_image_failed);
        subtitleText.setText(R.string.upload_image_failed_tips);
    }

    public void showUploadSuccess() {
        success = true;
        setVisibility(VISIBLE);
        firstButton.setText(R.string.play_image);
        secondButton.setText(R.string.upload_continue);
        secondButton.setVisibility(VISIBLE);
        subtitleText.setVisibility(VISIBLE);
        titleText.setText(R.string.upload_image_success);
        subtitleText.setText(R.string.upload_image_success_tips);
    }

    /**
     * Clock success sets no subtitle text; it shows the second button with the clock continue
     * label.
     */
    public void showClockSuccess() {
        success = true;
        setVisibility(VISIBLE);
        firstButton.setText(R.string.play_image);
        secondButton.setText(R.string.upload_clock_continue);
        secondButton.setVisibility(VISIBLE);
        titleText.setText(R.string.upload_clock_image_success);
        // The other show methods make the subtitle visible again when they reuse the panel.
        subtitleText.setVisibility(GONE);
    }

    public UploadCompletedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Listeners sit on the button views rather than on a state, so they persist through every
     * later show call.
     */
    public void setFirstOnClickListener(View.OnClickListener listener) {
        firstButton.setOnClickListener(listener);
    }

    public void setSecondOnClickListener(View.OnClickListener listener) {
        secondButton.setOnClickListener(listener);
    }

    /**
     * Disconnected state reuses the two-button layout with the disconnect dialog strings.
     */
    public void showDisconnected() {
        success = false;
        setVisibility(VISIBLE);
        firstButton.setText(R.string.disconnect_dialog_cancel);
        secondButton.setText(R.string.disconnect_dialog_connect);
        secondButton.setVisibility(VISIBLE);
        subtitleText.setVisibility(VISIBLE);
        titleText.setText(R.string.disconnect_dialog_title);
        subtitleText.setText(R.string.disconnect_dialog_subtitle);
    }

    /**
     * Clock failure leaves only the title and the retry button; that button keeps whatever
     * listener was set earlier.
     */
    public void showClockFailed() {
        success = false;
        setVisibility(VISIBLE);
        firstButton.setText(R.string.try_again);
        // Same for the second button: later states that use it make it visible again.
        secondButton.setVisibility(GONE);
        titleText.setText(R.string.upload_clock_image_failed);
        subtitleText.setVisibility(GONE);
    }
}
