// Stand-in: the Kotlin runtime's function of three arguments under its shrunk name (invoke is d).
package ch;

public interface q_2 {
    Object d(Object p1, Object p2, Object p3);
}
