package app.qrscan;

import android.graphics.Canvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

/** The live blur behind the scan overlay's buttons: a render node, drawn on hardware canvases only. */
public final class BlurNodeHelper {
    private BlurNodeHelper() {
    }

    /** Render nodes with effects need API 31. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** The screen's corner radius seen from {@code view}, 0 where the display reports none. */
    public static float getCornerRadius(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowInsets insets = view.getRootWindowInsets();
            RoundedCorner corner = insets != null ? insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT) : null;
            if (corner != null) {
                return corner.getRadius();
            }
        }
        return 0;
    }

    public static boolean isReady(Object node) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && node instanceof RenderNode && ((RenderNode) node).hasDisplayList();
    }

    public static void setAlpha(Object node, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ((RenderNode) node).setAlpha(alpha);
        }
    }

    public static void draw(Canvas canvas, Object node) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            canvas.drawRenderNode((RenderNode) node);
        }
    }
}
