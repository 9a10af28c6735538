// Stand-in: Compose's ComposeView. A renderer is not rebuilt: it is a vertical LinearLayout, and
// setContent runs the content with the stand-in composer (g0.k_2), which puts plain views in it; the
// composition is disposed when the view leaves the window.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ComposeView extends LinearLayout {

    /** The Kotlin default-arguments constructor: attrs and defStyleAttr as given. */
    public ComposeView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewCompositionStrategy(j4_2 strategy) {
    }

    private g0.k_2 composer;

    public void setContent(Function2 content) {
        composer = new g0.k_2(this);
        composer.compose(content);
    }

    /** The composition ends with the view's place in the window (the strategy the fragment sets). */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composer != null)
            composer.dispose();
    }
}
