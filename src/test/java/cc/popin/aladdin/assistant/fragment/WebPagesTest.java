/*
 * Checks WebActivity and AladdinWebActivity built from an intent that carries web_title and
 * web_url extras: the title text, the first URL loaded, the progress bar after a progress
 * callback, back navigation through history, and the error layout after which back closes the
 * page. The test calls the WebView's chrome and view clients through Robolectric's shadow, with a
 * hand-built main-frame request and a host-lookup error, so no real page is loaded.
 */
package cc.popin.aladdin.assistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import cc.popin.aladdin.assistant.R;

/** The web pages show their title, load their url, show progress, go back through their history and close from back on the error page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Both activities are given the same two extras, so one builder serves either class.
     */
    private static Intent page(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra("web_title", "Terms")
                .putExtra("web_url", "https://example.org/terms");
    }

    /** The page's own request, as the WebView hands it to its client. */
    private static final WebResourceRequest mainFrame = new WebResourceRequest() {
        @Override
        public Uri getUrl() {
            return Uri.parse("https://example.org/terms/more");
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    };

    @Test
    public void webPagesShowTitleLoadTheirUrlAndGoBackThroughTheirHistory() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page(WebActivity.class)).setup().get();
        assertEquals("Terms", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("https://example.org/terms", shadowOf(webView).getLastLoadedUrl());
        // Progress 40 is mid-load, and the bar must be visible at that value.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, web.findViewById(R.id.pb_web).getVisibility());
        // A link followed inside the page, as the WebView records it.
        shadowOf(webView).pushEntryToHistory("https://example.org/terms");
        shadowOf(webView).pushEntryToHistory("https://example.org/terms/more");
        // With two history entries, back calls goBack once on the WebView and leaves the activity
        // open.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // A main-frame host-lookup error switches to the error layout; after it, back finishes the
        // activity even though history remains.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, mainFrame, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        assertEquals(View.VISIBLE, web.findViewById(R.id.layout_error).getVisibility());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        AladdinWebActivity aladdin = Robolectric.buildActivity(AladdinWebActivity.class, page(AladdinWebActivity.class)).setup().get();
        assertEquals("Terms", ((TextView) aladdin.findViewById(R.id.tv_title)).getText().toString());
        // AladdinWebActivity's WebView is found as the first child of fl_web_content.
        WebView content = (WebView) ((ViewGroup) aladdin.findViewById(R.id.fl_web_content)).getChildAt(0);
        assertEquals("https://example.org/terms", shadowOf(content).getLastLoadedUrl());
    }
}
