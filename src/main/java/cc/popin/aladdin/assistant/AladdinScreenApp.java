/*
 * Application class that starts shared services when the process starts and exposes static helpers
 * for country, package and resource-flag lookups. onCreate stores the instance first, then sets up
 * analytics. Only in processes whose name lacks "flutter" does it initialize OpenSdkApi and, on a
 * background thread, the account manager. Every process then loads the native MD5 library, starts
 * SocketClient2 and configures FlutterBoost. The static helpers all read the stored instance, so
 * they work only after onCreate has run.
 */
package cc.popin.aladdin.assistant;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import cc.popin.aladdin.mvvm.app.App;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.twmacinta.util.MD5;
import com.pelraren.gmsdk.connect.OpenSdkApi;

import app.common.AppHolder;
import app.common.AnalyticsSender;

import app.client.SocketClient2;
import app.route.PageRouter;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.Locale;

import account.AccountManager;

import app.util.AppLog;

public class AladdinScreenApp extends App {

    /**
     * Set in onCreate; null until then, and every static helper below dereferences it.
     */
    private static AladdinScreenApp instance;

    public static AladdinScreenApp getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    /**
     * Tries the SIM country, then the network country (skipped on CDMA phones), accepting only
     * two-letter codes and upper-casing them with Locale.US so the result does not depend on the
     * device locale; e.g. SIM "tw" gives "TW". Otherwise, or on any exception, it returns the
     * configuration locale's country, which may be empty.
     */
    public static String getCountry() {
        try {
            TelephonyManager manager = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
            String country = null;
            if (manager != null) {
                country = manager.getSimCountryIso();
            }
            if (country != null && country.length() == 2) {
                return country.toUpperCase(Locale.US);
            }
            if (manager != null && manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                // try network
                String networkCountry = manager.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) {
                    return networkCountry.toUpperCase(Locale.US);
                }
            }
        } catch (Exception e) {
            AppLog.error("AladdinScreenApp", "getLinkBy country", e);
        }
        String country = instance.getResources().getConfiguration().locale.getCountry();
        return country;
    }

    /**
     * Scans the running processes for this pid and returns the matching name, or "" if none
     * matches.
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    /**
     * Returns the first install time in whole seconds, e.g. 5,432 ms becomes 5, or 0 if the
     * package lookup fails.
     */
    public static long getFirstInstallTime() {
        PackageManager pm = getInstance().getPackageManager();
        long firstInstallTime = 0;
        try {
            firstInstallTime = pm.getPackageInfo(getInstance().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstallTime / 1000;
    }

    /**
     * -1 signals that the package lookup failed.
     */
    public static int getVersionCode() {
        PackageManager pm = getInstance().getPackageManager();
        int code = -1;
        try {
            code = pm.getPackageInfo(getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * null signals that the package lookup failed.
     */
    public static String getVersionName() {
        PackageManager pm = getInstance().getPackageManager();
        String name = null;
        try {
            name = pm.getPackageInfo(getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Any SDK init failure is printed and startup continues.
     */
    private void initGimiSdk() {
        try {
            OpenSdkApi.getInstance().initGimiSdkApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on its own thread so onCreate is not blocked; failures are printed on that thread.
     */
    private void initAccount() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AccountManager.getInstance().init();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initAnalytics() {
        try {
            AnalyticsSender.initLogger("aladdin_assistant", "assistant_default_event", this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These flags are boolean resources, so their values can vary with resource qualifiers.
     */
    public static boolean isLiteMode() {
        return instance.getResources().getBoolean(R.bool.lite_mode);
    }

    public static boolean isAccountDisabled() {
        return instance.getResources().getBoolean(R.bool.account_disabled);
    }

    public static boolean isLoginHidden() {
        return instance.getResources().getBoolean(R.bool.login_hidden);
    }

    /**
     * True only when getCountry yields exactly "TW" from SIM, network or locale.
     */
    public static boolean isTaiwan() {
        return "TW".equals(getCountry());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both holders are set before any init step, so code run by the steps below can already
        // reach the application.
        AppHolder.setApplication(this);
        instance = this;

        initAnalytics();

        String processName = getCurrentProcessName();
        // Processes whose name contains "flutter" skip SDK and account setup; an unmatched lookup
        // returns "" and so takes the full setup.
        if (!processName.contains("flutter")) {
            initGimiSdk();
            initAccount();
        }

        MD5.initNativeLibrary();
        // Started in every process, including those that skipped SDK and account setup.
        SocketClient2.getInstance().start();

        FlutterBoost.instance().setup(this, new FlutterBoostDelegate() {
            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions nativeRouter) {
                // Requests from Flutter to open native pages are handed to PageRouter.
                PageRouter.handleRouteEvent(nativeRouter);
            }

            @Override
            public boolean popRoute(FlutterBoostRouteOptions nativeRouter) {
                return FlutterBoostDelegate.super.popRoute(nativeRouter);
            }

            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions nativeRouter) {
                // Opens Flutter pages in a FlutterBoostActivity on the cached engine with an
                // opaque background, passing the page name, arguments and unique id;
                // destroyEngineWithActivity(false) keeps the shared engine alive when the activity
                // closes. It needs a current activity both to build and to start the intent.
                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .destroyEngineWithActivity(false)
                        .url(nativeRouter.pageName())
                        .urlParams(nativeRouter.arguments())
                        .uniqueId(nativeRouter.uniqueId())
                        .build(FlutterBoost.instance().currentActivity());

                FlutterBoost.instance().currentActivity().startActivity(intent);
            }
        }, engine -> { });
    }
}
