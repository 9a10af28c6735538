// Stand-in: an outside HTTP library's Authenticator under its shrunk name. It is a real okhttp3
// Authenticator: OkHttp calls authenticate() on a 401, which hands on to c() over the wrappers.
package bi;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public interface c_2 extends Authenticator {

    d0_2 c(h0_2 route, f0_2 response) throws IOException;

    @Override
    default Request authenticate(Route route, Response response) throws IOException {
        d0_2 request = c(new h0_2(route), new f0_2(response));
        return request == null ? null : request.request;
    }
}
