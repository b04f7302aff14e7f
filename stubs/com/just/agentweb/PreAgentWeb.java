// Stand-in for AgentWeb 4.1.3 (com.just.agentweb, not served by the registry): only what the app calls.
package com.just.agentweb;

/** Stand-in for AgentWeb's PreAgentWeb: go(url) loads the url in the WebView. */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        agentWeb.getWebCreator().getWebView().loadUrl(url);
        return agentWeb;
    }
}
