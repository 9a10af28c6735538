// Stand-in: Compose's Image under its shrunk name: an ImageView with the painter's drawable.
package t;

import android.widget.ImageView;

public final class p_2 {
    private p_2() {
    }

    public static void a(b1.b_2 painter, String description, s0.g_2 modifier, Object alignment, Object scale,
                         float alpha, Object filter, g0.k_2 composer, int changed, int defaults) {
        ImageView image = new ImageView(composer.context);
        image.setImageResource(painter.id);
        image.setContentDescription(description);
        composer.views().addView(image);
    }
}
