package com.idlefish.flutterboost;

import java.util.Map;

/**
 * Stand-in for flutter_boost (not served by the registry): a route request.
 */
public class FlutterBoostRouteOptions {
    private final String pageName;
    private final Map<String, Object> arguments;
    private final String uniqueId;
    private final int requestCode;

    public FlutterBoostRouteOptions(String pageName, Map<String, Object> arguments, String uniqueId, int requestCode) {
        this.pageName = pageName;
        this.arguments = arguments;
        this.uniqueId = uniqueId;
        this.requestCode = requestCode;
    }

    public String pageName() {
        return pageName;
    }

    public Map<String, Object> arguments() {
        return arguments;
    }

    public String uniqueId() {
        return uniqueId;
    }

    public int requestCode() {
        return requestCode;
    }
}
