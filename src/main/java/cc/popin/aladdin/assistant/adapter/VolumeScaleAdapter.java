/*
 * Shows a list of integer volume values, one row each. A divider line sits under every row except
 * the last, and taps go to the inherited item click listener.
 */
package cc.popin.aladdin.assistant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cc.popin.aladdin.assistant.R;

public class VolumeScaleAdapter extends BaseAdapter<Integer> {

    @Override
    public void onBindViewHolder(@NonNull MHolder holder, int position) {
        final Integer item = getItem(position);
        holder.getTextView(R.id.item_label).setText(String.valueOf(item));

        // Rows are recycled, so the divider is set in both branches. Example: with 5 items, only
        // position 4 hides it.
        if (position == getItemCount() - 1) {
            holder.getView(R.id.line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, so it stays correct after items move.
                onItemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volume_scale, parent, false);
        return new MHolder(itemView);
    }
}
