/*
 * Progress panel for uploads, with a progress bar, a progress line built from a format string
 * resource, and a title. showUploadProgress fills in counts and percent for image uploads, while
 * showClockProgress also sets the title to the clock text and formats only the percent.
 */
package cc.popin.aladdin.assistant.upload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.popin.aladdin.assistant.R;

import java.util.Locale;

public class UploadingView extends LinearLayout {

    private ProgressBar progressBar;
    private TextView progressText;
    private TextView titleText;

    public UploadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates into this view itself; both constructors call it before any progress method can
     * run.
     */
    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.view_uploading, this, true);

        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.tv_progress);
        titleText = findViewById(R.id.tv_sync);
    }

    /**
     * @param uploading  正在上传的图片数量
     * @param totalCount 待上传的图片数量
     * @param progress   进度
     */

    public void showUploadProgress(int uploading, int totalCount, int progress) {
        // Math.min caps the current index at the total, so uploading 5 with totalCount 4 shows 4
        // of 4. The format receives current, total and percent in that order.
        progressBar.setProgress(progress);
        progressText.setText(String.format(Locale.getDefault(),
                getResources().getString(R.string.upload_progress), Math.min(uploading, totalCount), totalCount, progress));
    }

    public UploadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The title is set on every call; the same integer drives both the bar and the percent text.
     */
    public void showClockProgress(int progress) {
        titleText.setText(getContext().getString(R.string.uploading_clock_image));
        progressBar.setProgress(progress);
        progressText.setText(String.format(Locale.getDefault(),getResources().getString(R.string.upload_clock_progress),progress));
    }
}
