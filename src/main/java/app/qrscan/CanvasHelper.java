package app.qrscan;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;

/** Canvas calls that differ by API level. */
public final class CanvasHelper {
    private CanvasHelper() {
    }

    /** Limits drawing to what lies outside {@code path}. */
    public static void clipOutPath(Canvas canvas, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(path);
        } else {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
        }
    }

    /** Mode 1 adds the paint's colour to what is below (a glow); 0 draws normally again. Needs API 29. */
    public static void setBlendMode(int mode, Paint paint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paint.setBlendMode(mode == 1 ? BlendMode.PLUS : null);
        }
    }

    /** Whether live blur (a render node) can be drawn here. */
    public static boolean isBlurSupported() {
        return BlurNodeHelper.isSupported();
    }

    /** Draws the blur node on a canvas that can draw render nodes. */
    public static void drawBlurNode(Canvas canvas, Object node) {
        BlurNodeHelper.draw(canvas, node);
    }
}
