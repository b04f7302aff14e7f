/*
 * Lets a swipe host drag and scroll a content view: it locates the scrollable view inside the
 * content, tracks which scrollable child a touch lands on, translates the content along with
 * optional header and footer views, and scrolls the target from animator updates. setup runs the
 * search and, when a header or footer is given, moves the content into a new FrameLayout so they
 * overlay it; contentView then names that wrapper while originalView stays the inner content,
 * which is what translateContent moves.
 */
package app.swipe;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;

import refresh.SwipeHost;
import refresh.SwipeOptions;
import refresh.SwipeTarget;

import listener.SwipeCallback;

import viewutil.TouchUtils;
import viewutil.ViewTreeUtils;
import viewutil.ViewUtils;

public class OverlaySwipeHelper implements SwipeTarget, SwipeCallback, ValueAnimator.AnimatorUpdateListener {
    /**
     * Starts as the given view and becomes the FrameLayout wrapper once setup adds a header or
     * footer.
     */
    protected View contentView;
    protected View currentTarget;
    protected boolean dragEnabled = true;
    protected SwipeConditions conditions = new SwipeConditions();
    protected View originalView;
    /**
     * Last animated value applied, so each update scrolls only by the difference.
     */
    protected int scrollOffset = 0;
    protected boolean scrollEnabled = true;
    protected View headerView;
    protected View footerView;

    public OverlaySwipeHelper(@NonNull View view) {
        contentView = view;
        originalView = view;
        currentTarget = view;
    }

    @Override
    public void handleTouch(MotionEvent motionEvent) {
        PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
        // Shifts the touch point by the content's left and top so it is relative to contentView.
        pointF.offset(-contentView.getLeft(), -contentView.getTop());
        if (currentTarget != contentView) {
            currentTarget = findTouchTarget(contentView, pointF, currentTarget);
        }
        // touchOffset is cleared when the touch resolves to the content itself, and otherwise
        // holds the content-relative point.
        if (currentTarget == contentView) {
            conditions.touchOffset = null;
        } else {
            conditions.touchOffset = pointF;
        }
    }

    @Override
    public void setConditionEnabled(boolean z) {
        conditions.enabled = z;
    }

