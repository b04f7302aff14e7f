package io.flutter.embedding.engine;

/**
 * Stand-in for the Flutter engine (not served by the registry): there is no Dart code to run,
 * the stand-in host only shows which page it was asked for.
 */
public class FlutterEngine {
}
