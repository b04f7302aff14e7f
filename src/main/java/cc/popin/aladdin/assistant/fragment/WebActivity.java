/*
 * Full-screen page that loads the URL and title passed as intent extras into a WebView. It shows a
 * progress bar, an error layout for main-frame failures, and a back icon that closes the screen.
 * Before the view is inflated, reflection creates the WebView provider if the platform has not
 * done so yet. Back presses walk the page history unless the error layout is showing. While paused
 * it stops WebView timers and takes transient audio focus; on resume it restarts the timers and
 * returns the focus, and on destroy the WebView is detached and torn down.
 */
package cc.popin.aladdin.assistant.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cc.popin.aladdin.assistant.R;
import cc.popin.aladdin.assistant.databinding.ActivityWebBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WebActivity extends AppCompatActivity {


    /**
     * Non-null only between a pause that fetched it and the next resume.
     */
    private AudioManager audioManager;

    private AudioFocusListener focusListener = new AudioFocusListener();
    private String title, url;
    private ActivityWebBinding binding;


    /**
     * Fills WebViewFactory's static provider field by reflection on hidden platform members when
     * it is empty. It returns at once if a provider exists or the API level is below 22. Level 22
     * gets the provider class through getFactoryClass, later levels through getProviderClass.
     * Below 26 the provider is built with its WebViewDelegate constructor; from 26 on it comes
     * from the static factory method named by CHROMIUM_WEBVIEW_FACTORY_METHOD. Any reflection
     * failure is swallowed, leaving the platform's own setup to run.
     */
    public static void fixWebViewProvider(){
        final int sdkVersion = Build.VERSION.SDK_INT;
        try {
            Class<?> factoryClass = Class.forName("android.webkit.WebViewFactory");
            Field field = factoryClass.getDeclaredField("sProviderInstance");
            field.setAccessible(true);
            // The field is static, so null is passed as the instance.
            Object sProviderInstance = field.get(null);
            if (sProviderInstance != null) {
                return;
            }

            String methodName;
            if (sdkVersion > 22) {
                methodName = "getProviderClass";
            } else if (sdkVersion == 22) {
                methodName = "getFactoryClass";
            } else {
                return;
            }
            Method method = factoryClass.getDeclaredMethod(methodName);
            method.setAccessible(true);
            Class<?> providerClass = (Class<?>) method.invoke(factoryClass);
            Class<?> delegateClass = Class.forName("android.webkit.WebViewDelegate");
            Constructor<?> delegateConstructor = delegateClass.getDeclaredConstructor();
            delegateConstructor.setAccessible(true);

            if (sdkVersion < 26) { //8.0系统以下
                Constructor<?> providerConstructor = providerClass.getConstructor(delegateClass);
                if (providerConstructor != null) {
                    providerConstructor.setAccessible(true);
                    sProviderInstance = providerConstructor.newInstance(delegateConstructor.newInstance());
                }
            } else {
                Field chromeField = factoryClass.getDeclaredField("CHROMIUM_WEBVIEW_FACTORY_METHOD");
                chromeField.setAccessible(true);
                String chromeMethod= (String) chromeField.get(null);
                // Falls back to the method name "create" when the constant holds null.
                method = providerClass.getMethod(chromeMethod != null?chromeMethod:"create", delegateClass);
                if (method != null){
                    sProviderInstance = method.invoke(null, delegateConstructor.newInstance());
                }
            }
            if (sProviderInstance != null) {
                // Only a provider that was actually created is stored. The first argument is
                // ignored because the field is static.
                field.set("sProviderInstance", sProviderInstance);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onBackPressed() {
        // While the error layout is visible the page history is skipped, so back leaves the screen
        // directly.
        if (binding.errorLayout.getRoot().getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        // Must run before setContentView inflates the WebView, because the provider is looked up
        // when a WebView is constructed.
        fixWebViewProvider();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        binding.webView.setWebViewClient(new WebViewErrorClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient());
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");

        // Colour 0 is fully transparent, and the background drawable's alpha is also set to 0 so
        // the layout behind the page shows through.
        binding.webView.setBackgroundColor(0); //Color.TRANSPARENT=0
        binding.webView.getBackground().setAlpha(0);

        // A missing title shows empty text, and a missing URL leaves the WebView without a page.
        binding.titleText.setText(title != null ? title : "");
        if (url != null) {
            Log.d("WebActivity", "uri: " + url);
            binding.webView.loadUrl(url);
        }

    }

    private class WebViewErrorClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images are ignored; only a failed main page shows
            // the error layout.
            if (request.isForMainFrame()) {
                binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != binding.webView) {
            // The WebView is detached from its parent before being destroyed. Loading about:blank
            // after clearing history and cache drops the current page before destroy.
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
            binding.webView.stopLoading();
            binding.webView.clearHistory();
            binding.webView.clearCache(true);
            binding.webView.loadUrl("about:blank");
            binding.webView.pauseTimers();
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers acts on every WebView in the process, not only this one; onPostResume
        // resumes them.
        binding.webView.pauseTimers();
        //杀掉音频
        for (int i = 0; i < 3; i++) {
            if (audioManager == null) {
                audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            }
            if (audioManager != null) {
                int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    break;
                }
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Undoes onPause: timers restart and the focus is given back. The manager is nulled so the
        // next pause fetches it again.
        binding.webView.resumeTimers();
        if (null != audioManager) {
            audioManager.abandonAudioFocus(focusListener);
            audioManager = null;
        }
    }

    private static class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Focus changes are only logged; nothing reacts to them.
            Log.d("WebActivity", "onAudioFocusChange: " + focusChange);
        }
    }
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides, and any lower value shows it again, so a new page load brings
            // it back.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
        }
    }

}