    @Override
    public void translateContent(int i) {
        originalView.setTranslationY(i);
        // The header follows only positive offsets and the footer only negative ones; for example,
        // i = 60 moves the content and header by 60 while the footer stays at 0.
        View view = headerView;
        if (view != null) {
            view.setTranslationY(Math.max(0, i));
        }
        View view2 = footerView;
        if (view2 != null) {
            view2.setTranslationY(Math.min(0, i));
        }
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener createScrollListener(int i) {
        View view = currentTarget;
        // Returns itself as the listener only when the target can still scroll that way: a
        // negative i needs canScrollDown and a positive i needs canScrollUp; zero or a null target
        // yields null.
        if (view != null && i != 0 && ((i < 0 && TouchUtils.canScrollDown(view)) || (i > 0 && TouchUtils.canScrollUp(currentTarget)))) {
            // Deltas are measured from i, so an animation starting at i causes no jump.
            scrollOffset = i;
            return this;
        }
        return null;
    }

    @Override
    @NonNull
    public View getScrollableView() {
        return currentTarget;
    }

    @Override
    public void setup(SwipeHost swipeHost, View view, View view2) {
        inspectChildren(contentView, swipeHost);

        if (view == null && view2 == null) {
            return;
        }
        headerView = view;
        footerView = view2;
        FrameLayout frameLayout = new FrameLayout(contentView.getContext());
        // The wrapper takes the content's old index and layout params, so the host layout keeps
        // the same slot; -1 is MATCH_PARENT for the content inside.
        int contentIndex = swipeHost.getOwner().getLayout().indexOfChild(contentView);
        swipeHost.getOwner().getLayout().removeView(contentView);
        ViewGroup.LayoutParams source = contentView.getLayoutParams();
        frameLayout.addView(contentView, -1, -1);
        swipeHost.getOwner().getLayout().addView(frameLayout, contentIndex, source);
        contentView = frameLayout;
        if (view != null) {
            view.setClickable(true);
            ViewGroup.LayoutParams wrapWithLayoutParams = view.getLayoutParams();
            // The header must already have a ViewGroup parent; it is replaced there by a Space of
            // its measured height so its room stays, then moved into the wrapper as a clickable
            // overlay.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            int indexOfChild = viewGroup.indexOfChild(view);
            viewGroup.removeView(view);
            wrapWithLayoutParams.height = ViewUtils.measureHeight(view);
            viewGroup.addView(new Space(contentView.getContext()), indexOfChild, wrapWithLayoutParams);
            frameLayout.addView(view);
        }
        if (view2 != null) {
            view2.setClickable(true);
            ViewGroup.LayoutParams wrapWithLayoutParams2 = view2.getLayoutParams();
            ViewGroup viewGroup2 = (ViewGroup) view2.getParent();
            int indexOfChild2 = viewGroup2.indexOfChild(view2);
            viewGroup2.removeView(view2);
            // The footer params are copied before the height changes, so the footer keeps its own
            // height in the wrapper while the Space gets the measured one.
            FrameLayout.LayoutParams wrapWithLayoutParams3 = new FrameLayout.LayoutParams(wrapWithLayoutParams2);
            wrapWithLayoutParams2.height = ViewUtils.measureHeight(view2);
            viewGroup2.addView(new Space(contentView.getContext()), indexOfChild2, wrapWithLayoutParams2);
            // 80 is Gravity.BOTTOM, which pins the footer to the wrapper's bottom edge.
            wrapWithLayoutParams3.gravity = 80;
            frameLayout.addView(view2, wrapWithLayoutParams3);
        }
    }

    @Override
    public boolean canDrag() {
        return dragEnabled && conditions.canDrag(contentView);
    }

    @Override
    @NonNull
    public View getView() {
        return contentView;
    }

    @Override
    public void setOptions(SwipeOptions swipeOptions) {
        // A SwipeConditions replaces the current one outright; any other options become its
        // delegate, while the existing touchOffset and enabled values are kept.
        if (swipeOptions instanceof SwipeConditions) {
            conditions = (SwipeConditions) swipeOptions;
        } else {
            conditions.delegate = swipeOptions;
        }
    }

    @Override
    public boolean canScroll() {
        return scrollEnabled && conditions.canScroll(contentView);
    }

    @Override
    public void setDragScrollEnabled(boolean z, boolean z2) {
        dragEnabled = z;
        scrollEnabled = z2;
    }

    // Descends through nested scrolling parents until a scrollable view is found.
    protected void inspectChildren(View view, SwipeHost swipeHost) {
        boolean isInEditMode = contentView.isInEditMode();
        View view2 = null;
        // Keeps descending while the found view is a nested-scrolling parent that is not also a
        // nested-scrolling child; for example, a parent P found first is searched again excluding
        // P itself, and a child C found inside it ends the loop.
        while (view2 == null || ((view2 instanceof NestedScrollingParent) && !(view2 instanceof NestedScrollingChild))) {
            View findScrollableView = findScrollableView(view, view2 == null);
            // findScrollableView returns its start view when nothing deeper is scrollable, which
            // ends the descent.
            if (findScrollableView == view2) {
                break;
            }
            view2 = findScrollableView;
            view = findScrollableView;
            if (isInEditMode) {
                continue;
            } else {
                // Every view found on the way down is bound to the host, not only the final
                // target.
                ViewTreeUtils.bind(findScrollableView, swipeHost, this);
            }
        }
        if (view2 != null) {
            currentTarget = view2;
        }
    }

    protected View findTouchTarget(View view, PointF pointF, View view2) {
        if ((view instanceof ViewGroup) && pointF != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF2 = new PointF();
            while (childCount > 0) {
                View childAt = viewGroup.getChildAt(childCount - 1);
                if (TouchUtils.isPointInChild(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                    // Children are tried from last to first, so the child drawn on top wins;
                    // ViewPagers and non-scrollable children are searched into with the point
                    // shifted into child coordinates, while a scrollable child is returned
                    // directly.
                    if ((childAt instanceof ViewPager) || !ViewUtils.isScrollable(childAt)) {
                        pointF.offset(pointF2.x, pointF2.y);
                        childAt = findTouchTarget(childAt, pointF, view2);
                        pointF.offset(-pointF2.x, -pointF2.y);
                    }
                    return childAt;
                }
                childCount--;
            }
            // A point that hits no child, or a non-ViewGroup, yields the fallback view2, so a
            // non-scrollable leaf also resolves to the fallback.
            return view2;
        }
        return view2;
    }

    // Breadth-first search for the first scrollable view; the root only counts when traverseRoot is set.
    protected View findScrollableView(View view, boolean traverseRoot) {
        LinkedList linkedList = new LinkedList(Collections.singletonList(view));
        View scrollableView = null;
        while (!linkedList.isEmpty() && scrollableView == null) {
            View view2 = (View) linkedList.poll();
            if (view2 != null) {
                if ((traverseRoot || view2 != view) && ViewUtils.isScrollable(view2)) {
                    scrollableView = view2;
                } else if (view2 instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view2;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        linkedList.add(viewGroup.getChildAt(i));
                    }
                }
            }
        }
        return scrollableView != null ? scrollableView : view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each update scrolls by the change since the last value; for example, with scrollOffset
        // -120 and a new value of -80, the target scrolls by 40.
        int intValue = (Integer) valueAnimator.getAnimatedValue();
        try {
            View view = currentTarget;
            if (view instanceof AbsListView) {
                ViewUtils.scrollListBy((AbsListView) view, intValue - scrollOffset);
            } else {
                view.scrollBy(0, intValue - scrollOffset);
            }
        } catch (Throwable th) {
        }
        // The offset advances even when scrolling throws, so the next delta does not repeat the
        // step.
        scrollOffset = intValue;
    }
}
