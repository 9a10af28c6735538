/*
 * Logs one line per request and one per response, with query access tokens masked, and reports
 * call timing to NetworkMetrics. Callers can suppress logging with a NO-LOGGING or NO-LOGGING-R
 * header, which is stripped before sending. Successful responses go to the debug logger and are
 * hidden when logging is suppressed. Any non-2xx response is logged as a warning regardless.
 * Metrics start on entry, finish with the elapsed milliseconds on success, and are marked failed
 * on an IOException, which is rethrown.
 */
package net.quameren;

import android.text.TextUtils;

import okhttp3.Connection;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.mirotra.customer.core.common.helpers.Logger;
import com.mirotra.customer.core.common.helpers.NetworkMetrics;
import com.mirotra.customer.core.common.utils.StringUtils;

import logging.MessageLogger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public class HttpLoggingInterceptor implements Interceptor {

    public static final String NO_LOGGING_HEADER = "NO-LOGGING";
    public static final String NO_LOGGING_RESPONSE_HEADER = "NO-LOGGING-R";
    public static final String NO_LOGGING_VALUE = NO_LOGGING_HEADER + ": true";
    public static final String NO_LOGGING_RESPONSE_VALUE = NO_LOGGING_RESPONSE_HEADER + ": true";
    public static final String ACCESS_TOKEN_PARAM = "access_token=";

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final MessageLogger requestLogger;
    private final MessageLogger responseLogger;


    /**
     * Cuts everything after the first access_token= marker, so the token and any query parameters
     * after it are hidden. For example, /a?access_token=xyz&b=1 becomes /a?access_token=<removed>.
     * Null or empty input, and input without the marker, are returned unchanged.
     */
    public static String maskAccessToken(String path, boolean showText) {
        if ( TextUtils.isEmpty(path) )
            return path;

        int index = path.indexOf(ACCESS_TOKEN_PARAM);

        if (index == -1) {
            return path;
        }

        int tokenStart = index + ACCESS_TOKEN_PARAM.length();

        return path.substring(0, tokenStart) + "<removed>";
    }

    public HttpLoggingInterceptor() {
        requestLogger = message -> Logger.debug((String) message);
        responseLogger = message -> Logger.warning((String) message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        NetworkMetrics metrics = NetworkMetrics.getInstance();
        metrics.start();
        try {
            Request request = chain.request();

            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;
            boolean logRequestEnabled = true;

            // Either header suppresses only the debug-level lines, and it is removed so it never
            // reaches the server.
            if(!StringUtils.isNullOrEmpty( request.headers().get(NO_LOGGING_HEADER) )){
                logRequestEnabled = false;
                request = request.newBuilder().removeHeader(NO_LOGGING_HEADER).build();
            }else if (!StringUtils.isNullOrEmpty( request.headers().get(NO_LOGGING_RESPONSE_HEADER) )){
                request = request.newBuilder().removeHeader(NO_LOGGING_RESPONSE_HEADER).build();
                logRequestEnabled = false;
            }

            Connection connection = chain.connection();
            // Without a connection, which is the case for application interceptors, HTTP/1.1 is
            // assumed.
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;

            String requestStartMessage = "--> " + request.method() + ' ' + maskAccessToken(urlString(request.url()), false) + ' ' + protocolName(protocol);
            if ( hasRequestBody )
                requestStartMessage = requestStartMessage + " (" + requestBody.contentLength() + "-byte body)";

            if (logRequestEnabled)
                requestLogger.log(requestStartMessage);

            long startNs = System.nanoTime();
            Response response = chain.proceed(request);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            response.body();

            // successful responses go to the request logger, the rest are always logged as warnings
            MessageLogger logger = response.code() >= 200 && response.code() < 300 ? requestLogger : responseLogger;
            // The warning logger is used even when logging is suppressed, so a non-2xx response is
            // always logged.
            if (logger == responseLogger || logRequestEnabled) {
                logger.log("<-- " + request.method() + ' ' + response.code() + ' ' +
                        maskAccessToken(response.request().url().toString(),
                                false)
                        + ' ' + response.message() + " (" + tookMs + "ms" + ")");
            }
            metrics.finish(tookMs);

            return response;
        } catch (IOException e) {
            metrics.fail(e);
            throw  e;
        }
    }

    /**
     * Returns HTTP/1.0 only for that protocol and HTTP/1.1 for every other protocol.
     */
    private static String protocolName(Protocol protocol) {
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    private static String urlString(HttpUrl url) {
        return url.toString();
    }
}
