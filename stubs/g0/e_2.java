// Stand-in: Compose's Applier under its shrunk name (a type only).
package g0;

public interface e_2 {
}
