/*
 * Wraps another WebChromeClient held in field a and forwards each overridden WebView callback to
 * it. When a is null, it falls back to the base WebChromeClient implementation. The field is read
 * on every call, so swapping it through the package-private a(WebChromeClient) redirects later
 * callbacks without replacing the client installed on the WebView. Return values from the inner
 * client pass through unchanged, so that client alone decides whether a dialog, window or chooser
 * request is handled. onProgressChanged differs from the rest: it always runs the base method
 * first and then also notifies the inner client.
 */
package com.just.agentweb;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class y0_2 extends WebChromeClient {
    /**
     * Inner client that receives the forwarded callbacks. It may be null, and every method
     * tolerates that by using the superclass default instead.
     */
    private WebChromeClient a;

    /**
     * A null delegate is accepted; the wrapper then behaves like a plain WebChromeClient until
     * a(WebChromeClient) supplies one.
     */
    public y0_2(WebChromeClient delegate) {
        this.a = delegate;
    }

    /**
     * Package-private replacement of the inner client. Passing null reverts later callbacks to
     * superclass defaults.
     */
    void a(WebChromeClient delegate) {
        this.a = delegate;
    }

    /**
     * Once a delegate exists its answer is final, even when it is null. The superclass is only a
     * fallback for a missing delegate, not for an empty answer.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        if(a != null) {
            return a.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if(a != null) {
            return a.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if(a != null) {
            a.getVisitedHistory(callback);
        } else {
            super.getVisitedHistory(callback);
        }
    }

    @Override
    public void onCloseWindow(WebView window) {
        if(a != null) {
            a.onCloseWindow(window);
        } else {
            super.onCloseWindow(window);
        }
    }

    /**
     * Deprecated string form of console logging. It is forwarded separately from the
     * ConsoleMessage overload further down, so the inner client sees whichever form WebView
     * invokes.
     */
    @Deprecated
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if(a != null) {
            a.onConsoleMessage(message, lineNumber, sourceID);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }
    }

    /**
     * Returning true tells WebView that the client will create the new window and send resultMsg.
     * The inner client's answer is passed straight through, while the superclass returns false.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if(a != null) {
            return a.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Deprecated
    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if(a != null) {
            a.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if(a != null) {
            a.onGeolocationPermissionsHidePrompt();
        } else {
            super.onGeolocationPermissionsHidePrompt();
        }
    }

    /**
     * The GeolocationPermissions.Callback is forwarded as is, so the inner client must invoke it
     * to grant or deny the origin.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if(a != null) {
            a.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public void onHideCustomView() {
        if(a != null) {
            a.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    /**
     * For this and the following JavaScript dialog callbacks, true means the client takes over and
     * must later confirm or cancel the JsResult. The inner client's decision is returned
     * unchanged.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if(a != null) {
            return a.onJsAlert(view, url, message, result);
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if(a != null) {
            return a.onJsBeforeUnload(view, url, message, result);
        }
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if(a != null) {
            return a.onJsConfirm(view, url, message, result);
        }
        return super.onJsConfirm(view, url, message, result);
    }

    /**
     * Same contract as the other dialogs, with the JsPromptResult also carrying the text that goes
     * back to the page.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if(a != null) {
            return a.onJsPrompt(view, url, message, defaultValue, result);
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        if(a != null) {
            return a.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /**
     * Marked for API 21 because PermissionRequest exists only from that level. The request is
     * handed on so the inner client can grant or deny it.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if(a != null) {
            a.onPermissionRequest(request);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if(a != null) {
            a.onPermissionRequestCanceled(request);
        } else {
            super.onPermissionRequestCanceled(request);
        }
    }

    /**
     * Unlike the other callbacks, progress reaches both the superclass and the inner client.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Runs first and without a null check, so the base handling happens even when a delegate
        // is present.
        super.onProgressChanged(view, newProgress);
        if(a != null) {
            a.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if(a != null) {
            a.onReceivedIcon(view, icon);
        } else {
            super.onReceivedIcon(view, icon);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if(a != null) {
            a.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if(a != null) {
            a.onReceivedTouchIconUrl(view, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(view, url, precomposed);
        }
    }

    @Override
    public void onRequestFocus(WebView view) {
        if(a != null) {
            a.onRequestFocus(view);
        } else {
            super.onRequestFocus(view);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if(a != null) {
            a.onShowCustomView(view, callback);
        } else {
            super.onShowCustomView(view, callback);
        }
    }

    /**
     * True means the client owns filePathCallback and must invoke it, with null on cancel. The
     * inner client's answer passes through unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if(a != null) {
            return a.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * A true result marks the message as handled by the client. The inner client's result decides
     * that whenever it exists.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if(a != null) {
            return a.onConsoleMessage(consoleMessage);
        }
        return super.onConsoleMessage(consoleMessage);
    }

    /**
     * Forwarded independently of the two-argument onShowCustomView above, with the requested
     * orientation passed along.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if(a != null) {
            a.onShowCustomView(view, requestedOrientation, callback);
        } else {
            super.onShowCustomView(view, requestedOrientation, callback);
        }
    }
}
