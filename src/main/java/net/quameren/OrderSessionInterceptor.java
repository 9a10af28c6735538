/*
 * Moves an order id from the Order header into a SESSIONID header before the request is sent.
 * Requests without an order id are passed on as an unchanged copy.
 */
package net.quameren;

import android.text.TextUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class OrderSessionInterceptor implements Interceptor {

    public static final String ORDER_HEADER = "Order";
    private static final String SESSION_ID_HEADER_NAME = "SESSIONID";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String orderId = originalRequest.header(ORDER_HEADER);

        Request.Builder builder = originalRequest.newBuilder();

        if (TextUtils.isEmpty(orderId)) {
            return chain.proceed(builder.build());
        } else {
            // For example, Order: 42 is sent as SESSIONID: 42, with no Order header left.
            builder.removeHeader(ORDER_HEADER).header(SESSION_ID_HEADER_NAME, orderId);

            Request request = builder.build();
            return chain.proceed(request);
        }
    }
}
