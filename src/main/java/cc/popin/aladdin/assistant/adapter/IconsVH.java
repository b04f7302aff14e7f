/*
 * Holds the icon ImageView for IconsAdapter rows, found once by id when the holder is built.
 */
package cc.popin.aladdin.assistant.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.popin.aladdin.assistant.R;

public class IconsVH extends RecyclerView.ViewHolder {
    ImageView iconView;

    public IconsVH(@NonNull View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.ivIcon);
    }
}
