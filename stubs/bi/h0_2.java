// Stand-in: an outside HTTP library's Route under its shrunk name, over okhttp3.Route (only handed on).
package bi;

import okhttp3.Route;

public class h0_2 {
    final Route route;

    h0_2(Route route) {
        this.route = route;
    }
}
