/*
 * Shows a web page inside an activity. The title and address come from the web_title and web_url
 * intent extras, and AgentWeb loads the page into the content frame. The embedded WebView is
 * paused, resumed and destroyed along with the activity. When no URL is given, no AgentWeb is
 * created, so those lifecycle hooks do nothing.
 */
package cc.popin.aladdin.assistant.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.activity.BaseActivity;
import cc.popin.aladdin.assistant.databinding.ActivityWebBinding;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebSettingsImpl;
import com.luck.picture.lib.immersive.ImmersiveManage;

public class AladdinWebActivity extends BaseActivity implements View.OnClickListener {

    private AgentWeb agentWeb;
    private String title, url;
    private ActivityWebBinding binding;

    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    protected void onPause() {
        // The WebView is paused before the activity's own pause; on resume the order is reversed.
        if (agentWeb != null) {
            agentWeb.getWebCreator().getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (agentWeb != null) {
            agentWeb.getWebCreator().getWebView().onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebCreator().getWebView().destroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true);
        // The layout must be set before loadWebContent, which reads binding.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_web);
        loadWebContent();
        initExtras();
    }

    private void initExtras() {

    }

    private void loadWebContent() {
        title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");
        binding.backIcon.setOnClickListener(this::onClick);

        if (title != null) {
            binding.titleText.setText(title);
        }

        // Without a URL, the content frame keeps its layout visibility and agentWeb stays null.
        if (url != null) {
            binding.contentFrame.setVisibility(View.VISIBLE);
            // The layout params -1 and -1 are MATCH_PARENT for width and height, so the web view
            // fills the content frame.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(binding.contentFrame, new FrameLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setAgentWebWebSettings(AgentWebSettingsImpl.getInstance())
                    .createAgentWeb().ready().go(url);
            // With a null download listener, download links are not passed to any handler.
            agentWeb.getWebCreator().getWebView().setDownloadListener(null);
            // The default user agent is read from the platform, and a suffix is
            // appended to it.
            agentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(WebSettings.getDefaultUserAgent(this).concat(" AgentWeb/4.1.3 "));
        }
    }
}
