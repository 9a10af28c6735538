// Stand-in: Compose's RowScope under its shrunk name.
package w;

public interface f0_2 {
}
