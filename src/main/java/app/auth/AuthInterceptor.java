package app.auth;

import bi.c_2;
import bi.d0_2;
import bi.f0_2;
import bi.h0_2;

import com.mirotra.customer.core.auth.network.dto.AuthToken;
import com.mirotra.customer.core.common.application.Application;
import com.mirotra.customer.core.common.helpers.LogHelper;
import com.mirotra.customer.core.common.network.ApiClient;

import java.io.IOException;
import java.util.Objects;

import qd.d_2;

/**
 * Rebuilds requests to the configured API hosts with a freshly requested "Auth" header.
 * Logout calls and requests already tagged with {@link #EMPTY_AUTH_MARKER} are left alone.
 */
public class AuthInterceptor implements c_2 {
	// Tag put on a rebuilt request so it is not handled a second time.
	public final static Object EMPTY_AUTH_MARKER = new Object();

	@Override
	public d0_2 c(h0_2 route, f0_2 response) throws IOException {
		String pathToCheck = response.x().j().h();
		// All three exits run before the token refresh, so excluded requests never trigger one. A
		// rejected request that already carries the marker returns null here, which stops a second
		// refresh for the same request.
		if (!Application.getInstance().getEnvironment().getApiHosts().contains(response.x().j().m())
				|| pathToCheck.toLowerCase().endsWith("Account/Logout".toLowerCase())
				|| Objects.equals(response.x().h(), EMPTY_AUTH_MARKER)) return null;

		try {
			// The refresh runs synchronously on this thread. Any exception here, a failed cast
			// included, is logged and gives null.
			rd.a_2 profileResponse = (d_2) ApiClient.getInstance().refreshToken().b();
			d0_2.a_2 builder = response.x().g();
			builder.a("Auth", ((AuthToken) profileResponse.a).token);
			builder.h(EMPTY_AUTH_MARKER);
			return builder.b();
		} catch (Exception e) {
			LogHelper.logException(e);
		}
		return null;
	}
}
