/*
 * Shows a preview video from a raw resource on a TextureVideoView and offers either to dismiss or
 * to open the AR screen. Playback starts in onCreate through handleIntent and again in each
 * onResume, and each start resets the view first. The activity is the view's listener and replays
 * when the view reports a reset. onDestroy stops and releases the player.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityArPreviewBinding;
import cc.popin.aladdin.assistant.view.TextureVideoView;
import cc.popin.aladdin.helloar.AladdinArActivity;

import com.luck.picture.lib.immersive.ImmersiveManage;

public class ArPreviewActivity extends BaseActivity implements View.OnClickListener, TextureVideoView.VideoListener2 {

    protected ActivityArPreviewBinding binding;


    /**
     * Stops before releasing; called from onDestroy once per screen.
     */
    private void releaseVideo() {
        if (binding.tvvMenu != null) {
            binding.tvvMenu.stop();
            binding.tvvMenu.release();
        }
    }

    /**
     * The intent is not read; this only starts playback.
     */
    private void handleIntent(Intent i) {
        startVideo();
    }

    private void setClickListeners() {
        binding.btnDismiss.setOnClickListener(this);
        binding.btnShow.setOnClickListener(this);
    }

    /**
     * Resets first so the view can play again on each onResume after onCreate; a failure is
     * printed and the view stays idle.
     */
    private void startVideo() {
        try {
            binding.tvvMenu.reset();
            binding.tvvMenu.playRawVideo(getBaseContext(), R.raw.arprewviewvideo, true);
            binding.tvvMenu.setListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ArPreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoStarted() {

    }


    @Override
    public void onVideoReset() {
        // Starts playback again whenever the view reports a reset, keeping the preview running.
        binding.tvvMenu.replay();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dismiss:
                finish();
                break;
            // Opens the AR activity and closes this preview, so pressing back there does not
            // return here.
            case R.id.btn_show:
                AladdinArActivity.start(context);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this, getColor(R.color.black_69), -1, true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ar_preview);
        setClickListeners();
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is still set after super.onDestroy, so the player can be stopped and
        // released here.
        releaseVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startVideo();
    }

}
