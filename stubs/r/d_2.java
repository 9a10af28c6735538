// Stand-in: Compose's AnimatedVisibilityScope under its shrunk name.
package r;

public final class d_2 {
}
