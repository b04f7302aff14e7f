/*
 * Item decoration that draws a line under every child of a RecyclerView and reserves room for it.
 * It also reserves a 24 dp top gap above adapter position 0. The theme's listDivider drawable is
 * drawn in each line's bounds, and a solid colored rectangle is drawn too when the color
 * constructor is used. getItemOffsets sets the space and onDraw paints into it, so both rely on
 * the same dividerHeight.
 */
package cc.popin.aladdin.speaker.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * RecyclerView DividerItem
 *
 * 1.动态更改底部分割线颜色, 宽度
 * 2.添加首个item的头部间隙
 *
 */
public class InfraredDivider extends RecyclerView.ItemDecoration {

    /**
     * Resolved against the context's theme in the constructor. The drawable sits at index 0 of the
     * resulting TypedArray.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * May be null if the theme defines no listDivider, in which case only the paint, if any, is
     * drawn.
     */
    private Drawable divider;

    /**
     * List orientation (Horizontal or Vertical)
     */
    private int orientation;

    private Paint paint;
    /**
     * This is a default in pixels, not dp. It is used both as the bottom offset and as the line
     * thickness.
     */
    private int dividerHeight = 2;  // 分割线宽度

    public InfraredDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations are accepted. Any other value fails here,
        // before the theme is read.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Adds a fill paint on top of the theme drawable. Both are drawn in the same bounds, with the
     * color rectangle last, so an opaque color hides the drawable.
     */
    public InfraredDivider(Context context, int orientation,int dividerHeight,int color) {
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Both orientations draw the line below each child.
        // getItemOffsets always reserves space below, whatever the orientation.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerHeight;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     * Spans from the parent's left padding to its right padding. The top is each child's bottom
     * plus its bottom margin. For example, a child ending at 200 with margin 0 and height 2 gets a
     * line from 200 to 202, inside the space getItemOffsets reserved. The drawable is stretched to
     * dividerHeight whatever its intrinsic height.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns -1 for a view no longer bound to an adapter position, so
        // such a view takes the else branch.
        if (parent.getChildAdapterPosition(view) == 0) {
            // dp2px turns 24 dp into pixels for the device's density, giving the first item its
            // top gap.
            outRect.set(0, AutoSizeUtils.dp2px(view.getContext(), 24), 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }

    }
}
