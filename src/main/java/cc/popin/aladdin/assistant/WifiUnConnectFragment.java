/*
 * Shown when the phone has no usable WiFi: one button opens the system WiFi settings and another
 * closes the hosting WifiLinkActivity. Each click logs a stats key before acting.
 */
package cc.popin.aladdin.assistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.common.RemoteControlStats;

import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.databinding.ActivityWifiUnconnectBinding;

public class WifiUnConnectFragment extends Fragment implements View.OnClickListener {

    private ActivityWifiUnconnectBinding binding;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_wifi_unconnect, container, false);
        // Stored so onClick can cast it to WifiLinkActivity; the fragment must be hosted by that
        // activity.
        context = getActivity();
        bindListeners();
        return binding.getRoot();
    }

    private void bindListeners() {
        binding.wifiButton.setOnClickListener(this);
        binding.bgImage.setOnClickListener(this);
    }

    private void openWifiSettings(){
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);//WIFI设置界面
        // Leaves this screen in place, so it is still shown when the user returns from settings.
        startActivity(intent);
    }

    /**
     * 1连接wifi，2取消
     */
    @Override
    public void onClick(View v) {
        // Stats key 1 is logged for the WiFi button and key 2 for the close action, each with
        // value "1".
        switch (v.getId()) {
            case R.id.btn_link_to_wifi: {
                RemoteControlStats.logKeyStrings(1, "1", "");
                openWifiSettings();
            }
            break;

            case R.id.remote_controller_right: {
                RemoteControlStats.logKeyStrings(2, "1", "");
                ((WifiLinkActivity) context).finish();
            }
            break;
        }
    }
}
