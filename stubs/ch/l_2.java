// Stand-in: the Kotlin runtime's function of one argument under its shrunk name.
package ch;

public interface l_2 {
    Object invoke(Object p1);
}
