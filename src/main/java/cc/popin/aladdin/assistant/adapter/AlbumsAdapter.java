/*
 * The list holds both day headers and images, and the view type, the cell layout, the grid span
 * and the binding all branch on FlaggedValue.isFlag(). Pages arrive through updateImages. The
 * selection lives in selectedImages, a list of LocalMedia that bindSelectImages, selectAll and
 * clearSelected replace as a whole and that taps toggle one item at a time. Two flags govern
 * select mode: the adapter's own selectMode decides whether the check marks show, while the
 * listener's isSelectMode() decides what a tap does, so the marks and the tap behaviour match only
 * while both agree.
 */
package cc.popin.aladdin.assistant.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.net.entity.FlaggedValue;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud album grid (AlbumActivity): day headers and images as MediaGrouper lays them out (a
 * FlaggedValue with the flag set holds the day text, otherwise a LocalMedia), with a load-more
 * footer. In select mode a tap toggles the image's selection; otherwise it goes to the listener.
 */
public class AlbumsAdapter extends BaseQuickAdapter<FlaggedValue, BaseViewHolder> implements LoadMoreModule {
    /**
     * These are the view type ids returned by getDefItemViewType; the span lookup also tests for
     * TYPE_IMAGE to give an image a single cell.
     */
    private static final int TYPE_DAY = 1;
    private static final int TYPE_IMAGE = 2;

    private final Context context;
    private final PictureSelectionConfig config;
    /**
     * Membership is tested with List.contains, so matching rests on LocalMedia equality; a tap
     * removes an image that is already present before it could be added twice.
     */
    private final List<LocalMedia> selectedImages = new ArrayList<>();
    private OnAlbumItemListener listener;
    private boolean selectMode;
    private boolean dataLoaded;

    public AlbumsAdapter(Context context, PictureSelectionConfig config, List<FlaggedValue> data) {
        // This layout is only the default; onCreateDefViewHolder picks the layout for each view
        // type.
        super(R.layout.item_album_image, data);
        this.context = context;
        this.config = config;
    }

    public void setOnAlbumItemListener(OnAlbumItemListener listener) {
        this.listener = listener;
    }

    /** The images shown, in list order, without the day headers. */
    public List<LocalMedia> getImages() {
        // The cast relies on the rule that an item with the flag clear holds a LocalMedia.
        List<LocalMedia> images = new ArrayList<>();
        for (FlaggedValue item : getData()) {
            if (!item.isFlag()) {
                images.add((LocalMedia) item.getValue());
            }
        }
        return images;
    }

    public List<LocalMedia> getSelectedImages() {
        return selectedImages;
    }

    /**
     * The given items are copied into the adapter's own list, so later changes to the argument
     * don't alter the selection; every row is redrawn so all the check marks update.
     */
    public void bindSelectImages(List<LocalMedia> images) {
        selectedImages.clear();
        selectedImages.addAll(images);
        notifyDataSetChanged();
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void clearSelected() {
        bindSelectImages(new ArrayList<>());
    }

    public void selectAll() {
        // Selects every image loaded so far, without the headers; images on pages not yet loaded
        // are left out.
        bindSelectImages(getImages());
    }

    public void unselectAll() {
        clearSelected();
    }

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /** A first page replaces the list; a further page is appended. */
    public void updateImages(boolean isLoadMore, List<FlaggedValue> items) {
        // Neither branch touches selectedImages, so a selection survives a reload of the first
        // page.
        if (isLoadMore) {
            addData(items);
        } else {
            setList(items);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The branch follows each item's own flag, so a header and an image never share a holder
        // layout.
        return getData().get(position).isFlag() ? TYPE_DAY : TYPE_IMAGE;
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == TYPE_DAY ? R.layout.item_album_day : R.layout.item_album_image);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Day headers take the whole row of the grid.
        androidx.recyclerview.widget.RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs the span lookup; with other layout managers, headers and images each
        // take a row.
        if (manager instanceof androidx.recyclerview.widget.GridLayoutManager) {
            androidx.recyclerview.widget.GridLayoutManager grid = (androidx.recyclerview.widget.GridLayoutManager) manager;
            grid.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 4 columns, an image takes 1 span and a day header all 4, so each header
                    // fills its own row and the next image starts at the first column.
                    return getItemViewType(position) == TYPE_IMAGE ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FlaggedValue item) {
        if (item.isFlag()) {
            // A header holds a String, and no click listener is set on it.
            holder.setText(R.id.tv_album_day, (String) item.getValue());
            return;
        }
        LocalMedia media = (LocalMedia) item.getValue();
        ImageView image = holder.getView(R.id.iv_album_image);
        // The thumbnail path is loaded here rather than the full image.
        Glide.with(context).load(media.getThumbPath()).into(image);
        TextView check = holder.getView(R.id.tv_album_check);
        // The check marks follow the adapter's selectMode field, which setSelectMode changes.
        check.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        check.setSelected(selectedImages.contains(media));
        // The lambda captures this item's media and holder, and reads the position only at tap
        // time through getLayoutPosition, so the right cell is redrawn even after rows have
        // shifted.
        holder.itemView.setOnClickListener(v -> {
            // The tap follows listener.isSelectMode() rather than the adapter's field; with no
            // listener set, a tap does nothing.
            if (listener != null && listener.isSelectMode()) {
                if (selectedImages.contains(media)) {
                    selectedImages.remove(media);
                } else {
                    selectedImages.add(media);
                }
                // Only the tapped cell is redrawn, which flips its check mark.
                notifyItemChanged(holder.getLayoutPosition());
            } else if (listener != null) {
                listener.onImageClick(media);
            }
        });
    }

    /**
     * The owning screen implements this, and isSelectMode is asked on every tap.
     */
    public interface OnAlbumItemListener {
        void onImageClick(LocalMedia image);

        boolean isSelectMode();
    }
}
