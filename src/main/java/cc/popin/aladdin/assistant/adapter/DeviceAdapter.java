/*
 * Lists RemolessSearch results, one row per device. Each row shows the device model, or a default
 * room name when the model is null, and its IP address in parentheses. Tapping the row or its
 * button passes that search result to the DeviceClickListener. The caller's list is kept as it is
 * given, and a null list counts as zero rows.
 */
package cc.popin.aladdin.assistant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.search.entity.RemolessSearch;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * No method here changes this list, so after the caller changes it, the refresh call is the
     * caller's job.
     */
    private List<RemolessSearch> devices;

    private DeviceClickListener listener;

    public DeviceAdapter(Context context, List<RemolessSearch> devices, DeviceClickListener listener) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_search_device, parent, false);
        return new DeviceViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(devices == null || devices.size() == 0){
            return;
        }

        RemolessSearch search = devices.get(position);

        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        // A null model falls back to the device_living_room string resource.
        if(search.getModel() == null){
            deviceViewHolder.nameView.setText(R.string.device_living_room);
        }else {
            deviceViewHolder.nameView.setText(search.getModel());
        }
        // String concatenation turns a null address into "(null)".
        deviceViewHolder.ipView.setText("("+search.getIpAddress()+")");
        // The button is set visible on every bind, whatever state a recycled view had.
        deviceViewHolder.actionButton.setVisibility(View.VISIBLE);

        // One listener serves both the row and the button, so either tap reports the same search
        // object.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDeviceClick(search);
                }
            }
        };

        deviceViewHolder.rootView.setOnClickListener(onClickListener);
        deviceViewHolder.actionButton.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        if(devices == null){
            return 0;
        }
        return devices.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder{

        public View rootView;
        public TextView nameView;
        public TextView ipView;
        public Button actionButton;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused across binds. rootView is the child with
            // id csl_root, not itemView itself.
            ipView = itemView.findViewById(R.id.tv_search_device_ip);
            nameView = itemView.findViewById(R.id.tv_search_device_name);
            actionButton = itemView.findViewById(R.id.btn_search_device);
            rootView = itemView.findViewById(R.id.csl_root);
        }
    }

    public interface DeviceClickListener{
        void onDeviceClick(RemolessSearch search);
    }
}
