/*
 * Divider decoration that gives the last adapter item no offset, so no space is left after the
 * final row. Every other item gets the superclass's normal divider offset.
 */
package cc.popin.aladdin.speaker.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class MyDividerItemDecoration extends DividerItemDecoration {

    /**
     * Being protected, this can only be built from the same package or a subclass.
     */
    protected MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Assumes the RecyclerView has an adapter; a null adapter would throw here.
        if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1){
            outRect.setEmpty();
        }else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
