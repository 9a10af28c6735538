// Stand-in: the Kotlin runtime's function of two arguments under its shrunk name.
package ch;

public interface p_2 {
    Object invoke(Object p1, Object p2);
}
