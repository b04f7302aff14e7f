package cc.popin.aladdin.assistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cc.popin.aladdin.assistant.R;

/** J25: the web pages show their title, load their url, show progress and close from back. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static Intent page(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra("web_title", "Terms")
                .putExtra("web_url", "https://example.org/terms");
    }

    @Test
    public void webPagesShowTitleAndLoadTheirUrl() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page(WebActivity.class)).setup().get();
        assertEquals("Terms", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("https://example.org/terms", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, web.findViewById(R.id.pb_web).getVisibility());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        AladdinWebActivity aladdin = Robolectric.buildActivity(AladdinWebActivity.class, page(AladdinWebActivity.class)).setup().get();
        assertEquals("Terms", ((TextView) aladdin.findViewById(R.id.tv_title)).getText().toString());
        WebView content = (WebView) ((ViewGroup) aladdin.findViewById(R.id.fl_web_content)).getChildAt(0);
        assertEquals("https://example.org/terms", shadowOf(content).getLastLoadedUrl());
    }
}
