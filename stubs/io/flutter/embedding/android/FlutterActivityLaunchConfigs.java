package io.flutter.embedding.android;

/**
 * Stand-in for the Flutter embedding (not served by the registry): the launch option the app sets.
 */
public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
