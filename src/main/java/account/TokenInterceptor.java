/*
 * OkHttp interceptor that handles a 401 by refreshing the access token through AccountManager and
 * resending the same request once with a new Bearer Authorization header. A per-thread counter is
 * raised during the refresh and reset to zero afterwards. It caps the attempts at three for
 * intercepts entered on the same thread while it is raised.
 */
package account;

import androidx.annotation.NonNull;

import cc.popin.aladdin.assistant.aladdinid.entity.LoginInfo;
import cc.popin.aladdin.assistant.net.Response;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;

import app.util.AppLog;

public class TokenInterceptor implements Interceptor {
    private ThreadLocal<Integer> retryCounter = new ThreadLocal<Integer>() {
        @Override
        protected Integer initialValue() {
            return 0;
        }
    };

    @Override
    public @NonNull
    okhttp3.Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        AppLog.debug("TokenInterceptor");
        Request request = chain.request();
        okhttp3.Response originalResponse = chain.proceed(request);
        Integer requestCount = retryCounter.get();
        if (requestCount == null) {
            requestCount = 0;
        }
        // Only a 401 triggers a refresh. Every other status, and a 401 past the limit, returns the
        // original response.
        if (originalResponse.code() == 401 && requestCount < 3) {
            boolean retried = false;
            try {
                requestCount++;
                retryCounter.set(requestCount);

                if (AppLog.enabled) {
                    AppLog.debugTagged("TokenInterceptor", "thread:" + Thread.currentThread().getName() + ", requestCount:" + requestCount);
                }
                Request.Builder newRequestBuilder = request.newBuilder();
                Response<LoginInfo> loginInfoResponse = AccountManager.getInstance().refreshToken(true);
                // A null or unsuccessful refresh falls through, and the original 401 response is
                // returned.
                if (loginInfoResponse != null) {
                    if (loginInfoResponse.isSuccessful()) {
                        Headers originalHeaders = request.headers();
                        // All original headers are kept and only Authorization is replaced, using
                        // the token read after the refresh.
                        Headers newHeaders = new Headers.Builder()
                                .addAll(originalHeaders)
                                .set("Authorization", "Bearer " + AccountManager.getInstance().getAccessToken())
                                .build();
                        Request newRequest = newRequestBuilder.url(request.url().newBuilder().build()).headers(newHeaders).method(request.method(), request.body()).build();
                        // The first response is closed before the retry so its connection is
                        // released.
                        originalResponse.close();
                        retried = true;
                        return chain.proceed(newRequest);
                    }
                }
            } catch (Exception e) {
                // Exceptions raised by the retried call are rethrown, keeping their IOException or
                // RuntimeException type. Failures before that point are printed and the original
                // response is returned.
                if (retried) {
                    if (e instanceof IOException) throw (IOException) e;
                    if (e instanceof RuntimeException) throw (RuntimeException) e;
                    throw new IOException(e);
                }
                e.printStackTrace();
            } finally {
                // Runs on every exit, including the early return, so the next request on this
                // thread starts at zero.
                retryCounter.set(0);
            }
        }
        retryCounter.set(0);
        return originalResponse;
    }
}
