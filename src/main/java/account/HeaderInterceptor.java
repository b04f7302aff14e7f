/*
 * Adds a fixed set of headers to each request that passes through the client, copying every map
 * entry onto a rebuilt request before handing it down the chain.
 */
package account;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // A null or empty map lets the request through unchanged. addHeader appends, so a header
        // already on the request is kept alongside the new value.
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String key :
                    keys) {
                builder.addHeader(key, headers.get(key)).build();
            }
        }
        return chain.proceed(builder.build());
    }
}
