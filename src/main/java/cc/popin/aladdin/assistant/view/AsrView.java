/*
 * Voice input panel that inflates its layout through data binding and drives a mic animation.
 * startAsr and stopAsr post start and stop requests to a MicStreakAnimator bound to the voiceAnim
 * view, while release only logs.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.util.AppLog;
import app.util.MicStreakAnimator;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ViewAsrBinding;

public class AsrView extends FrameLayout {

    private ViewAsrBinding binding;

    private MicStreakAnimator asrController;

    /**
     * Delegates to the three-argument constructor, so init runs exactly once on either path.
     */
    public AsrView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        AppLog.debugTagged("AsrView", "init");
        // The animator needs the voiceAnim root from the inflated binding, so it is created only
        // after inflation.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_asr, this, true);
        asrController = new MicStreakAnimator(binding.voiceAnim.getRoot());
    }

    public AsrView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void release() {
        AppLog.debugTagged("AsrView", "releaseAsr");
    }

    public void startAsr() {
        asrController.postStart();
    }

    public void stopAsr() {
        asrController.postStop();
    }
}
