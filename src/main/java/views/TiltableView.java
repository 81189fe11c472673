package views;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/**
 * A view whose content turns in 3D: {@link #rotation} turns it about its vertical axis and
 * {@link #tilt} about its horizontal one, both in radians. Once drawn it covers what lies under
 * it; while {@link #moving} it redraws every frame, and while {@link #touched} it is drawn a
 * little larger.
 */
public abstract class TiltableView extends View {
    public float rotation;
    public float tilt;
    public boolean moving;
    public boolean touched;
    public boolean covering;

    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();

    public TiltableView(Context context) {
        super(context);
    }

    /** Draws the content, centred on (0, 0), within a square of {@code size}. */
    protected abstract void drawContent(Canvas canvas, float size);

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        camera.save();
        camera.rotateY((float) Math.toDegrees(rotation));
        camera.rotateX((float) Math.toDegrees(tilt));
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-cx, -cy);
        matrix.postTranslate(cx, cy);
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(cx, cy);
        float scale = touched ? 1.08f : 1f;
        canvas.scale(scale, scale);
        drawContent(canvas, Math.min(getWidth(), getHeight()));
        canvas.restore();
        covering = true;
        if (moving) {
            postInvalidateOnAnimation();
        }
    }
}
