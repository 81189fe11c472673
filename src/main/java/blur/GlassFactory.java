package blur;

import android.view.View;

import glass.GlassDrawable;

/** Makes the glass plates that a view draws behind its buttons. */
public interface GlassFactory {
    /** A new plate drawn for {@code owner}; {@code source} is what shows through it, null for none. */
    GlassDrawable createGlass(View owner, View source, boolean frosted);

    default GlassDrawable c(View owner, View source, boolean frosted) {
        return createGlass(owner, source, frosted);
    }
}
