/*
 * Draws a one-pixel line to the right of each grid cell and below it. The same pixel is reserved
 * through item offsets, so the lines fall in the gaps between cells instead of over their content.
 */
package cc.popin.aladdin.assistant.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel lines between the cells of a grid with the given number of columns.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int columns;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int columns, int color) {
        this.columns = columns;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Reserves one pixel on the right except in the last column, and one pixel below every
        // cell. With columns = 3, positions 2, 5 and 8 get a right offset of 0, and position 4
        // gets 1.
        outRect.set(0, 0, position % columns == columns - 1 ? 0 : 1, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Vertical line in the pixel column right of the cell, reaching one pixel lower so it
            // meets the horizontal line.
            canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom() + 1, paint);
            // Horizontal line in the pixel row below the cell, one pixel wider so the corner is
            // filled.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + 1, child.getBottom() + 1, paint);
        }
    }
}
