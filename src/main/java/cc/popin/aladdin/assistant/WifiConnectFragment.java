/*
 * Searches the local network for devices, lists each one by IP, and connects to one either when
 * the user taps a list entry or when they type an IP into a floating editor. onCreateView builds
 * the handler and dialog, then sets up the list, then starts the first search; that order matters
 * because searchDevices uses timeoutHandler, devicesByIp and deviceAdapter. A successful connect
 * from either path saves the device host and name to Preferences and marks its entry connected. It
 * then hides the dialog, finishes WifiLinkActivity and opens MainActivity. Disconnect events from
 * EventBus clear every connected flag in the list.
 */
package cc.popin.aladdin.assistant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.client.SocketClient2;
import app.common.RemoteControlStats;
import app.push.PushTokenBinder;
import app.socket.ConnectEvent;
import app.util.AppLog;
import app.util.NetworkUtils;

import cc.popin.aladdin.assistant.activity.MainActivity;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.adapter.GimiDeviceAdapter;
import cc.popin.aladdin.assistant.databinding.ActivityWifiConnectBinding;
import cc.popin.aladdin.assistant.search.entity.ScreenSearch;
import cc.popin.aladdin.assistant.socket.protocol.Version;
import cc.popin.aladdin.assistant.view.LoadingDialog;
import cc.popin.aladdin.assistant.view.floatingeditor.FloatEditorActivity;
import cc.popin.aladdin.assistant.view.floatingeditor.FloatEditorConfig;
import cc.popin.aladdin.assistant.view.floatingeditor.FloatEditorListener;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelraren.gmsdk.connect.OpenSdkApi;

import validation.MacValidator;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.Preferences;

