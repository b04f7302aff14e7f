/*
 * OkHttp interceptor that lets the request run first, then reads the finished exchange to assemble
 * a multi-line text report. The report holds the method, URL, thread id and status code, plus the
 * headers and bodies of both request and response. The response body is read from a buffered copy,
 * so the response returned to the caller keeps its body intact.
 */
package account;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Renders the request body as text by writing it into an in-memory buffer and reading it back
     * as UTF-8. A null body gives the placeholder "no body" and a write failure gives "get body
     * error", so neither case throws.
     */
    private static String readBody(RequestBody body) {
        if (body == null) {
            return "no body";
        }
        try {
            Buffer source = new Buffer();
            body.writeTo(source);
            return source.readUtf8();
        } catch (IOException e1) {
            return "get body error";
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();
        // Stays empty for verbs other than the four listed, such as HEAD or PATCH, so those
        // reports show a blank method.
        String httpMethod = "";
        switch (request.method()) {
            case "GET":
                httpMethod = "GET";
                break;
            case "POST":
                httpMethod = "POST";
                break;
            case "DELETE":
                httpMethod = "DELETE";
                break;
            case "PUT":
                httpMethod = "PUT";
                break;
        }

        BufferedSource source = response.body().source();
        // Asks the source to load the whole body into its buffer. Reading a clone of that buffer
        // further down leaves the original bytes in place for whoever consumes the response next.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("-------------- ")
                .append("Begin")
                .append(" - ")
                .append(httpMethod)
                .append(" - ")
                .append(request.url())
                .append(" ")
                .append("--------------")
                .append("\n")
                .append("++++ ")
                .append("Thread ID: ")
                .append(Thread.currentThread().getId())
                .append(" ")
                .append("++++")
                .append("\n")
                .append("network code -> ")
                .append(response.code())
                .append("\n")
                .append("--- Request ---")
                .append("\n")
                .append("headers ->")
                .append(request.headers())
                .append("body -> ")
                .append(LoggingInterceptor.readBody(request.body()))
                .append("\n")
                .append("--- Response ---")
                .append("\n")
                .append("headers ->")
                .append(response.headers())
                .append("body -> ")
                .append(buffer.clone().readString(UTF8_CHARSET))
                .append("\n")
                .append("-------------- ")
                .append("End")
                .append(" - ")
                .append(httpMethod)
                .append(" - ")
                .append(request.url())
                .append(" ")
                .append("--------------");
        return response;
    }
}
