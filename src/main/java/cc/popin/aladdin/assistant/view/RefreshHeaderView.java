/*
 * Pull-to-refresh header for the SmartRefreshLayout library, built on its InternalClassics base,
 * which supplies the title, arrow and progress views. The first constructed instance fills the
 * static state texts with one message chosen by the device language. onStateChanged then swaps the
 * title, the arrow's visibility and its rotation for each refresh state, and onFinish shows the
 * finish or failure text. The last update time is stored through SharedPreferences under a key
 * suffixed with the host class name. When the host is a FragmentActivity that already holds
 * fragments, the time is kept only in memory.
 */
package cc.popin.aladdin.assistant.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cc.popin.aladdin.assistant.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class RefreshHeaderView extends InternalClassics<RefreshHeaderView>
        implements RefreshHeader {

    /**
     * These texts are static, so every header instance shares them; the constructor fills only
     * those still null, and values assigned before construction are kept.
     */
    public static String
            refreshingText = null;

    public static String
            loadingText = null;

    public static String
            releaseToRefreshText = null;

    public static String
            finishText = null;

    public static String
            failText = null;

    public static String
            twoLevelText = null;

    public static String
            pullDownText = null;

    public static String
            releaseToTwoLevelText = null;

    protected Date lastUpdateTime;
    /**
     * The constructor appends the host context's class name, so each activity class keeps its own
     * stored time.
     */
    protected String lastUpdateKey = "LAST_UPDATE_TIME";
    protected boolean enableLastUpdate = true;
    /**
     * Stays null when the time is kept only in memory, which makes setLastUpdateTime skip the
     * write.
     */
    protected SharedPreferences prefs;


    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void fixLayoutParams(){
        float bind = getResources().getDimension(R.dimen.ph40);

        int padding = getWidth();
        // The progress view's params object is set on both icons, so afterwards the arrow and
        // progress views share one params instance and any later change to it affects both.
        RelativeLayout.LayoutParams prams = (RelativeLayout.LayoutParams)progressView.getLayoutParams();
        progressView.setLayoutParams(prams);
        arrowView.setLayoutParams(prams);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout
            , @NonNull RefreshState oldState
            , @NonNull RefreshState newState) {
        // Every state change resets the arrow image, replacing whatever drawable the constructor
        // chose from attributes.
        arrowView.setImageResource(R.drawable.ic_loading);
        // Posted so the params swap runs later on the UI thread instead of inside this callback.
        post(() -> fixLayoutParams());
        // States not listed here leave the title and arrow as they were.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText(pullDownText);
                arrowView.setVisibility(VISIBLE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                titleView.setText(refreshingText);
                // The arrow is hidden while refreshing or loading; only the None and
                // PullDownToRefresh branch makes it visible again.
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                titleView.setText(releaseToRefreshText);
                // The turn to 180 degrees is animated, and the pull-down branch turns it back to
                // 0.
                arrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                titleView.setText(releaseToTwoLevelText);
                arrowView.animate().rotation(0);
                break;
            case Loading:
                arrowView.setVisibility(GONE);
                titleView.setText(loadingText);
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout
            , boolean success) {
        if (success) {
            titleView.setText(finishText);
            // The time is refreshed only when one was already recorded, which the constructor does
            // on both of its paths.
            if (lastUpdateTime != null) {
                setLastUpdateTime(new Date());
            }
        } else {
            titleView.setText(failText);
        }
        // The base class's return value is passed through unchanged to the refresh layout.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public RefreshHeaderView setPrimaryColor(@ColorInt int primaryColor) {
        return super.setPrimaryColor(primaryColor);
    }

    public RefreshHeaderView setLastUpdateTime(Date time) {
        this.lastUpdateTime = time;
        // Writes only when prefs exists and the view is not in a layout-editor preview; apply
        // saves asynchronously. When prefs is set, time must be non-null because its milliseconds
        // are read.
        if (prefs != null && !isInEditMode()) {
            prefs.edit().putLong(lastUpdateKey, time.getTime()).apply();
        }
        return this;
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Language codes containing "zh" or "ja" get their own localized string; any other
        // language keeps the English default.
        String curLocal = Locale.getDefault().getLanguage();
        String permMsg = "View past events";
        if (curLocal.contains("zh")) {
            permMsg = "加載過期日程";
        } else if (curLocal.contains("ja")) {
            permMsg = "過去の予定を見る";
        }


        // One message fills every state text, and because the texts are static, the language at
        // first construction stays for later instances.
        if (pullDownText == null) pullDownText = permMsg;
        if (refreshingText == null) refreshingText = permMsg;
        if (loadingText == null) loadingText = permMsg;
        if (releaseToRefreshText == null) releaseToRefreshText = permMsg;
        if (finishText == null) finishText = permMsg;
        if (failText == null) failText = permMsg;
        if (twoLevelText == null) twoLevelText = permMsg;
        if (releaseToTwoLevelText == null) releaseToTwoLevelText = permMsg;

        new SimpleDateFormat("過去の予定を見る", Locale.getDefault());


        ImageView arrowView = this.arrowView;
        ImageView progressView = this.progressView;

        DensityUtil density = new DensityUtil();


        // ClassicsHeader attributes are read by raw index, so the numbers below follow that
        // styleable's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);

        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams flpIv = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alp.topMargin = ta.getDimensionPixelSize(13, density.dip2px(0));
        // The chained assignment gives the arrow and progress views the same right margin, 20 dp
        // by default.
        flp.rightMargin = flpIv.rightMargin = ta.getDimensionPixelSize(4, density.dip2px(20));

        flp.width = ta.getLayoutDimension(3, flp.width);
        flp.height = ta.getLayoutDimension(3, flp.height);

        flpIv.width = ta.getLayoutDimension(6, flpIv.width);
        flpIv.height = ta.getLayoutDimension(6, flpIv.height);

        // Index 7 is read after 3 and 6, so when present it overrides both icons' width and
        // height.
        flp.width = ta.getLayoutDimension(7, flp.width);
        flp.height = ta.getLayoutDimension(7, flp.height);
        flpIv.width = ta.getLayoutDimension(7, flpIv.width);
        flpIv.height = ta.getLayoutDimension(7, flpIv.height);

        finishDuration = ta.getInt(9, finishDuration);
        enableLastUpdate = ta.getBoolean(8, enableLastUpdate);

        // The integer attribute is used as an ordinal into SpinnerStyle, defaulting to the current
        // style's ordinal; a value outside the enum range would throw.
        spinnerStyle = SpinnerStyle.values()[ta.getInt(1, spinnerStyle.ordinal())];
        if (ta.hasValue(2)) {
            arrowView.setImageDrawable(ta.getDrawable(2));
        } else {
            headerComponent = new ArrowDrawable();
            headerComponent.setColor(0xff666666);
            arrowView.setImageDrawable(headerComponent);
        }
        // Both branches set the ic_loading resource on the progress icon; the default
        // ProgressDrawable is created only when the attribute is absent.
        if (ta.hasValue(5)) {
            progressView.setImageResource(R.drawable.ic_loading);
        } else {
            footerComponent = new ProgressDrawable();
            footerComponent.setColor(0xff666666);
            progressView.setImageResource(R.drawable.ic_loading);
        }

        if (ta.hasValue(12)) {
            // An explicit size is applied in pixels; otherwise 16 is passed in the default unit,
            // scaled pixels.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(12, DensityUtil.dp2px(16)));
        } else {
            titleView.setTextSize(16);
        }

        if (ta.hasValue(10)) {
            setAccentColor(ta.getColor(10, 0));
        }
        if (ta.hasValue(0)) {
            setPrimaryColor(ta.getColor(0, 0));
        }

        ta.recycle();

        // Edit-mode previews show the refreshing text; at runtime the title starts with the
        // pull-down text.
        titleView.setText(isInEditMode() ? refreshingText : pullDownText);
        // When the context is a FragmentActivity that already holds fragments, prefs stays null,
        // so the time lives only in memory; the title colour and icon sizes below still apply.
        boolean inFragment = false;
        // Any failure while querying fragments is printed and leaves inFragment false, so the
        // SharedPreferences path below runs.
        try {
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> fragments = manager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        setLastUpdateTime(new Date());
                        inFragment = true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (!inFragment) {
            lastUpdateKey = lastUpdateKey + context.getClass().getName();
            prefs = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
            // A missing stored value defaults to the current time, so a first visit shows now.
            setLastUpdateTime(new Date(prefs.getLong(lastUpdateKey, System.currentTimeMillis())));
        }

        // Applied after the attribute colours above, so it replaces any title colour they set.
        titleView.setTextColor(0xff777777);

        float DP_45 = getResources().getDimension(R.dimen.ph35);
        // Both icons get the same size from one dimension resource.
        setProgressSize(DP_45);
        setArrowSize(DP_45);
    }
}
