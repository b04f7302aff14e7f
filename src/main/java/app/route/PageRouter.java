/*
 * Routes page requests between native Android screens and Flutter pages hosted by FlutterBoost.
 * openPage and openPageForResult map a short page id through a fixed table to a Flutter route
 * name. They then start a FlutterBoostActivity on a cached engine that is kept when the activity
 * closes; unknown ids do nothing. handleRouteEvent takes route requests from FlutterBoost. It
 * either builds a native route intent from the pageId and deeplink arguments or opens the question
 * detail screen. Both paths catch any Throwable and only print it.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.popin.aladdin.assistant.activity.QuestionDetailActivity;

import app.util.NotificationIntents;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.HashMap;
import java.util.Map;

public class PageRouter {
    /**
     * Keys are the ids callers pass and values are Flutter route names, e.g. family opens
     * family_page, while alert_list_page maps to itself.
     */
    private static final Map<String, String> pageNames = new HashMap<String, String>(){
        {
            put("qr_confirm", "qr_confirm_page");
            put("alert_list_page", "alert_list_page");
            put("flutter_blue", "flutter_blue_page");
            put("remoless_skill", "remoless_skill_page");
            put("family", "family_page");
        }
    };
    public static void openPage(Context context, String pageId, HashMap<String, Object> config) {
        // Request code 0 is used; from an Activity the page still opens through
        // startActivityForResult.
        openPageForResult(context, pageId, config, 0);
    }

    public static void openPageForResult(Context context, String pageId, HashMap<String, Object> config, int reqCode) {
        try {
            if (pageNames.containsKey(pageId)) {
                // destroyEngineWithActivity(false) keeps the cached engine alive after the page
                // closes, and config becomes the route's URL parameters.
                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .destroyEngineWithActivity(false)
                        .url(pageNames.get(pageId))
                        .urlParams(config)
                        .build(context);
                // Only an Activity can receive a result, so any other Context starts the page
                // without the request code.
                if (context instanceof Activity) {
                    ((Activity)context).startActivityForResult(intent, reqCode);
                }else {
                    context.startActivity(intent);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public static void handleRouteEvent(FlutterBoostRouteOptions routeEvent) {
        try {

            String routeName = routeEvent.pageName();
            Map<String, Object> params = routeEvent.arguments();
            // A null page name makes the String switch throw NullPointerException, which the
            // Throwable catch below absorbs.
            switch (routeName) {
                case "RouteActivity":
                    String pageId = (String) params.get("pageId");
                    String deeplink = (String) params.get("deeplink");
                    // The current FlutterBoost activity is both the Context for the intent and the
                    // activity that receives the result, using the route event's request code. An
                    // empty string is passed as the third argument.
                    Intent intent = NotificationIntents.buildRouteIntent(FlutterBoost.instance().currentActivity(), pageId, "", deeplink);
                    FlutterBoost.instance().currentActivity().startActivityForResult(intent, routeEvent.requestCode());
                    return;
            }
            // 除 RouteActivity 外的路由都打开问题详情页
            QuestionDetailActivity.launch(FlutterBoost.instance().currentActivity());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
