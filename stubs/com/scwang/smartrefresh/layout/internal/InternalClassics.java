package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Stand-in for SmartRefreshLayout 1.x's InternalClassics (1.x is not served by the registry), with
 * the member names the app's RefreshHeaderView uses: the base of the classic header, a
 * RelativeLayout with a centred title and, left of it, an arrow icon and a progress icon (hidden
 * until a subclass shows it), sized 20dp unless changed. headerComponent and footerComponent are
 * the arrow and progress drawables a subclass may create; finishDuration is what onFinish returns.
 */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<?>> extends RelativeLayout {
    protected TextView titleView;
    protected ImageView arrowView;
    protected ImageView progressView;
    protected ArrowDrawable headerComponent;
    protected ProgressDrawable footerComponent;
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected int finishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        DensityUtil density = new DensityUtil();
        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setId(View.generateViewId());
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        centerLayout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(0xff666666);
        centerLayout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerLayout, centerParams);

        arrowView = new ImageView(context);
        addView(arrowView, iconParams(density.dip2px(20), centerLayout.getId()));
        progressView = new ImageView(context);
        progressView.setVisibility(GONE);
        addView(progressView, iconParams(density.dip2px(20), centerLayout.getId()));

        setMinimumHeight(density.dip2px(60));
        setPadding(0, density.dip2px(20), 0, density.dip2px(20));
    }

    private static LayoutParams iconParams(int size, int leftOf) {
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_VERTICAL);
        params.addRule(LEFT_OF, leftOf);
        return params;
    }

    /** Hides the progress icon; the header then stays finishDuration ms before it hides. */
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressView.setVisibility(GONE);
        return finishDuration;
    }

    /** The header's background colour. */
    public T setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return (T) this;
    }

    /** The colour of the title and of the arrow and progress drawables. */
    public T setAccentColor(int accentColor) {
        titleView.setTextColor(accentColor);
        if (headerComponent != null) {
            headerComponent.setColor(accentColor);
        }
        if (footerComponent != null) {
            footerComponent.setColor(accentColor);
        }
        return (T) this;
    }

    /** Width and height of the arrow icon, in pixels. */
    public T setArrowSize(float size) {
        ViewGroup.LayoutParams params = arrowView.getLayoutParams();
        params.width = params.height = (int) size;
        arrowView.setLayoutParams(params);
        return (T) this;
    }

    /** Width and height of the progress icon, in pixels. */
    public T setProgressSize(float size) {
        ViewGroup.LayoutParams params = progressView.getLayoutParams();
        params.width = params.height = (int) size;
        progressView.setLayoutParams(params);
        return (T) this;
    }
}
