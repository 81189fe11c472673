package app.animation;

/**
 * What a slot animation drives: the values it picks (index 0 is the middle reel's) and the view
 * that draws the reels.
 */
public class AnimationController {
    public final AnimationRenderView renderView;
    public final float[] values;

    public AnimationController(AnimationRenderView renderView, int valueCount) {
        this.renderView = renderView;
        this.values = new float[valueCount];
    }

    /** Sets value {@code index}; {@code redraw} draws the view again. */
    public void setValue(int index, float value, boolean redraw) {
        values[index] = value;
        if (redraw) {
            renderView.invalidate();
        }
    }
}
