// Stand-in: an outside HTTP library's Request (and its builder a_2) under shrunk names, over okhttp3.Request.
package bi;

import okhttp3.Request;

public class d0_2 {
    final Request request;

    d0_2(Request request) {
        this.request = request;
    }

    /** The tag. */
    public Object h() {
        return request.tag();
    }

    /** A builder from this request. */
    public a_2 g() {
        return new a_2(request.newBuilder());
    }

    /** The url. */
    public x_2 j() {
        return new x_2(request.url());
    }

    public static class a_2 {
        private final Request.Builder builder;

        a_2(Request.Builder builder) {
            this.builder = builder;
        }

        /** Sets the header, replacing any value. */
        public a_2 a(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** Sets the tag. */
        public a_2 h(Object tag) {
            builder.tag(tag);
            return this;
        }

        public d0_2 b() {
            return new d0_2(builder.build());
        }
    }
}
