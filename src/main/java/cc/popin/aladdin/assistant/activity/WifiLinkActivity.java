/*
 * Hosts the Wi-Fi linking screen and swaps its content fragment whenever the network changes. With
 * Wi-Fi connected or a hotspot on, the connect fragment is shown and receives the IP from the
 * launching intent; otherwise the not-connected fragment is shown. A DeviceReceiver registered in
 * onCreate calls refreshFragment on network, Wi-Fi and hotspot events, and it is unregistered in
 * onDestroy.
 */
package cc.popin.aladdin.assistant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.NetworkUtils;

import cc.popin.aladdin.assistant.DeviceReceiver;
import cc.popin.aladdin.assistant.R;

import com.luck.picture.lib.immersive.ImmersiveManage;

import factory.FragmentFactory;

import prefs.Preferences;

public class WifiLinkActivity extends BaseActivity {

    private Context activityContext;
    private DeviceReceiver deviceReceiver;
    /**
     * Lets the first onWifiReady call be skipped, because onCreate has already shown the right
     * fragment.
     */
    private boolean firstLaunch = true;

    private void refreshFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        boolean wifiConnect = NetworkUtils.isWifiConnected(activityContext);

        Fragment fragment = null;
        if (wifiConnect || NetworkUtils.isWifiApEnabled(activityContext)) {
            fragment = FragmentFactory.create(manager, "WifiConnectFragment", linkIp);
        } else {
            fragment = FragmentFactory.create(manager, "WifiUnConnectFragment");
        }
        transaction.replace(R.id.fl_content, fragment);
        // commitAllowingStateLoss lets receiver callbacks replace the fragment even after the
        // activity state has been saved.
        transaction.commitAllowingStateLoss();
    }

    private void registerDeviceReceiver() {
        deviceReceiver = new DeviceReceiver();
        deviceReceiver.setListener(new DeviceReceiver.Listener() {
            @Override
            public void onNetworkChanged() {
                refreshFragment();
            }

            @Override
            public void onWifiStateChanged() {
                refreshFragment();
            }

            @Override
            public void onHotspotChanged() {
                refreshFragment();
            }

            @Override
            public void onWifiReady() {
                if (!firstLaunch) {
                    refreshFragment();
                }
                firstLaunch = false;
            }
        });

        registerReceiver(deviceReceiver, deviceReceiver.createIntentFilter());
    }

    /**
     * cachedIp is the address saved in Preferences and decides how back behaves. linkIp comes from
     * the intent extra with the same key and is read only in onCreate.
     */
    private String cachedIp;
    private String linkIp;

    public static void start(Context context) {
        Intent starter = new Intent(context, WifiLinkActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, activities above an existing instance are cleared and
        // that instance is reused instead of recreated, so onCreate does not run again for it.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        // Without a saved IP the activity just finishes; with one, the default back handling
        // applies.
        if (cachedIp == null) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersiveManage.immersiveAboveAPI19(this,getResources().getColor(R.color.color_FAC011), Color.WHITE, true);

        activityContext = this;

        cachedIp = Preferences.getString("IP_ADDRESS", null);
        linkIp = getIntent().getStringExtra("IP_ADDRESS");

        setContentView(R.layout.activity_wifi);
        refreshFragment();

        registerDeviceReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(deviceReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
