package com.idlefish.flutterboost;

/**
 * Stand-in for flutter_boost (not served by the registry): how the host opens native and
 * Flutter pages.
 */
public interface FlutterBoostDelegate {
    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);

    default boolean popRoute(FlutterBoostRouteOptions options) {
        return false;
    }
}
