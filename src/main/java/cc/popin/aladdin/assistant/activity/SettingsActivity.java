/*
 * App settings screen with a back button and a key-tone switch. The switch starts from the
 * IS_KEY_TONE_OPEN preference, which defaults to true when unset. Each toggle logs the state,
 * stores it, and posts it as a FlagValue on the EventBus. The activity registers on the default
 * EventBus in onCreate and unregisters in onDestroy. A ResultEvent either toasts and closes on
 * success or shows an error. The title shows the version name up to the first underscore.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import account.AccountManager;

import app.common.RemoteControlStats;

import app.socket.FlagValue;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivitySettingsBinding;
import cc.popin.aladdin.assistant.view.SwitchView;
import cc.popin.aladdin.assistant.view.ToastUtils;

import com.luck.picture.lib.immersive.ImmersiveManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.Preferences;

/**
 * description: App设置界面
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySettingsBinding binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.ivBack.setOnClickListener(this);
        binding.flSwitch.setOnClickListener(this);
        initSwitch();
        // Splits on underscores and shows the first part; for example, the name "a_b" shows "a".
        final String[] bits = AladdinScreenApp.getVersionName().split("_");
        if (bits[0] != null) {
            binding.tvTitle.setText(bits[0]);
        }
    }

    private void initSwitch() {
        binding.swSwitch.setShadow(false);
        int colorOn = context.getResources().getColor(R.color.color_FAC011);
        int colorOff = context.getResources().getColor(R.color.color_FAC011);
        binding.swSwitch.setColor(colorOn, colorOff);
        // 获取开关状态，设置给开关
        boolean isKeyToneOpen = Preferences.getBoolean("IS_KEY_TONE_OPEN", true);
        // Sets the starting state from the stored preference before the listener is attached.
        binding.swSwitch.setOpened(isKeyToneOpen);
        // Each callback calls toggleSwitch first and then reads isOpened, so the value that is
        // logged, stored and posted is read after that call.
        binding.swSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onSwitchOff(SwitchView switchView) {
                switchView.toggleSwitch(false);
                RemoteControlStats.logKeyStrings(104, String.valueOf(binding.swSwitch.isOpened()), null);
                //将开关值存起来
                Preferences.putBoolean("IS_KEY_TONE_OPEN", binding.swSwitch.isOpened());
                // Delivered to every registered FlagValue subscriber, including this activity's
                // own handler, which does nothing.
                EventBus.getDefault().post(new FlagValue(binding.swSwitch.isOpened()));
            }

            @Override
            public void onSwitchOn(SwitchView switchView) {
                switchView.toggleSwitch(true);
                RemoteControlStats.logKeyStrings(104, String.valueOf(binding.swSwitch.isOpened()), null);
                Preferences.putBoolean("IS_KEY_TONE_OPEN", binding.swSwitch.isOpened());
                EventBus.getDefault().post(new FlagValue(binding.swSwitch.isOpened()));
            }
        });
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SettingsActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 按键音点击
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagValue value) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Success toasts and closes the screen, a failure shows a generic server error, and any other
     * outcome shows the event's own message. The loading indicator is dismissed in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountManager.ResultEvent event) {
        dismissLoading();
        if (event.isSuccess()) {
            ToastUtils.show(getString(R.string.logout_success));
            finish();
        } else if (event.isFailed()) {
            showMessageRes(R.string.server_error);
        } else {
            showMessage(event.getMessage());
        }
    }
}
