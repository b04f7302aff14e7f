// Stand-in for AgentWeb 4.1.3 (com.just.agentweb, not served by the registry): only what the app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Stand-in for AgentWeb's default settings: turns JavaScript and DOM storage on, nothing else. */
public class AgentWebSettingsImpl implements IAgentWebSettings {
    private WebSettings webSettings;

    public static AgentWebSettingsImpl getInstance() {
        return new AgentWebSettingsImpl();
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }
}
