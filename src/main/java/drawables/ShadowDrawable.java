/*
 * Paints its bounds with a vertical linear gradient between the set colour and the same colour at
 * zero alpha; setColor and bounds changes rebuild the shader, and draw only fills the rectangle
 * with it.
 */
package drawables;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A band that fades from its colour to nothing; {@code direction} 2 fades downwards (a shadow under
 * a header), any other upwards.
 */
public class ShadowDrawable extends Drawable {
    public final int direction;
    private final Paint paint = new Paint();
    /**
     * Starts at 0, fully transparent, until setColor is called.
     */
    private int color;

    public ShadowDrawable(int direction) {
        this.direction = direction;
    }

    public void setColor(int color) {
        if (this.color != color) {
            this.color = color;
            updateShader(getBounds());
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The gradient is built on the absolute top and bottom, so it must be rebuilt on every
        // bounds change.
        updateShader(bounds);
    }

    private void updateShader(Rect bounds) {
        // Only alpha is cleared, so the fade keeps its hue: 0x80112233 gives 0x00112233.
        int clear = color & 0x00ffffff;
        boolean down = direction == 2;
        paint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom, down ? color : clear, down ? clear : color, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Applies on top of the gradient's own alpha.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
