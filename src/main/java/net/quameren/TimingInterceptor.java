/*
 * Logs each outgoing URL with access tokens masked, then logs the response URL and the elapsed
 * time in milliseconds measured around chain.proceed.
 */
package net.quameren;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.mirotra.customer.core.common.helpers.Logger;

import java.io.IOException;

public class TimingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        long start = System.nanoTime();

        Logger.info( String.format("Sending request %s", HttpLoggingInterceptor.maskAccessToken(request.url().toString(), false) ) );

        Response response = chain.proceed(request);

        long end = System.nanoTime();

        // Nanoseconds are divided by 1e6 to give milliseconds with one decimal place; for example,
        // 12,340,000 ns prints as 12.3ms.
        Logger.info( String.format("Received response for %s in %.1fms%n", HttpLoggingInterceptor.maskAccessToken(response.request().url().toString(), false), (end - start) / 1e6d) );

        return response;
    }
}
