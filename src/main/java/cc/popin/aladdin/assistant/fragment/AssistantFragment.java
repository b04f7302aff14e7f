/*
 * Shows the remote-controller screen and keeps it in step with the socket connection to a device.
 * On view creation it reads the last saved host and name from preferences and reconnects through
 * the SDK if a host was saved. It also lays out the remote view for any server version already
 * known, then registers on EventBus. After that, events drive the screen: a connect event stores
 * the device, a version event re-lays out the view and shows the app button or queries whether
 * that app is installed, an attributes event answers the query, and a flag event sets the key
 * tone. Each successful connect writes host and name back to preferences, so the next creation
 * reconnects to the same device.
 */
package cc.popin.aladdin.assistant.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.BaseFragment;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.databinding.ActivityAssistantBinding;
import cc.popin.aladdin.assistant.socket.discovery.Device;
import cc.popin.aladdin.assistant.socket.protocol.QueryAppInfo;
import cc.popin.aladdin.assistant.socket.protocol.Version;
import cc.popin.aladdin.assistant.view.LoadingDialog;

import com.pelraren.gmsdk.connect.OpenSdkApi;

import app.push.PushTokenBinder;

import app.socket.SocketAttributes;
import app.socket.ConnectEvent;
import app.socket.FlagValue;
import app.socket.VersionHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import prefs.Preferences;

import app.client.SocketClient2;
import app.client.MessageFactory;

import dialog.ConnectTipDialog;

public class AssistantFragment extends BaseFragment implements View.OnClickListener {
    private ActivityAssistantBinding binding;
    private Context context;
    /**
     * Loaded from the IP_ADDRESS preference when the view is created; null means no device has
     * connected before, so no reconnect is tried.
     */
    public String ipAddress;
    private String ipName;
    /**
     * Set only by the connect event subscriber and never cleared on disconnect; onClick uses it to
     * decide whether to pass a host on.
     */
    public Device device;

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_assistant, container, false);


        // Both keys are written in connectDevice's onConnect callback, so they hold the last
        // device that actually connected.
        ipAddress = Preferences.getString("IP_ADDRESS", null);
        ipName = Preferences.getString("IP_NAME", null);

        super.onCreate(savedInstanceState);

        context =  getActivity();
        new ConnectTipDialog(context);
        new LoadingDialog(context);

        if(ipAddress != null){
            connectSafely(ipAddress, ipName);
        }

        setupViews();

        context =  getActivity();
        binding.remoteControllerView.setActivity(getActivity());

        // Any exception while reading the current device's version is printed and dropped so the
        // root view is still returned; a later VersionHolder event applies the layout again.
        try {
            if (SocketClient2.getInstance().getDevice() != null && SocketClient2.getInstance().getDevice().getServerVersion() != null) {
                binding.remoteControllerView.adjustLayoutForVersion(SocketClient2.getInstance().getDevice().getServerVersion());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The check keeps a recreated view from registering twice, which EventBus rejects with an
        // exception; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        binding.remoteControllerView.stopAnimation();
    }

    private void setupViews() {

    }

    @Override
    public void onClick(View v) {
        // Only the title view reacts: with no connected device it opens the Wi-Fi link screen
        // plainly, otherwise it passes the current host under IP_ADDRESS.
        int switchId = R.id.tv_title;
        if (v.getId() == switchId) {
            if (device == null) {
                navigateTo(WifiLinkActivity.class);
            } else {
                navigateToWithExtra(
                        (Activity) context,
                        WifiLinkActivity.class,
                        "IP_ADDRESS",
                        device.getHost());
            }
        }
    }
    private void connectDevice(String host, String ipName) {
        if(host == null) return;
        // onConnect stores the host and name reported by SocketClient2's device rather than the
        // arguments, so preferences reflect what really connected.
        OpenSdkApi.getInstance().connectDevice(host, ipName, 8, 30913, new SocketClient2.ConnectListener() {
            @Override
            public void onConnect(Version version) {
                PushTokenBinder.reportConnect(SocketClient2.getInstance().getDevice().getName());

                Preferences.putString("IP_ADDRESS", SocketClient2.getInstance().getDevice().getHost());
                Preferences.putString("IP_NAME", SocketClient2.getInstance().getDevice().getName());
            }

            @Override
            public void onDisconnect() {

            }
        });
    }

    /**
     * Exceptions thrown while starting the connection are printed and swallowed, so a failed
     * reconnect never aborts onCreateView.
     */
    private void connectSafely(String host, String ipName){
        try {
            connectInternal(host, ipName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void connectInternal(String host, String ipName) {
        connectDevice(host, ipName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        // Disconnect events are ignored here, so device keeps the last connected value.
        if (event.isConnected()) {
            Device device = SocketClient2.getInstance().getDevice();
            PushTokenBinder.reportConnect(device.getName());
            this.device = device;
            Log.e("onDeviceConnected", "gmDevice" + device);
        }
    }

    /**
     * Without a thread mode this runs on the posting thread, which is why the view updates are
     * posted to the main looper while the socket send stays on the calling thread.
     */
    @Subscribe()
    public void onEvent(VersionHolder versionHolder) {
        try {
            if (versionHolder != null && versionHolder.getVersion() != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        binding.remoteControllerView.adjustLayoutForVersion(versionHolder.getVersion());
                    }
                });

                // Code below 10 shows the app button at once; from 10 up, visibility waits for the
                // QueryAppInfo reply handled by the SocketAttributes subscriber. For example, code
                // 9 shows it immediately, code 12 sends the query.
                if (versionHolder.getVersion().getCode() < 10) {
                    new Handler(Looper.getMainLooper()).post(() -> binding.remoteControllerView.setTverVisibility(true));
                } else {
                    SocketClient2.getInstance().send(MessageFactory.queryAppMessage("jp.co.tver.tvapp"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketAttributes event) {
        // Other attribute payloads are ignored; only an install-query reply changes the button.
        if (event.getAttrs() instanceof QueryAppInfo) {
            QueryAppInfo queryAppInfo = (QueryAppInfo) event.getAttrs();
            binding.remoteControllerView.setTverVisibility(queryAppInfo.isInstalled());
        }
    }

    @Subscribe()
    public void onEvent(FlagValue event) {
        binding.remoteControllerView.setKeyToneOpen(event.isEnabled());
    }
}
