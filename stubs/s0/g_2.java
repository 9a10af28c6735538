// Stand-in: Compose's Modifier under its shrunk name; a_5 is the empty one. Modifiers change nothing here.
package s0;

public interface g_2 {
    a_2 a_5 = new a_2();

    final class a_2 implements g_2 {
    }
}
