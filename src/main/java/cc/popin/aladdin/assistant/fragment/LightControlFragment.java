/*
 * Remote-control screen for a light: buttons and a five-area touch pad send numbered commands to
 * the connected device through SocketClient2, log key statistics, and vibrate on touch when key
 * tone is on. The fragment registers on EventBus in onCreate and unregisters in onDestroy. Connect
 * events refresh whether the energy and sleep row is shown, and flag events update the key tone
 * for both this fragment and the overlay. Commands go through sendLightCommand, which shows the
 * not-connected dialog instead of sending when there is no connection.
 */
package cc.popin.aladdin.assistant.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.BaseFragment;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.databinding.ActivityLightControlBinding;
import cc.popin.aladdin.assistant.view.LightOverlayView;

import app.common.RemoteControlStats;

import app.socket.FlagValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.client.EmptySession;
import app.client.SocketClient2;
import app.client.MessageFactory;

import dialog.ConnectTipDialog;

import app.socket.ConnectEvent;

import prefs.Preferences;

public class LightControlFragment extends BaseFragment
        implements View.OnClickListener, LightOverlayView.AreaClickedListener, View.OnTouchListener {

    private ActivityLightControlBinding binding;
    private ConnectTipDialog notConnectedDialog;
    /**
     * Starts true, is replaced by the stored IS_KEY_TONE_OPEN value in onCreateView and by later
     * FlagValue events, and gates vibration.
     */
    private boolean keyToneOpen = true;
    private Vibrator vibrator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.activity_light_control,
                container,
                false
        );
        context = getActivity();


        notConnectedDialog = new ConnectTipDialog(context);
        keyToneOpen = Preferences.getBoolean("IS_KEY_TONE_OPEN", true);
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Posted so both heights are measured after layout; a panel at least as tall as its
        // container is scaled to 90 percent, and the container is made visible only afterwards, so
        // the first frame shown already has its final scale.
        binding.lightPanel.post(new Runnable() {
            @Override
            public void run() {
                int lightPanelHeight = binding.lightPanel.getHeight();
                int lightControlHeight = binding.rlLightControl.getHeight();

                if (lightPanelHeight >= lightControlHeight) {
                    binding.lightPanel.setScaleX(0.9f);
                    binding.lightPanel.setScaleY(0.9f);
                }


                binding.rlLightControl.setVisibility(View.VISIBLE);
            }
        });

        binding.btnCloseLight.setOnClickListener(this);
        binding.btnOpenLight.setOnClickListener(this);
        binding.btnChangeLight.setOnClickListener(this);
        binding.tvNight.setOnClickListener(this);
        binding.tvLowEnergy.setOnClickListener(this);
        binding.tvSleepMode.setOnClickListener(this);
        binding.lightOverlay.setAreaClickedListener(this);

        // These touch listeners only vibrate and return false, so the click listeners above still
        // receive the same gestures.
        binding.btnCloseLight.setOnTouchListener(this);
        binding.btnOpenLight.setOnTouchListener(this);
        binding.btnChangeLight.setOnTouchListener(this);
        binding.tvNight.setOnTouchListener(this);
        binding.tvLowEnergy.setOnTouchListener(this);
        binding.tvSleepMode.setOnTouchListener(this);

        updateTwLightVisibility();
        return binding.getRoot();
    }

    private void logEvent(int clickEvent) {
        RemoteControlStats.logKeyEvent(clickEvent);
    }

    /**
     * Every light command passes this check; with no connection the dialog is shown and nothing is
     * sent.
     */
    private void sendLightCommand(int command) {
        if (!SocketClient2.getInstance().isConnected()) {
            notConnectedDialog.show();
            return;
        }
        EmptySession session = MessageFactory.remoteControlMessage(command);
        SocketClient2.getInstance().send(session);
    }

    private void setLabelSelected(TextView label, boolean isSelected) {
        if (isSelected) {
            label.setTextColor(getResources().getColor(R.color.color_black));
        } else {
            label.setTextColor(getResources().getColor(R.color.color_black));
        }
    }

    /**
     * Press and release only change labels and log stats, and the center area also swaps the panel
     * background, which onAreaReleased restores; only onAreaClicked sends commands.
     */
    @Override
    public void onAreaPressed(LightOverlayView.Area area) {
        switch (area) {

            case DOWN:
                setLabelSelected(binding.tvDarker, true);
                logEvent(59);
                break;
            case TOP:
                setLabelSelected(binding.tvBrighter, true);
                logEvent(58);
                break;
            case LEFT:
                setLabelSelected(binding.tvColder, true);
                logEvent(60);
                break;
            case RIGHT:
                setLabelSelected(binding.tvWarmer, true);
                logEvent(61);
                break;

            case CENTER:
                binding.lightPanel.setBackgroundResource(R.drawable.bg_light_panel_pressed);
                setLabelSelected(binding.tvLightAllOn, true);
                logEvent(62);
                break;
        }
    }

    @Override
    public void onAreaReleased(LightOverlayView.Area area) {
        switch (area) {

            case DOWN:
                setLabelSelected(binding.tvDarker, false);
                break;
            case TOP:
                setLabelSelected(binding.tvBrighter, false);
                break;
            case LEFT:
                setLabelSelected(binding.tvColder, false);
                break;
            case RIGHT:
                setLabelSelected(binding.tvWarmer, false);
                break;

            case CENTER:
                binding.lightPanel.setBackgroundResource(R.drawable.bg_light_panel_normal);
                setLabelSelected(binding.tvLightAllOn, false);
                break;
        }
    }

    @Override
    public void onAreaClicked(LightOverlayView.Area area) {
        switch (area) {

            case DOWN:
                sendLightCommand(33);
                break;
            case TOP:
                sendLightCommand(32);
                break;
            case LEFT:
                sendLightCommand(34);
                break;
            case RIGHT:
                sendLightCommand(35);
                break;

            case CENTER:
                sendLightCommand(36);
                break;
        }
    }

    /**
     * A 100 ms one-shot at the default amplitude (-1) on API 26 and up, and the older
     * duration-only call below that.
     */
    public void vibrateOnTouch() {
        if (keyToneOpen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                vibrator.vibrate(VibrationEffect.createOneShot(100, -1));

            } else {


                vibrator.vibrate(100);

            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Vibrates only on the first touch down, not on moves or release.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            vibrateOnTouch();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Most buttons send and then log a stat; since sendLightCommand only shows the dialog when
        // disconnected, their stats are logged even without a connection. The change button logs
        // before sending.
        switch (v.getId()) {
            case R.id.btn_close_light:


                sendLightCommand(39);
                logEvent(56);
                break;
            case R.id.btn_open_light:

                sendLightCommand(38);
                logEvent(57);
                break;
            case R.id.btn_change_light:

                RemoteControlStats.logKeyStrings(12, "1", "");
                sendLightCommand(31);
                break;
            case R.id.tv_night:

                sendLightCommand(37);
                logEvent(63);
                break;
            case R.id.tv_low_energy:

                // These two check the connection themselves and return early, so unlike the other
                // buttons their stats are logged only when connected.
                if (!SocketClient2.getInstance().isConnected()) {
                    notConnectedDialog.show();
                    return;
                }
                sendLightCommand(40);
                RemoteControlStats.logKeyStrings(96, "1", "");
                break;
            case R.id.tv_sleep_mode:

                if (!SocketClient2.getInstance().isConnected()) {
                    notConnectedDialog.show();
                    return;
                }
                sendLightCommand(41);
                RemoteControlStats.logKeyStrings(95, "1", "");
                break;
            case R.id.iv_device_connect:

                navigateTo(WifiLinkActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {

        updateTwLightVisibility();
    }

    /**
     * The row is shown only when connected and the device passes all three capability checks; &&
     * stops at the first false, so getDevice is only read once a connection exists.
     */
    private void updateTwLightVisibility() {
        if (SocketClient2.getInstance().isConnected()
                && SocketClient2.getInstance().getDevice().isTWLight()
                && SocketClient2.getInstance().getDevice().isServerVersionUpperV3()
                && SocketClient2.getInstance().getDevice().isLightVersionUpper1_2()) {
            binding.llLightEnergySleep.setVisibility(View.VISIBLE);
        } else {
            binding.llLightEnergySleep.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread; the new key tone state gates later vibrations here and is also
     * passed to the overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagValue event) {
        keyToneOpen = event.isEnabled();
        binding.lightOverlay.setKeyToneOpen(keyToneOpen);
    }

}
