/*
 * Adds server version, client type and session id headers, plus a tenant alias when one is
 * configured, to requests whose host is in the configured allowed list. Requests to other hosts
 * are sent unchanged.
 */
package net.quameren;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.SessionIdProvider;
import com.mirotra.customer.core.common.network.ApiClient;
import com.mirotra.customer.core.common.network.ClientPlatform;

import java.io.IOException;

public class ServerHeadersInterceptor implements Interceptor {

    /**
     * This value is read once when the class loads, so the application config must exist by then
     * and later changes to the alias are not picked up.
     */
    private static final String TENANT_ALIAS_VALUE = Application.getInstance().getConfig().getTenantAlias();

    public static final String SERVER_VERSION_HEADER = "YPOS-ServerVersion";
    public static final String TENANT_ALIAS_HEADER = "TenantAlias";
    public static final String CLIENT_TYPE_HEADER = "ClientType";
    public static final String SESSION_ID_HEADER = "SessionId";
    public static final String CLIENT_TYPE;

    static {
        CLIENT_TYPE = ClientPlatform.ANDROID.typeValue;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        if (Application.getInstance().getConfig().getAllowedHosts().contains(original.url().host())) {
            // header() replaces any existing value, so these values override ones set earlier in
            // the chain.
            builder.header( SERVER_VERSION_HEADER, ApiClient.getServerVersion() );
            builder.header( CLIENT_TYPE_HEADER, CLIENT_TYPE );
            builder.header( SESSION_ID_HEADER, SessionIdProvider.getSessionId() );

            if (TENANT_ALIAS_VALUE != null)
                builder.header(TENANT_ALIAS_HEADER, TENANT_ALIAS_VALUE);
        }

        return chain.proceed( builder.build() );
    }
}
