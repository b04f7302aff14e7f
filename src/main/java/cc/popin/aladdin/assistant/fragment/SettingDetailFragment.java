/*
 * Shows a two-column settings grid and, when the grid's delete action fires, clears the device
 * album over the socket in two steps. A delete first sends an album request and sets
 * albumRequested. When the matching Album reply arrives through EventBus with action code 0, the
 * flag is cleared and a delete message listing every thumbnail the device reported is sent. A
 * successful DelImg reply then shows a toast. A disconnect event drops any pending request, and
 * every connect event rebuilds the adapter; the fragment listens on EventBus from view creation
 * until it is destroyed.
 */
package cc.popin.aladdin.assistant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import cc.popin.aladdin.assistant.BaseFragment;
import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.WifiLinkActivity;
import cc.popin.aladdin.assistant.adapter.SettingDetailAdapter;
import cc.popin.aladdin.assistant.databinding.ActivitySettingDetailBinding;
import cc.popin.aladdin.assistant.socket.protocol.Album;
import cc.popin.aladdin.assistant.socket.protocol.BaseProtocol;
import cc.popin.aladdin.assistant.socket.protocol.DelImg;
import cc.popin.aladdin.assistant.socket.protocol.FileHead;
import cc.popin.aladdin.assistant.socket.protocol.Response;
import cc.popin.aladdin.assistant.view.GridDividerItemDecoration;

import java.util.List;

import app.socket.SocketAttributes;
import app.socket.ConnectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.client.SocketClient2;
import app.client.MessageFactory;

public class SettingDetailFragment extends BaseFragment implements View.OnClickListener {

    private ActivitySettingDetailBinding binding;
    private Context context;

    private SettingDetailAdapter adapter;
    /**
     * Set only after an album request was actually sent. It gates the Album reply so replies this
     * screen did not ask for cannot start a delete, and it is cleared once the delete goes out or
     * the link drops.
     */
    private boolean albumRequested = false;

    private void setupAdapter() {
        adapter = new SettingDetailAdapter(context);
        // A delete from the grid does not delete directly: it asks for the album first, and the
        // delete message is sent from the Album reply handler.
        adapter.setDeleteListener(this::requestAlbum);
        binding.rvSettingDetail.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        // The divider's column count of 2 matches the layout manager's span count, so change both
        // together.
        binding.rvSettingDetail
                .addItemDecoration(new GridDividerItemDecoration(2, getResources().getColor(R.color.color_ECECEC)));
        binding.rvSettingDetail.setLayoutManager(new GridLayoutManager(context, 2));
    }

    @Override
    protected void lazyLoad() {
    }

    protected void requestAlbum() {
        // When the socket is not connected nothing is sent and the flag is left as it was, so the
        // delete tap has no effect.
        if (SocketClient2.getInstance().isConnected()) {
            //若已连接成功，则发起获取Album请求
            SocketClient2.getInstance().send(MessageFactory.albumMessage());
            albumRequested = true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_device_connect:
                navigateTo(WifiLinkActivity.class);
                break;
            default:
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.activity_setting_detail, container, false);
        context = getContext();
        // onCreateView can run again for the same fragment while it is still registered, and
        // EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupRecyclerView();
        setupAdapter();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts for the fragment's whole life rather than its view's, so events can
        // still arrive while no view is shown.
        EventBus.getDefault().unregister(this);
    }

    //监听到连接事件时，重新设置Adapter
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectEvent event) {
        // Losing the connection cancels a pending album request, so a reply that arrives after a
        // reconnect cannot trigger a delete.
        if (!event.isConnected()) {
            albumRequested = false;
        }
        setupAdapter();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SocketAttributes event) {
        BaseProtocol attrs = event.getAttrs();
        // Plain Response acknowledgements and events without attributes are ignored.
        if (attrs == null || attrs instanceof Response) return;
        if (attrs instanceof Album) {
            Album album = (Album) attrs;
            // All three must hold: a success action code, a request from this screen and a live
            // link. Otherwise the reply is ignored and the flag stays set.
            if (album.getActionCode() == 0 && albumRequested && SocketClient2.getInstance()
                    .isConnected()) {
                albumRequested = false;
                // The list is taken from the device state held by the socket client, not from the
                // Album message, so the delete covers every thumbnail recorded there.
                List<FileHead> images = SocketClient2.getInstance().getDevice().serverAlbumThumbnails;
                //获取album成功，发送删除请求
                SocketClient2.getInstance().send(MessageFactory.delImgMessage(images));
            }
        } else if (attrs instanceof DelImg) {
            boolean isSuccess = ((DelImg) attrs).isSuccess();
            if (isSuccess) {
                // A failed delete shows nothing.
                Toast.makeText(context, R.string.setting_detail_delete_success, Toast.LENGTH_LONG).show();
            }
        }
    }
}
