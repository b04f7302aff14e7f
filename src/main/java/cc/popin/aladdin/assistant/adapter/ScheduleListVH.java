/*
 * Holds a day row's date label and the nested RecyclerView that lists that day's entries, both
 * found by id once when the holder is built.
 */
package cc.popin.aladdin.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;

public class ScheduleListVH extends RecyclerView.ViewHolder{

    TextView date;
    RecyclerView scheduleItems;
    public ScheduleListVH(@NonNull View itemView) {
        super(itemView);
        date = itemView.findViewById(R.id.tvDate);
        scheduleItems = itemView.findViewById(R.id.rvScheduleItem);
    }
}
