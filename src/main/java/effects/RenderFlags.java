package effects;

/** Switches for drawing: while {@link #disabled}, animations store their values without redrawing. */
public final class RenderFlags {
    public static boolean disabled;

    private RenderFlags() {
    }
}
