/*
 * Abstract fragment base that turns lifecycle and visibility callbacks into overridable hooks and
 * offers navigation helpers. onCreate caches the context and activity, onViewCreated calls
 * hideLoginFrame, and onDestroy calls onReleaseResources. setUserVisibleHint calls either onShown,
 * which runs lazyLoad, or onHidden. Both navigation helpers log stats event 46 with the source
 * activity class and target class name before starting the activity.
 */
package cc.popin.aladdin.assistant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.common.RemoteControlStats;

public abstract class BaseFragment extends Fragment {

    /**
     * Cached in onCreate and null before it, so navigateTo must not run earlier.
     */
    protected Context context;
    protected Activity activity;

    /** Set by subclasses from createHelper() when their view is made; nothing here reads it. */
    protected Object helper;

    /**
     * Runs lazyLoad every time the fragment becomes visible, so overrides must cope with repeated
     * calls.
     */
    protected void onShown() {
        lazyLoad();
    }

    protected void onHidden() {
    }

    protected void lazyLoad() {
    }

    protected Object createHelper() {
        return null;
    }

    protected void hideLoginFrame() {
    }

    protected void onReleaseResources() {
    }

    public void navigateTo(Class<?> _class) {
        RemoteControlStats.logKeyStrings(46, getActivity().getComponentName().getClassName(), _class.getSimpleName());
        Intent intent = new Intent(context, _class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target and finishes the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public void navigateToWithExtra(Activity activity, Class<?> _class, String key, String value) {
        RemoteControlStats.logKeyStrings(46, activity.getComponentName().getClassName(), _class.getSimpleName());
        Intent intent = new Intent(activity, _class);
        // Only SINGLE_TOP here, so activities above an existing target are not cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        activity = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideLoginFrame();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onReleaseResources();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The hint is read back after super stores it, choosing onShown or onHidden on every call,
        // repeated ones included.
        if (getUserVisibleHint()) {
            onShown();
        } else {
            onHidden();
        }
    }
}
