// Stand-in: Compose material's ButtonColors under its shrunk name: background and content colours (ARGB).
package c0;

public final class i_2 {
    final long background, content;

    i_2(long background, long content) {
        this.background = background;
        this.content = content;
    }
}
