// Stand-in for AgentWeb 4.1.3 (com.just.agentweb, not served by the registry): only what the app calls.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb: a plain WebView added to the given parent with the given layout params;
 * no indicator, no security checks, no JS bridge.
 */
public class AgentWeb {
    private final WebCreator webCreator;
    private final IAgentWebSettings settings;

    AgentWeb(WebCreator webCreator, IAgentWebSettings settings) {
        this.webCreator = webCreator;
        this.settings = settings;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public static class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new IndicatorBuilder(this);
        }
    }

    public static class IndicatorBuilder {
        private final AgentBuilder builder;

        IndicatorBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(builder);
        }
    }

    public static class CommonBuilder {
        private final AgentBuilder builder;
        private IAgentWebSettings settings = AgentWebSettingsImpl.getInstance();

        CommonBuilder(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            final WebView webView = new WebView(builder.activity);
            builder.parent.addView(webView, builder.layoutParams);
            settings.toSetting(webView);
            return new PreAgentWeb(new AgentWeb(() -> webView, settings));
        }
    }
}
