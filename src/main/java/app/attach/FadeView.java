package app.attach;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.CubicBezierInterpolator;
import org.telegram.ui.Components.ToggleAnimator;

/**
 * Covers the top and bottom edges of a list with its background colour, so that rows fade out
 * under the bars over them: each zone is solid up to its fade, which then thins to nothing. The
 * top zone moves by {@link #offset}.
 */
public class FadeView extends View {
    /** Moves the top zone down (up when negative), in pixels. */
    public final ToggleAnimator offset = new ToggleAnimator(0f, this::invalidate, 0L, 320L, CubicBezierInterpolator.DEFAULT);
    private final Paint paint = new Paint();
    private int colorKey = Theme.key_windowBackgroundWhite;
    private int fadeZoneTop;
    private int fadeZoneBottom;
    private int fadeHeightTop = AndroidUtilities.dp(24);
    private int fadeHeightBottom = AndroidUtilities.dp(24);

    public FadeView(Context context) {
        super(context);
    }

    /** The theme key of the colour the edges fade into. */
    public void setupColorKey(int key) {
        colorKey = key;
        invalidate();
    }

    /** How far from the top the top zone reaches, in pixels. */
    public void setFadeZoneTop(int px) {
        fadeZoneTop = px;
        invalidate();
    }

    /** How far from the bottom the bottom zone reaches, in pixels. */
    public void setFadeZoneBottom(int px) {
        fadeZoneBottom = px;
        invalidate();
    }

    /** How much of the bottom zone, at its top, fades out. */
    public void setFadeHeightBottom(int px) {
        fadeHeightBottom = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = Theme.getColor(colorKey);
        int clear = color & 0x00ffffff;
        float top = fadeZoneTop + offset.get();
        if (top > 0) {
            paint.setShader(new LinearGradient(0, Math.max(0, top - fadeHeightTop), 0, top, color, clear, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, getWidth(), top, paint);
        }
        if (fadeZoneBottom > 0) {
            float bottom = getHeight() - fadeZoneBottom;
            paint.setShader(new LinearGradient(0, bottom, 0, bottom + fadeHeightBottom, clear, color, Shader.TileMode.CLAMP));
            canvas.drawRect(0, bottom, getWidth(), getHeight(), paint);
        }
    }
}
