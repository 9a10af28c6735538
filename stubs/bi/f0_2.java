// Stand-in: an outside HTTP library's Response under its shrunk name, over okhttp3.Response.
package bi;

import okhttp3.Response;

public class f0_2 {
    private final Response response;

    f0_2(Response response) {
        this.response = response;
    }

    /** The request that gave this response. */
    public d0_2 x() {
        return new d0_2(response.request());
    }
}
