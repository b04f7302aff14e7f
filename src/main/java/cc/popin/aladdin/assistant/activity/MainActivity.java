/*
 * Hosts the app's four-tab main screen: a ViewPager fed by MainPagerAdapter, a bottom tab row, and
 * a toolbar whose icons and title updatePageUi rewrites for each page. onCreate reads the saved
 * device address and page index and may open the link or navigation screen on top. It then runs
 * initFragments, bindClickListeners and setupViewPager in that order, because the pager needs the
 * fragment array and the binding. Connection changes arrive as ConnectEvent through EventBus;
 * onEvent updates the connect icon and banner and, on a disconnect, reconnects to the address last
 * stored by connectToDevice. The mode field is shared with the adapter, which passes it to page
 * 0's ContainerFragment to switch between remote and light control.
 */
package cc.popin.aladdin.assistant.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.broadcast.BluetoothMonitorReceiver;
import cc.popin.aladdin.assistant.databinding.ActivityMainBinding;
import cc.popin.aladdin.assistant.fragment.ContainerFragment;
import cc.popin.aladdin.assistant.fragment.LightControlFragment;
import cc.popin.aladdin.assistant.fragment.WebActivity;
import cc.popin.aladdin.assistant.service.FCMService;
import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.socket.protocol.Version;
import cc.popin.aladdin.assistant.view.ConfirmDialogBuilder;
import cc.popin.aladdin.assistant.view.LoadingDialog;
import cc.popin.aladdin.assistant.view.SettingsPopupWindow;
import cc.popin.aladdin.mvvm.ui.activity.NavigationActivity;
import cc.popin.aladdin.qrcode.ActivityScannerCode;

import com.luck.picture.lib.immersive.ImmersiveManage;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.DateUtils;
import com.pelraren.gmsdk.connect.OpenSdkApi;

