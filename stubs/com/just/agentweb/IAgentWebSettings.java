// Stand-in for AgentWeb 4.1.3 (com.just.agentweb, not served by the registry): only what the app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Stand-in for AgentWeb's IAgentWebSettings: the settings of the WebView it was applied to. */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
