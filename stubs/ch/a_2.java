// Stand-in: the Kotlin runtime's function of no argument under its shrunk name.
package ch;

public interface a_2 {
    Object invoke();
}
