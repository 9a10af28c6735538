// Stand-in: Compose's ViewCompositionStrategy under its shrunk name (c_2.b: dispose on the view tree's
// lifecycle end; the stand-in's ComposeView disposes its composition when it leaves the window).
package androidx.compose.ui.platform;

public interface j4_2 {
    final class c_2 implements j4_2 {
        public static final c_2 b = new c_2();
    }
}
