package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for flutter_boost (not served by the registry): keeps the app's route delegate and the
 * activity on top, and hands page requests to the delegate as the Flutter side would.
 */
public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();
    private FlutterBoostDelegate delegate;
    private Activity currentActivity;

    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        if (callback != null) {
            callback.onStart(new FlutterEngine());
        }
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    /** What a Flutter page does to open a native page. */
    public void openNative(FlutterBoostRouteOptions options) {
        delegate.pushNativeRoute(options);
    }

    /** What a Flutter page does to open another Flutter page. */
    public void openFlutter(FlutterBoostRouteOptions options) {
        delegate.pushFlutterRoute(options);
    }
}
