/*
 * Shows a list of Integer icon values loaded into each row's image with Glide. A tap reports the
 * row's index to the IconClickListener given through setOnItemClickListener. The rows use IconsVH
 * as their holder, and lastHolder is overwritten with each new holder.
 */
package cc.popin.aladdin.assistant.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class IconsAdapter extends RecyclerView.Adapter<IconsVH> {
    List<Integer> icons;
    List<Integer> selectedIcons;

    IconClickListener itemClickListener;
    IconsVH lastHolder;

    public IconsAdapter(List<Integer> icons, List<Integer> selectedIcons){
        this.icons = icons;
        this.selectedIcons = selectedIcons;
    }

    @Override
    public IconsVH onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // Inflating with a null parent means the layout params of item_icons' root are not
        // resolved against the RecyclerView.
        View rootView = View.inflate(parent.getContext(), R.layout.item_icons, null);
        lastHolder = new IconsVH(rootView);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull IconsVH holder, int position) {
        // Each value from icons is handed to Glide's load as an Integer, as a drawable resource
        // id.
        Glide.with(holder.iconView).load(icons.get(position)).into(holder.iconView);

        // The captured index is the position at bind time. With no listener set, taps do nothing.
        holder.iconView.setOnClickListener(view->{
            if(itemClickListener!=null){
                itemClickListener.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListener(IconClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public interface IconClickListener {
        void onItemClick(int index);
    }
}
