// Stand-in: Compose's PaddingValues under its shrunk name (what Scaffold hands its content).
package w;

public final class x_2 {
}
