// Stand-in for AgentWeb 4.1.3 (com.just.agentweb, not served by the registry): only what the app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for AgentWeb's WebCreator: hands out the WebView AgentWeb made. */
public interface WebCreator {
    WebView getWebView();
}
