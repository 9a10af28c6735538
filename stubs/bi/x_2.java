// Stand-in: an outside HTTP library's url type under its shrunk name, over okhttp3.HttpUrl.
package bi;

import okhttp3.HttpUrl;

public class x_2 {
    private final HttpUrl url;

    x_2(HttpUrl url) {
        this.url = url;
    }

    /** The encoded path. */
    public String h() {
        return url.encodedPath();
    }

    /** The host. */
    public String m() {
        return url.host();
    }
}
