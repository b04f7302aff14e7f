/*
 * Caches the views of one schedule entry row, looked up once by id when the holder is created, so
 * ScheduleListItemAdapter can restyle them on each bind without searching the layout again. The
 * fields are package-private and read directly by the adapter, and container carries the row
 * background.
 */
package cc.popin.aladdin.assistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;

public class ScheduleListItemVH extends RecyclerView.ViewHolder{

    ImageView icon;

    TextView name;

    TextView time;

    ImageView deleteButton;
    ImageView editButton;

    ConstraintLayout container;


    public ScheduleListItemVH(@NonNull View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.ivIcon);
        name = itemView.findViewById(R.id.tvName);
        time = itemView.findViewById(R.id.tvTime);
        deleteButton = itemView.findViewById(R.id.ivDelete);
        editButton = itemView.findViewById(R.id.ivEdit);
        container = itemView.findViewById(R.id.clContainer);

    }
}
