/*
 * OkHttp interceptor that attaches device and app parameters to GET and POST requests and signs
 * them with SignUtils. For GET, the parameters are appended to the query and signed together with
 * the request's own query values. For POST, form fields are merged in and signed, and the whole
 * body is rebuilt. Requests with other methods are forwarded unchanged.
 */
package account;

import android.os.Build;

import cc.popin.aladdin.assistant.AladdinScreenApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.common.UserIdManager;
import app.util.AppLog;
import app.util.GsonUtils;

public class ParamsInterceptor implements Interceptor {
    /**
     * Fills the map with platform, user id, language, SDK level, build and device fields, app
     * version and the current time in milliseconds, so the signed set differs on every call. It
     * also logs the user id and country.
     */
    private void addCommonParams(Map<String, String> params) {
        params.put("platform", "android");
        params.put("uid", UserIdManager.getUserId(AladdinScreenApp.getInstance()));
        params.put("lang", Locale.getDefault().getLanguage());
        params.put("os", String.valueOf(Build.VERSION.SDK_INT));
        params.put("osvn", Build.VERSION.INCREMENTAL);
        params.put("country", AladdinScreenApp.getCountry());
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("time",String.valueOf(System.currentTimeMillis()));
        params.put("vc", String.valueOf(AladdinScreenApp.getVersionCode()));
        params.put("vn", AladdinScreenApp.getVersionName());
        AppLog.errorTagged("uuid", UserIdManager.getUserId(AladdinScreenApp.getInstance()));
        AppLog.errorTagged("country",AladdinScreenApp.getCountry());
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        AppLog.debug("ParamsInterceptor");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        Map<String, String> params = new HashMap<>();
        addCommonParams(params);
        if ("GET".equals(request.method())) {
            // Snapshot taken before the builder is changed, so the loop below reads only the
            // request's own query values, including any old sign, which it skips.
            HttpUrl url = urlBuilder.build();
            urlBuilder.removeAllQueryParameters("sign");
            urlBuilder.removeAllEncodedQueryParameters("sign");
            for (String key : params.keySet()) {
                urlBuilder.addQueryParameter(key, params.get(key));
            }
            Set<String> paramsName = url.queryParameterNames();
            for (String name : paramsName) {
                // queryParameter gives the first value for a repeated name and null for a name
                // with no value. Request values overwrite common ones with the same key in the
                // signed map.
                String value = url.queryParameter(name);
                if (value != null && !"sign".equals(name)) {
                    params.put(name, value);
                }
            }
            // If signing throws, the trace is printed and the request goes out without a sign
            // parameter.
            try {
                String sign = SignUtils.sign(params, "YOUR_SIGN_SECRET");
                urlBuilder.addQueryParameter("sign", sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.url(urlBuilder.build());
        } else if ("POST".equals(request.method())) {
            RequestBody body = request.body();
            // Only FormBody fields join the signed map. Multipart parts and other body types
            // contribute nothing to it.
            if (body instanceof FormBody) {
                for (int i = 0; i < ((FormBody) body).size(); i++) {
                    String paramName = ((FormBody) body).name(i);
                    String paramValue = ((FormBody) body).value(i);
                    if(!"sign".equals(paramName)) {
                        params.put(paramName, paramValue);
                    }

                }
            }
            String sign = null;
            try {
                sign = SignUtils.sign(params, "YOUR_SIGN_SECRET");
                // The signature joins the map so it is sent with the other parameters in the
                // rebuilt body.
                params.put("sign", sign);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (body instanceof MultipartBody) {
                MultipartBody requestBody = (MultipartBody) body;
                // The original parts are copied first, then every map entry, sign included, is
                // added as a plain form-data part. The body type becomes multipart/form-data
                // whatever it was before.
                MultipartBody.Builder builder2 = new MultipartBody.Builder().setType(MultipartBody.FORM);
                List<MultipartBody.Part> list = requestBody.parts();
                for (MultipartBody.Part part : list) {
                    builder2.addPart(part);
                }

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder2.addFormDataPart(entry.getKey(), entry.getValue());
                }
                body = builder2.build();
            } else {
                // Every other body, including a FormBody and a missing body, is replaced by the
                // map serialised through GsonUtils and labelled application/json.
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(params));
            }
            builder.post(body);
        }
        request = builder.build();
        return chain.proceed(request);
    }
}
