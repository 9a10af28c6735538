/*
 * Detects an expired session in a response and retries once with a refreshed token. After the call
 * returns, it passes some responses through untouched: those with no body, from hosts outside the
 * configured allowed list, from logout calls, from requests already tagged as retries, and from
 * requests without an Auth header. For any other response it parses the body as an error response.
 * On a not-logged-in error it refreshes the session and replays the request with the new token in
 * the Auth header.
 */
package net.quameren;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.JsonSyntaxException;
import com.mirotra.customer.core.auth.network.dto.AuthTokenDto;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.common.network.errors.ErrorCode;
import com.mirotra.customer.core.common.network.errors.PosErrorContainer;
import com.mirotra.customer.core.common.network.misc.JsonUtils;

import responses.ApiResponse;
import models.ErrorResponse;

import java.io.IOException;
import java.util.Objects;

import static app.auth.AuthInterceptor.EMPTY_AUTH_MARKER;

public class AuthInterceptor implements Interceptor {

    private static final String TAG = "AuthInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = chain.proceed(chain.request());

        ResponseBody body = response.body();

        // Logout is matched case-insensitively on the end of the path. The tag check keeps a
        // replayed request from starting another refresh.
        if ( body == null ||
                !Application.getInstance().getConfig().getAllowedHosts().contains(response.request().url().host()) ||
                response.request().url().encodedPath().toLowerCase().endsWith("Account/Logout".toLowerCase()) ||
                Objects.equals(response.request().tag(), EMPTY_AUTH_MARKER) ||
                TextUtils.isEmpty(response.request().header(AuthHeaderInterceptor.AUTH_HEADER)) )
            return response;

        // Reading the body consumes it, so the fall-through return below builds a new body from
        // this saved content.
        final String content = body.string();

        ErrorResponse errorResponse;

        try {
            errorResponse = JsonUtils.getGson().fromJson(content, ErrorResponse.class);
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, e.toString());
            errorResponse = null;
        }

        if ( errorResponse != null &&
                errorResponse.errors != null &&
                !errorResponse.errors.isEmpty() &&
                new PosErrorContainer(errorResponse, null).hasError(ErrorCode.USER_NOT_LOGGED_IN) ) {
            try {
                ApiResponse<AuthTokenDto> refreshResp = ApiClient.getInstance().getAuthApi().refreshSession();

                Request.Builder builder = response.request().newBuilder();
                builder.header( AuthHeaderInterceptor.AUTH_HEADER, refreshResp.body.accessToken );
                // The marker tag lets the check above treat the replay as already handled.
                builder.tag(EMPTY_AUTH_MARKER);

                // try make the same request again
                return chain.proceed( builder.build() );
            } catch (Exception e) {
                // If the refresh or the replay throws, the error is logged and the original error
                // response is returned.
                Logger.logException(e);
                // continue
            }
        }

        return response.newBuilder()
                .body( ResponseBody.create(body.contentType(), content) )
                .build();
    }
}
