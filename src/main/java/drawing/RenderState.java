package drawing;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Where a widget frame is being drawn: the canvas and the transform of the group being drawn. */
public final class RenderState {

    public Canvas canvas;
    /** The groups' transforms applied so far, in widget units (the device scale not included). */
    public final Matrix matrix = new Matrix();
}
