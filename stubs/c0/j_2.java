// Stand-in: Compose material's ButtonDefaults under its shrunk name.
package c0;

public final class j_2 {
    public static final j_2 a = new j_2();
    public static final int l = 0;

    /** buttonColors: the disabled colours are not used here */
    public i_2 a(long background, long content, long disabledBackground, long disabledContent,
                 g0.k_2 composer, int changed, int defaults) {
        return new i_2(background, content);
    }
}
