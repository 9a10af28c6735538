package app.auth;

import com.mirotra.customer.core.auth.network.dto.AuthToken;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.LogHelper;
import com.mirotra.customer.core.common.network.ApiClient;

import java.io.IOException;
import java.util.Objects;

import net.quameren.AuthHeaderInterceptor;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import qd.d_2;

/**
 * Rebuilds requests to the configured API hosts with a freshly requested "Auth" header.
 * Logout calls and requests already tagged with {@link #EMPTY_AUTH_MARKER} are left alone.
 */
public class AuthInterceptor implements Authenticator {
	// Tag put on a rebuilt request so it is not handled a second time.
	public final static Object EMPTY_AUTH_MARKER = new Object();

	@Override
	public Request authenticate(Route route, Response response) throws IOException {
		String pathToCheck = response.request().url().encodedPath();
		// All three exits run before the token refresh, so excluded requests never trigger one. A
		// rejected request that already carries the marker returns null here, which stops a second
		// refresh for the same request.
		if (!Application.getInstance().getEnvironment().getApiHosts().contains(response.request().url().host())
				|| pathToCheck.toLowerCase().endsWith("Account/Logout".toLowerCase())
				|| Objects.equals(response.request().tag(), EMPTY_AUTH_MARKER)) return null;

		try {
			// The refresh runs synchronously on this thread. Any exception here, a failed cast
			// included, is logged and gives null.
			rd.a_2 profileResponse = (d_2) ApiClient.getInstance().refreshToken().toBlocking().first();
			Request.Builder builder = response.request().newBuilder();
			builder.header(AuthHeaderInterceptor.AUTH_HEADER, ((AuthToken) profileResponse.a).token);
			builder.tag(EMPTY_AUTH_MARKER);
			return builder.build();
		} catch (Exception e) {
			LogHelper.logException(e);
		}
		return null;
	}
}
