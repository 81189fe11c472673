package paint;

/** The paint screen's brush size control: the account whose sizes are kept and the canvas that paints. */
public class BrushSizeController {
    public final int currentAccount;
    public final RenderView renderView;

    public BrushSizeController(int currentAccount, RenderView renderView) {
        this.currentAccount = currentAccount;
        this.renderView = renderView;
    }

    /** A brush: how big it is before the user picks a size. */
    public interface Brush {
        float getDefaultSize();
    }

    /** The canvas that paints with the current brush. */
    public interface RenderView {
        Brush getCurrentBrush();

        void setBrushSize(float size);
    }
}
