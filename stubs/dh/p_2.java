// Stand-in: the Kotlin runtime's Lambda base class under its shrunk name (its arity is not kept).
package dh;

public abstract class p_2 {
    protected p_2(int arity) {
    }
}