public class WifiConnectFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Found devices keyed by IP, so a later report for the same IP replaces the earlier entry; the
     * adapter is always refreshed from values().
     */
    private HashMap<String, ScreenSearch> devicesByIp;
    /**
     * Runs on the main looper; what 0 is posted 3 s after a search starts and swaps the list for
     * the "no device" layout unless a device arrives first.
     */
    private Handler timeoutHandler;
    private GimiDeviceAdapter deviceAdapter;
    private ActivityWifiConnectBinding binding;
    /**
     * Every IP reported during the current search, cleared at the start of each search; it decides
     * whether a report is new.
     */
    public HashSet<String> foundIps = new HashSet<>();
    /**
     * Last IP typed into the editor, used only for the stats logged on disconnect; it stays null
     * if the user never typed one.
     */
    private String connectingIp;
    private LoadingDialog searchDialog;

    /**
     * Stores the IP under "IP_ADDRESS" in the arguments; onCreateView reads these arguments, so
     * the fragment should be created here.
     */
    public static WifiConnectFragment newInstance(String ip) {
        WifiConnectFragment fragment = new WifiConnectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("IP_ADDRESS", ip);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupDeviceList() {
        binding.deviceList.setLayoutManager(new LinearLayoutManager(activity));
        devicesByIp = new HashMap<>();
        // The adapter gets a live view of the map's values, but it is still told to refresh
        // through updateDevices after each change.
        deviceAdapter = new GimiDeviceAdapter(activity, devicesByIp.values(), new SocketClient2.ConnectListener() {
            @Override
            public void onConnect(Version v) {
                PushTokenBinder.reportConnect(SocketClient2.getInstance().getDevice().getName());
                refreshConnectionState();
                Preferences.putString("IP_ADDRESS", SocketClient2.getInstance().getDevice().getHost());
                Preferences.putString("IP_NAME", SocketClient2.getInstance().getDevice().getName());
                // Only the first entry whose IP equals the connected host is flagged.
                for (ScreenSearch search : devicesByIp.values()) {
                    if (search.getIpAddress().equals(SocketClient2.getInstance().getDevice().getHost())) {
                        search.setConnected(true);
                        break;
                    }
                }
                searchDialog.requestHide();
                ((WifiLinkActivity) activity).finish();
                navigateTo(MainActivity.class);
                deviceAdapter.updateDevices(devicesByIp.values());
            }

            @Override
            public void onDisconnect() {
            }
        });
        binding.deviceList.setAdapter(deviceAdapter);
    }

    /**
     * Clears the previous results and starts a new SDK search, with a 3 s fallback to the empty
     * layout; any exception is printed and swallowed.
     */
    private void searchDevices() {
        try {
            if (NetworkUtils.isWifiConnected(activity)) {
                // On Android P and later the SSID label is hidden instead of read from
                // NetworkInfo.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.ssidText.setVisibility(View.INVISIBLE);
                } else {
                    showWifiSsid();
                }
            } else if (NetworkUtils.isWifiApEnabled(activity)) {
                binding.ssidText.setVisibility(View.INVISIBLE);
            }
            foundIps.clear();
            devicesByIp.clear();
            deviceAdapter.updateDevices(devicesByIp.values());
            timeoutHandler.sendEmptyMessageDelayed(0, 3000);
            OpenSdkApi.getInstance().searchDeviceByGimi(new OpenSdkApi.OnSearchListener() {

                // Belongs to this one listener, so each search starts with it false.
                boolean searchedNewOne = false;

                @Override
                public void onSearchFinish() {
                    // Once any device has arrived, the finish callback leaves the list as it is.
                    if (searchedNewOne) {
                        return;
                    }
                    RemoteControlStats.logKeyStrings(5, "0", "");
                    // Reaching here means no device was reported, so the count shown is
                    // foundIps.size(), normally zero.
                    binding.totalNumberText.setText(activity.getResources().getQuantityString(R.plurals.wifi_connect_device_total_number,
                            foundIps.size(), foundIps.size()));
                    binding.deviceList.setVisibility(View.GONE);
                    binding.unconnectLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSearchedNewOne(ScreenSearch search) {
                    searchedNewOne = true;
                    // Cancels the pending 3 s timeout so the list is not replaced by the empty
                    // layout.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    RemoteControlStats.logKeyStrings(5, "1", "");
                    // Guards against a report that arrives when the map is unset.
                    if (null == devicesByIp) {
                        return;
                    }
                    boolean duplicateWithInvalidMac = foundIps.contains(search.getIpAddress()) && !MacValidator.isValid(search.getMac());
                    if (!foundIps.contains(search.getIpAddress()) || duplicateWithInvalidMac) {
                        foundIps.add(search.getIpAddress());
                        ScreenSearch newSearch = new ScreenSearch(search.getPid(), search.getZipcode(), search.getIpAddress(), search.getModel(), search.getMac(), search.getName());
                        // Marks the entry connected when the socket is already linked to this IP,
                        // so the current device shows as connected right after a search.
                        if (SocketClient2.getInstance().isConnected() && SocketClient2.getInstance().getDevice().getHost().equals(search.getIpAddress())) {
                            newSearch.setConnected(true);
                        }
                        devicesByIp.put(search.getIpAddress(), newSearch);
                        deviceAdapter.updateDevices(devicesByIp.values());
                        // The count comes from the adapter, i.e. the number of distinct IPs in the
                        // map.
                        binding.totalNumberText.setText(activity.getResources().getQuantityString(R.plurals.wifi_connect_device_total_number,
                                deviceAdapter.getItemCount(), deviceAdapter.getItemCount()));
                        binding.deviceList.setVisibility(View.VISIBLE);
                        binding.unconnectLayout.setVisibility(View.GONE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    private void bindListeners() {
        // throttleFirst lets one tap through and drops any further taps within the next second, so
        // a burst of taps starts only one search.
        RxView.clicks(binding.researchButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) {
                        RemoteControlStats.logKeyStrings(4, "", "");
                        searchDevices();
                    }
                });
        binding.leftIcon.setOnClickListener(this);
        binding.wifiButton.setOnClickListener(this);
    }

    /**
     * With the hotspot on, the searching animation shows only if WiFi or the socket is connected,
     * otherwise the "not connected" hint. With the hotspot off, the animation always shows.
     */
    private void refreshConnectionState() {
        if (NetworkUtils.isWifiApEnabled(activity)) {
            if (NetworkUtils.isWifiConnected(activity) || SocketClient2.getInstance().isConnected()) {
                showConnectingState();
            } else {
                showUnconnectedState();
            }
        } else {
            showConnectingState();
        }
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * 展示已经连接的wifi ssid
     */
    private void showWifiSsid() {
        // Reads the SSID from NetworkInfo's extra info, which holds it in quotes. For example,
        // "\"HomeNet\"" becomes HomeNet. A null value leaves the label unchanged.
        ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        String wifi_Ssid = wifiNetworkInfo.getExtraInfo();
        if (null == wifi_Ssid) {
            return;
        }
        if (wifi_Ssid.startsWith("\"")) {
            wifi_Ssid = wifi_Ssid.substring(1, wifi_Ssid.length());
        }
        if (wifi_Ssid.endsWith("\"")) {
            wifi_Ssid = wifi_Ssid.substring(0, wifi_Ssid.length() - 1);
        }
        binding.ssidText.setText(wifi_Ssid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.activity_wifi_connect, container, false);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        Bundle arb = getArguments();
        // Throws if the fragment was built without newInstance, because getArguments then returns
        // null.
        String ip = arb.getString("IP_ADDRESS");
        Preferences.getString("IP_ADDRESS", null);
        timeoutHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        binding.deviceList.setVisibility(View.GONE);
                        binding.unconnectLayout.setVisibility(View.VISIBLE);
                        break;
                    // Any other message code clears all pending messages and callbacks on this
                    // handler.
                    default:
                        removeCallbacksAndMessages(null);
                }
            }
        };
        searchDialog = new LoadingDialog(activity);
        refreshConnectionState();
        setupDeviceList();
        searchDevices();
        bindListeners();
        return binding.getRoot();
    }

    private void showUnconnectedState() {
        binding.ssidText.setVisibility(View.INVISIBLE);
        binding.questionText.setText(R.string.wifi_unconnect_question);
        binding.answerText.setText(R.string.wifi_unconnect_answer);
        binding.unconnectIcon.setImageResource(R.drawable.icon_unconnect_wifi);
    }

    private void showConnectingState() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            binding.ssidText.setVisibility(View.VISIBLE);
        }
        binding.questionText.setText(R.string.wifi_connect_question);
        binding.answerText.setText(R.string.wifi_connect_answer);
        // The cast below requires this drawable to be an animation-list; it is started on every
        // call.
        binding.unconnectIcon.setImageDrawable(getResources().getDrawable(R.drawable.animtion_search_devices));
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.unconnectIcon.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_link_to_wifi: {
                RemoteControlStats.logKeyStrings(3, "1", "");
                // Opens the IP input dialog; its submit and failure are handled by editorListener.
                FloatEditorActivity.open(activity, editorListener,
                        new FloatEditorConfig(R.layout.dialog_ip_input, R.id.tv_cancel, R.id.tv_send,
                                R.id.et_conent, R.id.et_conent1, R.id.et_conent2, R.id.et_conent3)
                );
            }
            break;

            case R.id.iv_wifi_connect_left: {
                RemoteControlStats.logKeyStrings(6, "1", "");
                ((WifiLinkActivity) activity).onBackPressed();
            }
            break;

        }
    }

    /**
     * Handles the manual IP path: onSubmit receives the typed address and connects to it directly,
     * and onFailure shows a failure in the loading dialog.
     */
    FloatEditorListener editorListener = new FloatEditorListener() {

        @Override
        public void onInflated(ViewGroup parent) {
        }

        @Override
        public void onSubmit(String result) {
            // The dialog shows the address being connected to until onConnect hides it or a
            // disconnect event dismisses it.
            searchDialog.showConnecting(result);
            try {
                connectingIp = result;
                // Sets the socket source before connectDevice, so the connection carries the same
                // value 9 that connectDevice receives.
                SocketClient2.getInstance().setSource(9);
                OpenSdkApi.getInstance().connectDevice(result, null, 9, 30913, new SocketClient2.ConnectListener() {
                    @Override
                    public void onConnect(Version v) {
                        PushTokenBinder.reportConnect(SocketClient2.getInstance().getDevice().getName());
                        refreshConnectionState();
                        Preferences.putString("IP_ADDRESS", SocketClient2.getInstance().getDevice().getHost());
                        Preferences.putString("IP_NAME", SocketClient2.getInstance().getDevice().getName());
                        for (ScreenSearch search : devicesByIp.values()) {
                            if (search.getIpAddress().equals(SocketClient2.getInstance().getDevice().getHost())) {
                                search.setConnected(true);
                                break;
                            }
                        }
                        searchDialog.requestHide();
                        ((WifiLinkActivity) activity).finish();
                        navigateTo(MainActivity.class);
                        deviceAdapter.updateDevices(devicesByIp.values());
                    }

                    @Override
                    public void onDisconnect() {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(String ip) {
            searchDialog.showFailure();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Delivered on the main thread, so the views and the map are touched on the UI thread. Only
     * disconnect events are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent e) {
        if (AppLog.enabled) {
            AppLog.debugTagged("WifiConnectFragment", e.toString());
        }
        if (!e.isConnected()) {
            searchDialog.requestDismiss();
            // connectingIp may be null here if no address was typed.
            RemoteControlStats.logKeyStrings(9, connectingIp, null);
            for (ScreenSearch search : devicesByIp.values()) {
                search.setConnected(false);
            }
            deviceAdapter.updateDevices(devicesByIp.values());
        }
    }
}
