/*
 * Records each request's method and path with RequestTracker before sending, then records the path
 * and status code after the response arrives. The response side uses the request the response
 * carries, which can differ from the original after redirects.
 */
package net.quameren;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import tracking.RequestTracker;

import java.io.IOException;

public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!TextUtils.isEmpty(request.url().toString()))
            RequestTracker.recordRequest(request.method(), request.url().encodedPath());

        Response response = chain.proceed(request);

        Request backedRequest = response.request();
        if (backedRequest != null && !TextUtils.isEmpty(backedRequest.url().toString()))
            RequestTracker.recordResponse(backedRequest.url().encodedPath(), response.code());

        return response;
    }
}
