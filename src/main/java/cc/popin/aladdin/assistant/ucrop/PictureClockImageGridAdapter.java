/*
 * Feeds a picker grid: when showCamera is true, a camera tile sits at position 0 and media index i
 * sits at position i + 1. getItemCount, getItemViewType, onBindViewHolder and the click handlers
 * all use this offset. Selection is a separate list matched to media by path. bindSelectImages
 * replaces that list and renumbers it, clearSelected empties it, and each then reports the list
 * through the listener's onChange. Taps go to ImageSelectListener: onTakePhoto for the camera
 * tile, and onPictureClick with the file and its media index for an image.
 */
package cc.popin.aladdin.assistant.ucrop;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.anim.OptAnimationLoader;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.luck.picture.lib.tools.ToastManage;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PictureClockImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM_CAMERA = 1;
    private static final int ITEM_IMAGE = 2;

    private boolean showCamera = true;
    private List<LocalMedia> media = new ArrayList<>();
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private Context context;
    private boolean checkNumMode;
    private int overrideWidth;
    private int overrideHeight;
    private float sizeMultiplier;
    private ImageSelectListener listener;
    /**
     * The type of media the config asks for, used to choose between audio and picture handling.
     * The per-item type string in onBindViewHolder is a separate local that shadows it.
     */
    private int mimeType;

    /**
     * Copies display settings from the config; showCamera is set from config.isCamera, replacing
     * its initial true.
     */
    public PictureClockImageGridAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        int selectionMode = config.selectionMode;
        this.showCamera = config.isCamera;
        this.checkNumMode = config.checkNumMode;
        this.overrideWidth = config.overrideWidth;
        this.overrideHeight = config.overrideHeight;
        this.sizeMultiplier = config.sizeMultiplier;
        this.mimeType = config.mimeType;
        OptAnimationLoader.loadAnimation(context, R.anim.modal_in);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_CAMERA) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.picture_item_camera, parent, false);
            return new HeaderViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.picture_image_grid_clock_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // With the camera shown, position 0 is the camera tile and position 3 is media index 2.
        return showCamera && position == 0 ? ITEM_CAMERA : ITEM_IMAGE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_CAMERA) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onTakePhoto();
                }
            });
        } else {
            ViewHolder imageHolder = (ViewHolder) holder;
            // Maps the position back to a media index. The adapter position stored on the item
            // lets subSelectPosition and clearSelected refresh this tile later through
            // notifyItemChanged.
            final LocalMedia medias = media.get(showCamera ? position - 1 : position);
            medias.position = imageHolder.getAdapterPosition();
            String path = medias.getPath();
            String mimeType = medias.getPictureType();
            // In number mode the item takes its order number from the selected entry with the same
            // path.
            if (checkNumMode) {
                syncSelectedState(imageHolder, medias);
            }

            // The tint reflects whether the path is in the selected list; applyOverlay ignores the
            // third argument.
            applyOverlay(imageHolder, isSelected(medias), false);

            int mediaType = PictureMimeType.isPictureType(mimeType);
            boolean isGif = PictureMimeType.isGif(mimeType);
            imageHolder.gifTag.setVisibility(isGif ? View.VISIBLE : View.GONE);

            // Audio grids always show the duration with an audio icon. Other grids show it with a
            // video icon, but only for video items.
            if (this.mimeType == PictureMimeType.ofAudio()) {
                imageHolder.duration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(imageHolder.duration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(imageHolder.duration, drawable, 0);
                imageHolder.duration.setVisibility(mediaType == PictureConfig.TYPE_VIDEO ? View.VISIBLE : View.GONE);
            }

            boolean isLongImage = PictureMimeType.isLongImg(medias);
            imageHolder.longChart.setVisibility(isLongImage ? View.VISIBLE : View.GONE);

            long duration = medias.getDuration();
            imageHolder.duration.setText(DateUtils.timeParse(duration));

            //Loading pictures
            if (this.mimeType == PictureMimeType.ofAudio()) {
                imageHolder.image.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions();
                // If either override dimension is positive, both go to override; otherwise sizeMultiplier
                // is applied.
                if (overrideWidth > 0 || overrideHeight > 0) {
                    options.override(overrideWidth, overrideHeight);
                } else {
                    options.sizeMultiplier(sizeMultiplier);
                }
                // Caches both source and resized data, crops to fill the tile, and shows a
                // placeholder until loading finishes.
                options.diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .placeholder(R.drawable.image_placeholder);
                Glide.with(context)
                        .asBitmap()
                        .load(path)
                        .apply(options)
                        .into(imageHolder.image);
            }

            imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Existence is checked at tap time. A missing file shows a toast chosen by
                    // media type, and the listener is not called. The listener must be set before
                    // an image tile is tapped.
                    File file = new File(path);
                    boolean exists = file.exists();
                    if (!exists) {
                        String str = PictureMimeType.s(context, mediaType);
                        ToastManage.s(context, str);
                        return;
                    }
                    // Uses the position captured at bind time, shifted back past the camera tile
                    // to a media index.
                    int shift = showCamera ? position - 1 : position;
                    listener.onPictureClick(file, shift);
                }
            });
        }
    }

    /**
     * When several selected entries share the image's path, the last one's number wins. Each
     * matching entry also records the image's position.
     */
    private void syncSelectedState(ViewHolder holder, LocalMedia image) {
        for (LocalMedia media : selectedMedia) {
            String path = media.getPath();
            if (path.equals(image.getPath())) {
                image.setNum(media.getNum());
                media.setPosition(image.getPosition());
            }
        }
    }

    /**
     * check num mode to refresh selection order
     */
    private void subSelectPosition() {
        // Numbers the selected items 1..n in list order and refreshes each at its stored adapter
        // position.
        if (checkNumMode) {
            for (int index = 0, len = selectedMedia.size(); index < len; index++) {
                LocalMedia media = selectedMedia.get(index);
                media.setNum(index + 1);
                notifyItemChanged(media.position);
            }
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws the whole grid.
     */
    public void bindImagesData(List<LocalMedia> images) {
        this.media = images;
        notifyDataSetChanged();
    }

    /**
     * Copies the list, so later changes to the caller's list don't alter the selection, then
     * renumbers it and reports it through onChange.
     */
    public void bindSelectImages(List<LocalMedia> images) {
        List<LocalMedia> newImages = new ArrayList<>();
        for (LocalMedia media : images) {
            newImages.add(media);
        }
        this.selectedMedia = newImages;
        subSelectPosition();
        if (listener != null) {
            listener.onChange(selectedMedia);
        }
    }

    public void clearSelected() {
        if (selectedMedia != null) {
            // Removing through the iterator avoids a ConcurrentModificationException. Each removed
            // item's tile is refreshed at its stored position.
            Iterator<LocalMedia> iterator = selectedMedia.iterator();
            while (iterator.hasNext()) {
                LocalMedia media = iterator.next();
                iterator.remove();
                notifyItemChanged(media.position);
            }
        }
        // Listeners get the now empty list.
        if (listener != null) {
            listener.onChange(selectedMedia);
        }
    }

    public List<LocalMedia> getSelectedImages() {
        // Replaces a null selection with an empty list, so callers never receive null.
        return selectedMedia == null ? selectedMedia = new ArrayList<>() : selectedMedia;
    }

    /**
     * Linear scan comparing file paths, so two LocalMedia objects with the same path count as the
     * same item.
     */
    public boolean isSelected(LocalMedia image) {
        for (LocalMedia media : selectedMedia) {
            String path = media.getPath();
            if (path.equals(image.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * SRC_ATOP tints only the image's own pixels, using one color for selected and another for
     * unselected.
     */
    public void applyOverlay(ViewHolder holder, boolean isSelected, boolean enabled) {
        if (isSelected) {
            holder.image.setColorFilter(ContextCompat.getColor(context, R.color.image_overlay_true), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.image.setColorFilter(ContextCompat.getColor(context, R.color.image_overlay_false), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the camera tile when it is shown; an empty media list with the camera
        // gives a count of 1.
        return showCamera ? media.size() + 1 : media.size();
    }

    /**
     * The title is fixed when the holder is created: recording text for audio grids, take-picture
     * text otherwise.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        View itemView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = (TextView) itemView.findViewById(R.id.tv_title_camera);
            String str = mimeType == PictureMimeType.ofAudio() ? context.getString(R.string.picture_tape) :
                    context.getString(R.string.picture_take_picture);
            title.setText(str);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        View itemView;
        TextView longChart;
        TextView gifTag;
        TextView duration;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.image = (ImageView) itemView.findViewById(R.id.iv_picture);
            this.duration = (TextView) itemView.findViewById(R.id.tv_duration);
            this.gifTag = (TextView) itemView.findViewById(R.id.tv_isGif);
            this.longChart = (TextView) itemView.findViewById(R.id.tv_long_chart);
        }
    }

    /**
     * Callbacks the host sets through setListener. onChange gets the adapter's own selection list,
     * not a copy.
     */
    public interface ImageSelectListener {
        void onChange(List<LocalMedia> selectImages);

        void onTakePhoto();

        void onPictureClick(File media, int position);
    }
}
