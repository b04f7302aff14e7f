/*
 * Lists discovered ScreenSearch devices and starts a connection when one is tapped. The adapter
 * keeps its own ArrayList copy of the given collection. While SocketClient2 reports a connection,
 * updateDevices replaces that copy and marks the entry matching the connected host as connected.
 * If none matches, it appends an entry built from the connected device. Binding shows a link icon
 * for connected entries and a connect button for the rest. A tap saves the MAC when present, sets
 * SocketClient2's source, drops its connection, then asks OpenSdkApi to connect to the tapped
 * address with the stored callback.
 */
package cc.popin.aladdin.assistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.SocketClient2;
import prefs.Preferences;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.search.entity.ScreenSearch;

import com.pelraren.gmsdk.connect.OpenSdkApi;

import validation.MacValidator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GimiDeviceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ScreenSearch> devices;

    private SocketClient2.ConnectListener connectCallback;

    public GimiDeviceAdapter(Context context, Collection<ScreenSearch> devices, SocketClient2.ConnectListener connectCallback) {
        this.context = context;
        // The copy holds the same ScreenSearch objects. Adding to or removing from the caller's
        // collection later does not change the rows, but changes to the objects themselves do.
        this.devices = new ArrayList<>(devices);
        this.connectCallback = connectCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_device_info, parent, false);
        return new GMDeviceViewHolder(rootView);
    }

    /**
     * The steps run in order: the MAC is stored, the source is set and the old socket is
     * disconnected before the new connect request. Any exception is printed and swallowed, so a
     * failed tap leaves the list as it was.
     */
    private void connectDevice(ScreenSearch search, View v) {
        try {
            // An empty MAC skips the write, so the stored device_mac value stays.
            if (!MacValidator.isEmpty(search.getMac())) {
                Preferences.putString("device_mac", search.getMac());
            }
            SocketClient2.getInstance().setSource(7);
            SocketClient2.getInstance().disconnect();
            OpenSdkApi.getInstance().connectDevice(search.getIpAddress(), search.getName(), 7, 30913, connectCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateDevices(Collection<ScreenSearch> devices){
        this.devices = new ArrayList<>(devices);
        if(SocketClient2.getInstance().isConnected()){
            boolean found = false;
            // Loops over the argument collection. Because the copy shares these objects,
            // setConnected also shows in this.devices. Matching is by IP string against the
            // connected host, and only the first match is marked.
            for(ScreenSearch search: devices){
                if(search.getIpAddress().equals(SocketClient2.getInstance().getDevice().getHost())){
                    search.setConnected(true);
                    found = true;
                    break;
                }
            }

            // No entry matched the connected host, so an entry with only address, name and the
            // connected flag is appended to the copy.
            if(!found){
                ScreenSearch search = new ScreenSearch();
                search.setIpAddress(SocketClient2.getInstance().getDevice().getHost());
                search.setName(SocketClient2.getInstance().getDevice().getName());
                search.setConnected(true);
                this.devices.add(search);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (devices == null || devices.size() == 0) {
            return;
        }

        ScreenSearch search = devices.get(position);

        GMDeviceViewHolder deviceViewHolder = (GMDeviceViewHolder) holder;
        if (search.getName() == null) {
            deviceViewHolder.nameView.setText(R.string.device_living_room);
        } else {
            deviceViewHolder.nameView.setText(search.getName());
        }
        deviceViewHolder.ipView.setText("(" + search.getIpAddress() + ")");
        // Connected entries hide the connect button and show the link icon; all others do the
        // opposite.
        if (search.isConnected()) {
            deviceViewHolder.iconButton.setVisibility(View.GONE);
            deviceViewHolder.linkIcon.setVisibility(View.VISIBLE);
        } else {
            deviceViewHolder.iconButton.setVisibility(View.VISIBLE);
            deviceViewHolder.linkIcon.setVisibility(View.GONE);
        }

        // The row keeps this listener even when connected, so tapping the current device runs
        // connectDevice for it again.
        View.OnClickListener onClickListener = v -> {
            connectDevice(search, v);
        };

        deviceViewHolder.rootView.setOnClickListener(onClickListener);
        deviceViewHolder.iconButton.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        if (devices == null) {
            return 0;
        }
        return devices.size();
    }

    public static class GMDeviceViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView nameView;
        public TextView ipView;
        public Button iconButton;

        public ImageView linkIcon;

        public GMDeviceViewHolder(View itemView) {
            super(itemView);
            linkIcon = itemView.findViewById(R.id.iv_device_icon_link_to);
            ipView = itemView.findViewById(R.id.tv_device_ip);
            nameView = itemView.findViewById(R.id.tv_device_name);
            iconButton = itemView.findViewById(R.id.btn_device_icon);
            rootView = itemView.findViewById(R.id.rl_root);
        }
    }

}
