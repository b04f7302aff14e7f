/*
 * Shows an array handed in at construction, of fixed size: the item count and every bind read that
 * array directly, so it can't be null, and changes to it show only after a notify call. Each row
 * inflates item_art_fish, and the view holder finds the image and name views once. Binding then
 * only sets the text, loads the image with Glide and attaches the click listener.
 */
package cc.popin.aladdin.assistant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.net.entity.ArtworksInfo;

import com.bumptech.glide.Glide;

/**
 * Grid of the artworks a fish member can be made from. A tap reports the artwork's position,
 * name and image url.
 */
public class ArtFishAdapter extends RecyclerView.Adapter<ArtFishAdapter.ArtFishVH> {
    private final Context context;
    /**
     * The array is held by reference; getItemCount and onBindViewHolder both index into it.
     */
    private final ArtworksInfo.animal[] animals;
    private ArtClickListener itemClickListener;

    public ArtFishAdapter(Context context, ArtworksInfo.animal[] animals) {
        this.context = context;
        this.animals = animals;
    }

    @NonNull
    @Override
    public ArtFishVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the layout_width and layout_height on its root
        // in the XML are not applied.
        return new ArtFishVH(View.inflate(context, R.layout.item_art_fish, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtFishVH holder, int position) {
        ArtworksInfo.animal animal = animals[position];
        holder.nameView.setText(animal.getName());
        // Glide ties the load to the image view, so loading into a recycled view replaces that
        // view's earlier request.
        Glide.with(holder.imageView).load(animal.getUrl()).into(holder.imageView);
        // The listener captures the position and animal from this bind; they stay correct because
        // binding the reused row again installs a new listener.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                // The name and url are passed along with the position, so the receiver doesn't
                // need to look the artwork up in the array.
                itemClickListener.onItemClick(position, animal.getName(), animal.getUrl());
            }
        });
    }

    /**
     * The null check runs at tap time, so a listener set after binding still gets taps on rows
     * already shown.
     */
    public void setOnItemClickListener(ArtClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return animals.length;
    }

    public interface ArtClickListener {
        void onItemClick(int position, String name, String url);
    }

    /**
     * Both child views are found once per holder rather than on every bind.
     */
    static class ArtFishVH extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameView;

        ArtFishVH(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivArtFish);
            nameView = itemView.findViewById(R.id.tvArtFishName);
        }
    }
}
