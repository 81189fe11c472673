package layout;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * Layout params in dp: a size of -1 is MATCH_PARENT, -2 WRAP_CONTENT, anything else dp. Margins
 * come in the order left, top, right, bottom.
 */
public class LayoutHelper {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    private static int size(float size) {
        return size < 0 ? (int) size : AndroidUtilities.dp(size);
    }

    public static FrameLayout.LayoutParams createFrame(float width, float height) {
        return new FrameLayout.LayoutParams(size(width), size(height));
    }

    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(size(width), size(height), gravity);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        return new LinearLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        LinearLayout.LayoutParams params = createLinear(width, height);
        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = createLinear(width, height, gravity);
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = createLinear(width, height, gravity, left, top, right, bottom);
        params.weight = weight;
        return params;
    }

    /** Margins first, then the size. */
    public static LinearLayout.LayoutParams createLinear(float left, float top, float right, float bottom, int width, int height) {
        LinearLayout.LayoutParams params = createLinear(width, height);
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams o(int width, int height) {
        return createLinear(width, height);
    }

    public static LinearLayout.LayoutParams r(int width, int height, int gravity) {
        return createLinear(width, height, gravity);
    }

    public static LinearLayout.LayoutParams t(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return createLinear(width, height, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams q(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        return createLinear(width, height, weight, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams k(float left, float top, float right, float bottom, int width, int height) {
        return createLinear(left, top, right, bottom, width, height);
    }
}
