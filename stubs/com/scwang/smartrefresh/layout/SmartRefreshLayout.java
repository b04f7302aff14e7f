package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (1.x is not served by the registry; 2.x lives in another
 * package and has another API). Not the library's engine: a plain pull-to-refresh layout. Its
 * children are the content and, optionally, a header view that implements RefreshHeader (laid out
 * above the content and pulled into sight with it). When the content cannot scroll further up, a
 * pull down moves it by half the finger's travel; released past the header's height (60dp without
 * a header) it starts a refresh (OnRefreshListener) and holds until finishRefresh(). When the
 * content cannot scroll further down, a pull up past 60dp starts a load-more (OnLoadMoreListener)
 * and holds until finishLoadMore(). Without a listener the matching pull is off.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int ANIMATION_DURATION = 250;

    private final int touchSlop;
    private final int defaultThreshold;
    private View content;
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private boolean loading;
    /** 1 while a pull down is being dragged, -1 for a pull up, 0 otherwise. */
    private int dragging;
    private float downY;
    private int offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultThreshold = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        int delay = header != null ? ((RefreshHeader) header).onFinish(this, true) : 0;
        postDelayed(() -> {
            setState(RefreshState.None);
            animateOffsetTo(0);
        }, delay);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            animateOffsetTo(0);
        }
        return this;
    }

    private int refreshThreshold() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : defaultThreshold;
    }

    private boolean busy() {
        return loading || state == RefreshState.Refreshing || state == RefreshState.RefreshReleased;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsDrag(ev);
    }

    /**
     * Follows a gesture until it pulls past the touch slop in a direction the content cannot
     * scroll and a listener waits for; then dragging is set and the pull is measured from there.
     */
    private boolean startsDrag(MotionEvent ev) {
        if (content == null || busy()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshListener != null && !content.canScrollVertically(-1)) {
                    dragging = 1;
                } else if (dy < -touchSlop && loadMoreListener != null && !content.canScrollVertically(1)) {
                    dragging = -1;
                }
                if (dragging != 0) {
                    // Counted from here, so the content does not jump by the slop.
                    downY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            // A gesture that no child took comes here from its start.
            startsDrag(ev);
            return content != null && (refreshListener != null || loadMoreListener != null);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int travel = (int) ((ev.getY() - downY) / 2);
                setOffset(dragging > 0 ? Math.max(0, travel) : Math.min(0, travel));
                if (dragging > 0) {
                    setState(offset >= refreshThreshold() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                dragging = 0;
                break;
        }
        return true;
    }

    private void release() {
        if (dragging > 0 && offset >= refreshThreshold()) {
            setState(RefreshState.RefreshReleased);
            animateOffsetTo(refreshThreshold());
            setState(RefreshState.Refreshing);
            refreshListener.onRefresh(this);
        } else if (dragging < 0 && -offset >= defaultThreshold) {
            loading = true;
            animateOffsetTo(-defaultThreshold);
            loadMoreListener.onLoadMore(this);
        } else {
            setState(RefreshState.None);
            animateOffsetTo(0);
        }
    }

    private void setState(RefreshState newState) {
        if (newState == state) {
            return;
        }
        RefreshState oldState = state;
        state = newState;
        if (header != null) {
            ((RefreshHeader) header).onStateChanged(this, oldState, newState);
        }
    }

    private void animateOffsetTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    private void setOffset(int offset) {
        this.offset = offset;
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (content != null) {
            content.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (header != null) {
            header.measure(exactWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {
            content.layout(0, 0, r - l, b - t);
        }
        if (header != null) {
            // Above the top edge, out of sight until the content is pulled down.
            header.layout(0, -header.getMeasuredHeight(), r - l, 0);
        }
    }
}
