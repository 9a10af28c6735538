/*
 * Logs request and response bodies at debug level when body logging is on, which follows the
 * build's DEBUG flag. The request body is written into a buffer before the call proceeds. The
 * response body is read in full afterwards and replaced with a new body made from the same string,
 * so later readers still get the content. With logging off, requests and responses pass through
 * untouched.
 */
package net.quameren;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mirotra.customer.core.common.helpers.Logger;

import okio.Buffer;

import app.config.AppBuildConfig;

import java.io.IOException;

public class BodyLoggingInterceptor implements Interceptor {

    public static final boolean ENABLE_BODY_LOG = AppBuildConfig.DEBUG;

    private JsonParser jsonParser;
    private Gson gson;

    private String formatLogBody(String body) {
        return body;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (ENABLE_BODY_LOG) {
            try {
                // An IOException while writing the body out is logged, and the request still
                // proceeds.
                Request copy = request.newBuilder().build();
                Buffer buffer = new Buffer();
                RequestBody requestBody = copy.body();

                if (requestBody != null) {
                    requestBody.writeTo(buffer);
                    String stringBody = buffer.readUtf8();

                    Logger.debug( String.format("Request body for %s request: %s", request.url().encodedPath(), formatLogBody(stringBody)) );
                }
            } catch (IOException ex) {
                Logger.logException(ex);
            }
        }

        final Response response = chain.proceed(request);

        if (ENABLE_BODY_LOG) {
            ResponseBody responseBody = response.body();

            if (responseBody != null) {
                // string() consumes the response body, which is why the response is rebuilt below.
                String bodyString = responseBody.string();

                Logger.debug( String.format("Response body for %s request: %s", response.request().url().encodedPath(), formatLogBody(bodyString)) );

                Response.Builder builder = response.newBuilder();
                return builder.body( ResponseBody.create(responseBody.contentType(), bodyString) ).build();
            }
        }

        return response;
    }
}
