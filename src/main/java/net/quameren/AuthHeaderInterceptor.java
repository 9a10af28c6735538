/*
 * Moves a token from the custom Auth header into a standard Authorization header as a Bearer
 * value. Requests without that token pass through unchanged.
 */
package net.quameren;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Locale;

public class AuthHeaderInterceptor implements Interceptor {

    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String AUTH_HEADER = "Auth";
    private static final String BEARER_FORMAT = "Bearer %s";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origReq = chain.request();

        String authToken = origReq.header(AUTH_HEADER);

        Request.Builder builder = origReq.newBuilder();

        if ( !TextUtils.isEmpty(authToken) ) {
            builder.removeHeader(AUTH_HEADER);

            // For example, a request with Auth: abc leaves with only Authorization: Bearer abc,
            // because any earlier Authorization value is removed before the new one is set.
            String tokenHeader = String.format(Locale.US, BEARER_FORMAT, authToken);

            builder.removeHeader(AUTHORIZATION_HEADER).header(AUTHORIZATION_HEADER, tokenHeader);
        }

        Request request = builder.build();
        return chain.proceed(request);
    }
}
