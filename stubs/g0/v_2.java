// Stand-in: Compose's CompositionLocalMap under its shrunk name (a type only).
package g0;

public interface v_2 {
}
