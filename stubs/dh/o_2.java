// Stand-in: the Kotlin runtime's Intrinsics under its shrunk name: the null checks and equality the code calls.
package dh;

import java.util.Objects;

public final class o_2 {
    private o_2() {
    }

    /** checkNotNullParameter */
    public static void f(Object value, String name) {
        if (value == null)
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** checkNotNullExpressionValue */
    public static void e(Object value, String expression) {
        if (value == null)
            throw new NullPointerException(expression + " must not be null");
    }

    /** checkNotNull */
    public static void c(Object value) {
        Objects.requireNonNull(value);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
