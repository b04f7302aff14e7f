/*
 * Default swipe options: a delegate, when set, answers both checks; otherwise TouchUtils decides
 * using the touch offset, and the enabled flag affects only canScroll.
 */
package app.swipe;

import android.graphics.PointF;
import android.view.View;

import refresh.SwipeOptions;
import viewutil.TouchUtils;

public class SwipeConditions implements SwipeOptions {

    public boolean enabled = true;
    public PointF touchOffset;
    public SwipeOptions delegate;

    @Override
    public boolean canDrag(View view) {
        return delegate != null ? delegate.canDrag(view) : TouchUtils.canDrag(view, touchOffset);
    }

    @Override
    public boolean canScroll(View view) {
        return delegate != null ? delegate.canScroll(view) : TouchUtils.canScroll(view, touchOffset, enabled);
    }
}
