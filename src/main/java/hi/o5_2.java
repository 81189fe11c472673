package hi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The entities layer of the media editor: {@code H0} holds the entity views, {@code z0} is the
 * selected one ({@code A0} selects, null for none), {@code n0} removes them all, {@code T0} draws
 * them and {@code t0} holds its tools, {@code a1} counts its tool switches, {@code o} picks a tool,
 * {@code S0} swallows the next refresh request.
 */
public abstract class o5_2 extends FrameLayout {
    public ViewGroup H0;
    public View z0;
    public boolean S0;
    public Renderer T0;
    public Host t0;
    public Counter a1;
    /** The two action buttons shown with the layer; they take clicks only while its tools allow. */
    public View d1;
    public View e1;
    /** The drawing surface of the layer. */
    public Surface E0;

    public o5_2(Context context) {
        super(context);
    }

    public View getSelectedEntity() {
        return z0;
    }

    public abstract void A0(View entity, boolean animated);

    public abstract void n0();

    /** Whether the layer holds a painting. */
    public abstract boolean r0();

    public abstract void o(ug.h tool);

    /** Draws the layer: {@code setViewHidden} hides or shows it. */
    public interface Renderer {
        void setViewHidden(boolean hidden);
    }

    /** What holds the layer's tools: {@code a} the tools. */
    public static final class Host {
        public final Tools a;

        /** Whether the layer's actions are enabled. */
        public boolean enabled = true;

        public Host(Tools tools) {
            a = tools;
        }

        /** Whether the layer's actions are enabled. */
        public boolean a() {
            return enabled;
        }
    }

    /** The layer's tools: {@code F} brings them back into view. */
    public interface Tools {
        void F();
    }

    /** The layer's drawing surface: {@code painting} what is drawn on it. */
    public static final class Surface {
        public Painting painting;
    }

    /** A painting: {@code E} whether it has strokes. */
    public static final class Painting {
        public boolean E;
    }

    /** Counts events of the layer: {@code b} adds some. */
    public interface Counter {
        void b(int count);
    }
}