import account.AccountManager;
import app.push.PushTokenBinder;
import app.common.RemoteControlStats;
import app.common.UserIdManager;
import app.socket.ConnectEvent;
import app.client.SocketClient2;
import app.route.PageRouter;
import app.util.AppLog;
import app.util.BottomTabTitles;
import app.util.NetworkAddressUtils;
import factory.FragmentFactory;
import prefs.Preferences;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also the click listener for every toolbar and tab view bound in bindClickListeners; onClick
 * tells them apart by view id.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate by DataBindingUtil, and every UI method reaches its views through it, so
     * none of them may run before setContentView.
     */
    private ActivityMainBinding binding;
    /**
     * Loaded from the "IP_NAME" preference, which onConnect fills with the device name, and passed
     * to connectDevice as the connect code.
     */
    private String connectCode;
    /**
     * Last stored device host from "IP_ADDRESS"; a null value makes connectToDevice return without
     * connecting.
     */
    public String ipAddress;
    /**
     * Set in onEvent on each successful connect and not cleared when the device disconnects.
     */
    public Device connectedDevice;
    /**
     * Built in onCreate and shown as a dropdown under the add-device icon; its item clicks go to
     * refreshCurrentFragment.
     */
    private SettingsPopupWindow addDevicePopup;

    /**
     * Four pager fragments from FragmentFactory. getCount returns this length, and getItem serves
     * pages 1 to 3 from it while page 0 is built from the current mode.
     */
    private Fragment[] fragments;
    private MainPagerAdapter pagerAdapter;

    /**
     * True only for a new instance, so the timestamp logged in onCreate is sent once per activity
     * instance.
     */
    private boolean firstLaunch = true;

    // 1: remote control, 0: light control
    public int mode = 1;

    /**
     * Registered in initFragments for Bluetooth state, ACL connect and disconnect, and a custom
     * link-click action. onDestroy unregisters it, so the two calls must stay paired.
     */
    private BluetoothMonitorReceiver bluetoothReceiver;

    /**
     * One-based tab index taken from the launching intent's "index" extra, with -1 meaning none.
     * The pager uses pendingIndex - 1, so an index of 4 opens page 3.
     */
    private int pendingIndex = -1;

    /**
     * Logs whether notifications are enabled, then asks the user to turn them on at most once
     * across launches. The "IS_SHOW_NOTIFACATION" flag is cleared before the dialog is shown, so a
     * dismissed dialog never returns.
     */
    private void checkNotificationEnabled() {
        int enabled = NotificationManagerCompat.from(MainActivity.this).areNotificationsEnabled() ? 1 : 0;

        // Logged on every call, before the preference check can return early.
        RemoteControlStats.logKeyValue(178, String.valueOf(enabled));

        boolean isOpen = Preferences.getBoolean("IS_SHOW_NOTIFACATION", true);
        if (!isOpen) {
            return;
        }

        if (enabled == 0) {
            Preferences.putBoolean("IS_SHOW_NOTIFACATION", false);
            ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(context).build();
            dialog.setPositiveListener(new ConfirmDialogBuilder.PositiveListener() {
                @Override
                public void onClick3() {
                    // If starting the notification settings screen throws, for example because no
                    // activity handles the action, the catch opens the app's details page instead.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra("android.intent.extra.CHANNEL_ID", getApplicationInfo().uid);
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }
            }).setPositiveText(context.getString(R.string.request_notification_permission_fail)).setNegativeText(context.getString(R.string.request_notification_permission_success)).setTitle(context.getString(R.string.request_notification_permission)).setDescription(context.getString(R.string.request_notification_permission_step)).show();
        }
    }

    /**
     * Requests POST_NOTIFICATIONS at runtime, only on API 33 and above. It returns early when the
     * permission is already granted, so no system prompt appears.
     */
    private void requestPostNotificationsPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) { // 检查 Android 版本
            RxPermissions rxPermissions = new RxPermissions(activity);
            boolean isGranted = rxPermissions.isGranted(android.Manifest.permission.POST_NOTIFICATIONS);

            if (isGranted) {
                return;
            }

            rxPermissions.request(android.Manifest.permission.POST_NOTIFICATIONS).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean granted) {
                    granted.booleanValue();
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    /**
     * Picks the check by API level. Version 33 and above asks for the runtime permission; older
     * versions check whether notifications are enabled and may show the settings dialog.
     */
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            requestPostNotificationsPermission(this);
        } else {
            checkNotificationEnabled();
        }
    }

    /**
     * Created in setupViewPager, and onEvent shows the connect-success message through it.
     */
    private LoadingDialog tipView;

    /**
     * Starts a connection through the SDK singleton; from is passed along as the source value. A
     * successful connect stores the device host and name, so the next disconnect handled in
     * onEvent reconnects to that device.
     */
    private void connectToDevice(String ipAddress, String connectCode, int from) {
        if (ipAddress == null) return;

        OpenSdkApi.getInstance().connectDevice(ipAddress, connectCode, from, 30913, new SocketClient2.ConnectListener() {
            @Override
            public void onConnect(Version version) {
                PushTokenBinder.reportConnect(SocketClient2.getInstance().getDevice().getName());
                // onCreate and onEvent read these two keys back as ipAddress and connectCode.
                Preferences.putString("IP_ADDRESS", SocketClient2.getInstance().getDevice().getHost());
                Preferences.putString("IP_NAME", SocketClient2.getInstance().getDevice().getName());
            }

            @Override
            public void onDisconnect() {

            }
        });
    }

    /**
     * Tries two vendor security-app packages in turn, starts the first one found and returns its
     * launch intent. If neither is installed, it builds an app-details settings intent but does
     * not start it; the NEW_TASK flag lets that intent start from a non-Activity context.
     */
    public static Intent openPhoneSecuritySettings(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.iqoo.secure");
        if (intent != null) {
            context.startActivity(intent);
            return intent;
        }

        intent = context.getPackageManager().getLaunchIntentForPackage("com.oppo.safe");
        if (intent != null) {
            context.startActivity(intent);
            return intent;
        }

        intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);

        return intent;
    }

    /**
     * Also shows the treasure-tab badge until page 1 has been opened once, because updatePageUi
     * sets "is_show_main_badge" there.
     */
    private void initFragments() {
        boolean isShowRedMark = Preferences.getBoolean("is_show_main_badge", false);
        if (!isShowRedMark) {
            binding.ivMainTreasureBadge.setVisibility(View.VISIBLE);
        }
        // Fixed at four entries; the tab ids in onClick and updateTabSelection use indices 0 to 3
        // to match.
        fragments = new Fragment[4];
        fragments[0] = FragmentFactory.create(getSupportFragmentManager(), "ContainerFragment");
        fragments[1] = FragmentFactory.create(getSupportFragmentManager(), "SettingDetailFragment");
        fragments[2] = FragmentFactory.create(getSupportFragmentManager(), "RemolessServiceClosedFragment");
        fragments[3] = FragmentFactory.create(getSupportFragmentManager(), "AboutFragment");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction("aladdin.intent.action.LINKCLICK");
        bluetoothReceiver = new BluetoothMonitorReceiver();
        registerReceiver(bluetoothReceiver, intentFilter);
    }

    /**
     * Every listener is this activity, so all these clicks arrive in onClick and are told apart by
     * view id.
     */
    private void bindClickListeners() {
        binding.tvTitle.setOnClickListener(this);
        binding.ivDeviceConnect.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);
        binding.llRemote.setOnClickListener(this);
        binding.llTreasure.setOnClickListener(this);
        binding.llSpeaker.setOnClickListener(this);
        binding.llAladdin.setOnClickListener(this);
        binding.ivLogout.setOnClickListener(this);
        binding.ivQrScan.setOnClickListener(this);
    }

    /**
     * Must run after initFragments, because the adapter's getCount reads fragments.length.
     */
    private void setupViewPager() {
        // Tapping the disconnect banner opens the Wi-Fi link screen.
        binding.rlDisconnectSnackBar.setOnClickListener(this::openWifiLinkPage);

        binding.llRemote.setSelected(true);

        tipView = new LoadingDialog(this);
        // The connect icon starts from the current socket state; later changes come from onEvent.
        if (SocketClient2.getInstance().isConnected()) {
            binding.ivDeviceConnect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_device_connect_success));
        } else {
            binding.ivDeviceConnect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_device_connect_fail));
        }

        int[] location = new int[2];
        getWindow().findViewById(Window.ID_ANDROID_CONTENT).getLocationInWindow(location);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // Keeps two pages on each side of the current one alive. From page 0 that means pages 1
        // and 2, so only page 3 can be torn down.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, whether by swipe or by tab click, goes through updatePageUi.
                updatePageUi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A launching index takes precedence. Otherwise only a saved index of 2 is restored, and
        // any other saved page starts on page 0. For example, an index extra of 3 selects page 2
        // whatever was saved.
        int index = Preferences.getInt("MAIN_LST_INDEX", -1);

        if (pendingIndex != -1) {
            binding.viewPager.setCurrentItem(pendingIndex - 1, true);
            updatePageUi(pendingIndex - 1);
        } else if (index == 2 && pagerAdapter.getCount() > 2) {
            binding.viewPager.setCurrentItem(2, true);
            updatePageUi(2);
        }

        // Prompt disconnection.
        if (!SocketClient2.getInstance().isConnected() && binding.viewPager.getCurrentItem() < 2) {
            showSnackBar(getString(R.string.device_disconnect_snack_bar));
        }
    }

    /**
     * Returns true only when connected to a device whose server version is below V2, after showing
     * a one-button notice; onClick then leaves mode unchanged. It returns false when disconnected,
     * so the switch goes ahead.
     */
    private boolean checkServerVersion() {
        boolean isDialogShow = false;

        if (!SocketClient2.getInstance().isConnected()) {
            return isDialogShow;
        }
        if (SocketClient2.getInstance().getDevice().isServerVersionLowerV2()) {
            new ConfirmDialogBuilder(context).build().setPositiveListener(new ConfirmDialogBuilder.PositiveListener() {
                @Override
                public void onClick3() {

                }
            }).setNegativeText(context.getString(R.string.shut_down_ensure))
                    .setDescription(context.getString(R.string.setting_detail_version_not_consistent))
                    .hidePositiveButton()
                    .show();

            isDialogShow = true;
        }
        return isDialogShow;
    }

    private void openWifiLinkPage(View v) {
        Intent intent = new Intent(context, WifiLinkActivity.class);
        context.startActivity(intent);
        RemoteControlStats.logKeyEvent(40);
    }

    private void refreshCurrentFragment(int index) {
        Fragment currentFragment = pagerAdapter.getCurrentFragment();
    }

    /**
     * Called 300 ms after a connect. For the three device types checked here, the mode switch is
     * hidden, and if light mode is active, performClick runs onClick's switch branch to return to
     * remote mode. Other devices show the switch only on page 0.
     */
    private void updateSwitchVisibility(Device device) {
        boolean isHomePage = (binding.viewPager.getCurrentItem() == 0);
        if (device.isZ6Popar() || device.isAladdinVase() || device.isColin()) {
            binding.ivSwitch.setVisibility(View.GONE);
            if (mode == 0) {
                binding.ivSwitch.performClick();
            }
        } else if (isHomePage) {
            binding.ivSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * openPhoneSecuritySettings already starts a vendor app when it finds one. Only its unstarted
     * app-details fallback, recognised by its action, is started here, so nothing opens twice.
     */
    private void openPermissionSettings() {
        Intent intent = openPhoneSecuritySettings(MainActivity.this);
        if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(intent.getAction())) {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK needs no handling. Request 100 is the QR scanner started from
        // onClick, which reports a scan with result code 200.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {

        } else if (requestCode == 100 && resultCode == 200) {
            if (data != null) {
                String codeStr = data.getStringExtra("codeStr");
                String fixUrl = codeStr.replace("/#", "");
                Uri uri = Uri.parse(fixUrl);
                String token = uri.getQueryParameter("token");
                // A code without a token is shown as a web page using the unmodified string. A
                // token goes to login when signed out, or to the "qr_confirm" route with the
                // account's email and access token when signed in.
                if (TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(MainActivity.this, WebActivity.class);
                    intent.putExtra("web_title", "コード");
                    intent.putExtra("web_url", codeStr);
                    startActivity(intent);
                } else {
                    if (!AccountManager.getInstance().isLoggedIn()) {
                        LoginActivity.startWithToken(context, token);
                    } else {
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("email", AccountManager.getInstance().getEmail());
                            map.put("accessToken", AccountManager.getInstance().getAccessToken());
                            map.put("qrToken", token);
                            PageRouter.openPage(context, "qr_confirm", map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while light control is current, either as its own fragment or as page
        // 0 in mode 0; every other page gets the default behaviour.
        Fragment currentFragment = pagerAdapter.getCurrentFragment();
        if (currentFragment instanceof LightControlFragment || (currentFragment instanceof ContainerFragment && mode == 0)) {
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        Fragment currentFragment = pagerAdapter.getCurrentFragment();
        switch (v.getId()) {
            case R.id.iv_add_device: {
                // Opening the add-device popup permanently hides the first-bind hint through
                // "FIRST_ADD".
                Preferences.putBoolean("FIRST_ADD", false);
                binding.ivFirstBind.setVisibility(View.INVISIBLE);
                // An x offset of buttonWidth/2 - popupWidth places the popup's right edge at the
                // button's centre. A 300 px popup under a 48 px button gets x = -276.
                addDevicePopup.showAsDropDown(binding.ivAddDevice, -addDevicePopup.getWidth() + binding.ivAddDevice.getWidth() / 2, 0);
                break;
            }

            case R.id.iv_qr_scan: {
                startActivityForResult(new Intent(this, ActivityScannerCode.class), 100);
                break;
            }

            case R.id.iv_device_connect: {
                navigateClearTop(WifiLinkActivity.class);
                break;
            }

            case R.id.ll_remote: {
                // Tab clicks only move the pager; onPageSelected then runs updatePageUi.
                binding.viewPager.setCurrentItem(0);
                break;
            }

            case R.id.ll_treasure: {
                binding.viewPager.setCurrentItem(1);
                break;
            }

            case R.id.ll_spaker: {
                binding.viewPager.setCurrentItem(2);
                break;
            }

            case R.id.ll_aladdin: {
                binding.viewPager.setCurrentItem(3);
                break;
            }

            case R.id.iv_switch: {
                // Switching from remote to light runs the server version check first and stops
                // without changing mode if a dialog was shown. Switching from light to remote
                // happens at once.
                if (mode == 1) {
                    if (checkServerVersion()) {
                        RemoteControlStats.logKeyEvent(55);
                        return;
                    } else {
                        RemoteControlStats.logKeyEvent(54);
                    }

                    binding.tvTitle.setCompoundDrawables(null, null, null, null);
                    binding.tvTitle.setText(AladdinScreenApp.getInstance().getString(R.string.main_top_light));
                    binding.ivSwitch.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_switch_light));
                } else if (mode == 0) {
                    binding.tvTitle.setCompoundDrawables(null, null, null, null);
                    binding.tvTitle.setText(AladdinScreenApp.getInstance().getString(R.string.main_top_remote));
                    binding.ivSwitch.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_switch_remote));
                }
                // Any value other than 0 becomes 0, and 0 becomes 1.
                mode = mode != 0 ? 0 : 1;

                // This makes the adapter call getItemPosition for live pages, which hands the new
                // mode to the existing ContainerFragment instead of rebuilding it.
                pagerAdapter.notifyDataSetChanged();

                break;
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Read before super.onCreate so the redirects below can use it; pendingIndex stays -1 when
        // the extra is absent.
        if (getIntent() != null && getIntent().getIntExtra("index", -1) != -1) {
            pendingIndex = getIntent().getIntExtra("index", -1);
        }

        ipAddress = Preferences.getString("IP_ADDRESS", null);
        connectCode = Preferences.getString("IP_NAME", null);
        int index = Preferences.getInt("MAIN_LST_INDEX", -1);
        // With no launch index, a last page other than 2 and no connection, the Wi-Fi link screen
        // opens on top. An index of 4 opens that screen when disconnected, or the navigation
        // screen when connected. In every case this activity still finishes its setup below.
        if (pendingIndex == -1 && index != 2 && !SocketClient2.getInstance().isConnected()) {
            navigateSingleTop(this, WifiLinkActivity.class);
        } else if (pendingIndex == 4 && !SocketClient2.getInstance().isConnected()) {
            navigateSingleTop(this, WifiLinkActivity.class);
        } else if (pendingIndex == 4 && SocketClient2.getInstance().isConnected()) {
            navigateSingleTop(this, NavigationActivity.class);
        }

        String token = Preferences.getString("FIREBASE_PUSH_TOKEN", null);
        AppLog.errorTagged("updateFCMToken: token, ", token == null ? "" : token);
        AppLog.errorTagged("updateFCMToken: uid, ", UserIdManager.getUserId(AladdinScreenApp.getInstance()) != null ? UserIdManager.getUserId(AladdinScreenApp.getInstance()) : "");

        super.onCreate(savedInstanceState);

        startService(new Intent(this, FCMService.class));
        RemoteControlStats.logKeyStrings(105, String.valueOf(Preferences.getBoolean("IS_KEY_TONE_OPEN", true)), null);

        ImmersiveManage.immersiveAboveAPI19(this, Color.WHITE, Color.WHITE, true);
        // The binding must exist before any view access below, since initFragments,
        // bindClickListeners and setupViewPager all use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        addDevicePopup = new SettingsPopupWindow(context);

        // Registered here and unregistered in onDestroy; connection events reach onEvent on the
        // main thread.
        EventBus.getDefault().register(this);

        addDevicePopup.setOnItemClickListener(position -> refreshCurrentFragment(position));

        if (firstLaunch) {
            RemoteControlStats.logKeyStrings(48, DateUtils.timeStamp2Date(System.currentTimeMillis(), null), null);
            firstLaunch = false;
        }

        initFragments();

        bindClickListeners();

        setupViewPager();

        checkNotificationPermission();

        // Reports with no device name at startup; onConnect and onEvent later report the connected
        // device's name.
        PushTokenBinder.reportConnect(null);

        // Logs the network broadcast address two seconds after setup; a lookup failure only prints
        // the stack trace.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.e("BroadcastAddressUtils:", NetworkAddressUtils.getBroadcastAddress(AladdinScreenApp.getInstance()).getHostAddress());
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in onCreate and initFragments.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(bluetoothReceiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        // Reads the device from the socket client rather than from the event, and ignores the
        // event when there is no device.
        Device device = SocketClient2.getInstance().getDevice();
        if (device == null) return;
        String deviceName = device.getName();
        String deviceDesc = device.getHost();
        int from = device.getFrom();

        if (event.isConnected()) {
            connectedDevice = device;
            PushTokenBinder.reportConnect(device.getName());

            // Connections whose from value is -1 are not logged.
            if (from != -1) {
                RemoteControlStats.logKeyStrings4(from, deviceName, "1", deviceDesc);
            }

            binding.rlDisconnectSnackBar.setVisibility(View.GONE);
            binding.ivDeviceConnect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_device_connect_success));
            if (deviceName != null) {
                tipView.showSuccess(deviceName + " " + getString(R.string.connect_success));
            } else {
                tipView.showSuccess(getString(R.string.device_living_room) + " " + getString(R.string.connect_success));
            }

            // The switch check runs 300 ms after the connect event.
            binding.viewPager.postDelayed(() -> updateSwitchVisibility(device), 300);

        } else {
            // The banner appears only on pages 0 and 1, matching updatePageUi; pages 2 and 3 never
            // show it.
            int pos = binding.viewPager.getCurrentItem();
            if (pos < 2) {
                showSnackBar(getString(R.string.device_disconnect_snack_bar));
            }
            if (event.isConnectingException()) {
                RemoteControlStats.logKeyStrings4(from, deviceName, "0", deviceDesc);
            }
            binding.ivDeviceConnect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_device_connect_fail));
            // Re-reads the stored target that the last successful onConnect wrote and tries to
            // reconnect with source 103. With nothing stored, no attempt is made, and each further
            // disconnect event repeats this.
            ipAddress = Preferences.getString("IP_ADDRESS", null);
            connectCode = Preferences.getString("IP_NAME", null);
            if (ipAddress != null) {
                SocketClient2.getInstance().setSource(103);
                connectToDevice(ipAddress, connectCode, 103);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the same one-based index as onCreate but applies it at once, because the pager
        // already exists. It is reached through launchWithIndex's CLEAR_TOP | SINGLE_TOP flags.
        if (intent != null && intent.getIntExtra("index", -1) != -1) {
            pendingIndex = intent.getIntExtra("index", -1);
            binding.viewPager.setCurrentItem(pendingIndex - 1, true);
            updatePageUi(pendingIndex - 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On API 31 (S) and above the message names the Bluetooth permission; older versions name
        // location.
        String tip = getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? R.string.request_blue_permission : R.string.request_location_permission);
        String goSetting = getString(R.string.permission_setting);

        // The result is decided from the current grant state and shouldShowRequestPermissionRationale,
        // not from requestCode or grantResults. A denied permission without rationale is read as a
        // refusal, and the dialog then leads to settings.
        boolean btPermissionFail = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN) ? true : false;
        // For example, on API 30 with coarse location denied and no rationale, this is true, and
        // the dialog's positive button runs openPermissionSettings.
        boolean locationPermissionFail = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? false : ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean permissionFail = (btPermissionFail || locationPermissionFail) ? true : false;

        if (permissionFail) {
            // Show the alert dialog
            new ConfirmDialogBuilder(this).build().setDescription(tip).setPositiveListener(MainActivity.this::openPermissionSettings).setPositiveText(goSetting).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clears all four tabs, then selects the one for index; an index outside 0 to 3 leaves none
     * selected.
     */
    public void updateTabSelection(int index) {
        binding.llRemote.setSelected(false);
        binding.llTreasure.setSelected(false);
        binding.llSpeaker.setSelected(false);
        binding.llAladdin.setSelected(false);

        switch (index) {
            case 0:
                binding.llRemote.setSelected(true);
                break;

            case 1:
                binding.llTreasure.setSelected(true);
                break;

            case 2:
                binding.llSpeaker.setSelected(true);
                break;

            case 3:
                binding.llAladdin.setSelected(true);
                break;
        }
    }

    /**
     * Stores the pager's current item, not pos, as the page that setupViewPager restores and
     * onCreate checks.
     */
    private void updatePageUi(int pos) {
        Preferences.putInt("MAIN_LST_INDEX", binding.viewPager.getCurrentItem());
        updateTabSelection(pos);
        boolean hasConnect = SocketClient2.getInstance().isConnected();

        if (pos < 2 && !hasConnect) {
            showSnackBar(getString(R.string.device_disconnect_snack_bar));
        } else {
            binding.rlDisconnectSnackBar.setVisibility(View.GONE);
        }

        // Resets the toolbar icons to a base state; each page case below then turns on what it
        // needs.
        binding.ivFirstBind.setVisibility(View.GONE);
        binding.ivSwitch.setVisibility(View.GONE);
        binding.ivAddDevice.setVisibility(View.GONE);
        binding.ivDeviceConnect.setVisibility(View.VISIBLE);
        binding.ivLogout.setVisibility(View.GONE);

        switch (pos) {
            case 0: {
                // On page 0 the switch shows only when connected to a device outside the three
                // types that updateSwitchVisibility hides it for.
                if (SocketClient2.getInstance().isConnected() && !SocketClient2.getInstance().getDevice().isZ6Popar() && !SocketClient2.getInstance().getDevice().isAladdinVase() && !SocketClient2.getInstance().getDevice().isColin()) {
                    binding.ivSwitch.setVisibility(View.VISIBLE);
                }

                binding.ivQrScan.setVisibility(View.GONE);
                binding.tvTitle.setCompoundDrawables(null, null, null, null);
                binding.tvTitle.setText(new BottomTabTitles().tabTitles[pos]);

                if (mode == 1) {
                    RemoteControlStats.logKeyEvent(97); // 遥控器
                    binding.tvTitle.setText(AladdinScreenApp.getInstance().getString(R.string.main_top_remote));
                    binding.tvTitle.setCompoundDrawables(null, null, null, null);
                } else if (mode == 0) {
                    RemoteControlStats.logKeyEvent(54); // 遥控灯光
                    binding.tvTitle.setCompoundDrawables(null, null, null, null);
                    binding.tvTitle.setText(AladdinScreenApp.getInstance().getString(R.string.main_top_light));
                }
                break;
            }

            case 1: {
                RemoteControlStats.logKeyEvent(49); // 宝箱
                // Opening page 1 marks the treasure badge as seen, so initFragments no longer
                // shows it.
                Preferences.putBoolean("is_show_main_badge", true);
                if (binding.ivMainTreasureBadge.getVisibility() == View.VISIBLE) {
                    binding.ivMainTreasureBadge.setVisibility(View.GONE);
                }

                binding.ivQrScan.setVisibility(View.GONE);
                binding.tvTitle.setCompoundDrawables(null, null, null, null);
                binding.tvTitle.setText(new BottomTabTitles().tabTitles[pos]);

                break;
            }

            case 2: {
                binding.ivQrScan.setVisibility(View.GONE);
                binding.ivDeviceConnect.setVisibility(View.GONE);
                binding.tvTitle.setCompoundDrawables(null, null, null, null);
                binding.tvTitle.setText(new BottomTabTitles().tabTitles[pos]);
                break;
            }

            case 3: {
                binding.ivDeviceConnect.setVisibility(View.GONE);
                binding.tvTitle.setCompoundDrawables(null, null, null, null);
                binding.tvTitle.setText(new BottomTabTitles().tabTitles[pos]);
                RemoteControlStats.logKeyEvent(53); // 关于
                // Only page 3 shows the QR scan icon, whose result arrives in onActivityResult as
                // request 100.
                binding.ivQrScan.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * A layout banner rather than a timed message: it stays until onEvent or updatePageUi hides
     * it.
     */
    private void showSnackBar(String text) {
        binding.tvDisconnectSnackBar.setText(text);
        binding.rlDisconnectSnackBar.setVisibility(View.VISIBLE);
    }

    /**
     * The index is one-based, so 1 opens page 0. CLEAR_TOP with SINGLE_TOP reuses a running
     * instance through onNewIntent.
     */
    public static void launchWithIndex(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Supplies fragments to the pager and tracks the one on screen, which onClick and
     * onBackPressed read.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private Fragment currentFragment;

        public MainPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Null until the pager first calls setPrimaryItem.
         */
        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Page 0 is built with the mode current at creation; later mode changes reach it
                // through getItemPosition.
                return ContainerFragment.newInstance(mode);
            }

            return fragments[position];
        }

        /**
         * The default result keeps every page in place, so a mode change only calls switchFragment
         * on the existing ContainerFragment.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            if (object instanceof ContainerFragment) {
                ((ContainerFragment) object).switchFragment(mode);
            }

            return super.getItemPosition(object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (Fragment) object;

            super.setPrimaryItem(container, position, object);
        }
    }


}
