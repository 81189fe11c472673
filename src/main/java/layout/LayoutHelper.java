/*
 * Builds FrameLayout and LinearLayout params from sizes and margins given in dp, converting them
 * through AndroidUtilities.dp. Every size goes through size(), which passes the negative
 * MATCH_PARENT and WRAP_CONTENT constants through unchanged. Margins are converted by each builder
 * on its own, except in the two pixel variants, which set them as given. The real work is in
 * createFrame's three overloads, createLinear's five, a few direct builders and
 * createLinearWeight. Most of the other methods only forward to one of these under another name or
 * argument order, so a change to a core builder reaches all its aliases. Java overload resolution,
 * driven by argument types and order, decides which core builder each alias reaches.
 */
package layout;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;

/**
 * Layout params in dp: a size of -1 is MATCH_PARENT, -2 WRAP_CONTENT, anything else dp. Margins
 * come in the order left, top, right, bottom.
 */
public class LayoutHelper {
    /**
     * These match the platform's MATCH_PARENT (-1) and WRAP_CONTENT (-2) values, so size() hands
     * them to the constructors unchanged.
     */
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    private static int size(float size) {
        // Any negative value is cast and kept, so -1 and -2 stay the platform constants. Zero and
        // positive values are dp scaled by screen density, e.g. 48 at density 2 gives 96 px. A
        // fractional negative such as -1.5 truncates to -1.
        return size < 0 ? (int) size : AndroidUtilities.dp(size);
    }

    /**
     * No gravity or margins are set; only the two sizes are converted.
     */
    public static FrameLayout.LayoutParams createFrame(float width, float height) {
        return new FrameLayout.LayoutParams(size(width), size(height));
    }

    /**
     * The int sizes widen to float inside size(), so -1 and -2 still pass through as constants.
     */
    public static FrameLayout.LayoutParams createFrame(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(size(width), size(height), gravity);
    }

    /** Frame params with margins in dp. */
    public static FrameLayout.LayoutParams createFrame(float width, float height, int gravity, float left, float top, float right, float bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        // Margins get no constant check: each one, negative or not, goes through dp(), unlike the
        // size above.
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static FrameLayout.LayoutParams createFrameMargins(int width, float height, int gravity, float left, float top, float right, float bottom) {
        // The int width widens to float, so this resolves to the seven-argument createFrame, with
        // every margin in dp.
        return createFrame(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createFrameWithMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        // All-int arguments widen to the only seven-argument createFrame, so these integer margins
        // are dp, not pixels.
        return createFrame(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createFrameGravity(int width, int height, int gravity) {
        return createFrame(width, height, gravity);
    }

    /** Frame params whose margins are already in pixels. */
    public static FrameLayout.LayoutParams createFramePixels(float width, int height, int gravity, int left, int top, int right, int bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        // Only the sizes are scaled; setMargins takes these values as raw pixels, so a caller
        // holding dp must convert first, e.g. pass dp(8) rather than 8.
        params.setMargins(left, top, right, bottom);
        return params;
    }

    /** Frame params of {@code height} and {@code width}, height first, with margins in pixels. */
    public static FrameLayout.LayoutParams createFramePx(float height, int width, int gravity, int left, int top, int right, int bottom) {
        // The arguments arrive height first but are handed to the constructor width first, so the
        // params get the width and height that were named.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(left, top, right, bottom);
        return params;
    }

    public static FrameLayout.LayoutParams createFrameDp(int width, float height, int gravity, float left, float top, float right, float bottom) {
        // This resolves to the float createFrame in the same way as createFrameMargins.
        return createFrame(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createFrameSize(float width, int height) {
        // The int height widens, so this is the two-float createFrame.
        return createFrame(width, height);
    }

    /** Frame params that fill the parent. */
    public static FrameLayout.LayoutParams createFrameMatchParent() {
        // -1 passes through size() as -1 for both sizes, giving params that fill the parent with
        // no gravity or margins.
        return createFrame(MATCH_PARENT, MATCH_PARENT);
    }

    /** Frame params of the size alone. */
    public static FrameLayout.LayoutParams create(int width, int height) {
        // Same result as the two-float createFrame, but built here directly rather than forwarded.
        return new FrameLayout.LayoutParams(size(width), size(height));
    }

    /** Frame params with margins in dp, as {@link #createFrame(float, float, int, float, float, float, float)}. */
    public static FrameLayout.LayoutParams create(int width, float height, int gravity, float left, float top, float right, float bottom) {
        return createFrame(width, height, gravity, left, top, right, bottom);
    }

    /** Obfuscated name of {@link #createLinear(int, int)}. */
    public static LinearLayout.LayoutParams createLayoutParams(int width, int height) {
        return createLinear(width, height);
    }

    /** {@link #createLinear(int, int)} under another name. */
    public static LinearLayout.LayoutParams createLinearSize(int width, int height) {
        return createLinear(width, height);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height) {
        // Every LinearLayout builder reaches this one and then sets gravity, margins or weight on
        // the params it returns.
        return new LinearLayout.LayoutParams(size(width), size(height));
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        LinearLayout.LayoutParams params = createLinear(width, height);
        // This is the child's own gravity inside the LinearLayout, which acts across the layout's
        // orientation.
        params.gravity = gravity;
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = createLinear(width, height, gravity);
        // The int margins are dp and go through dp() with no check for the size constants.
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = createLinear(width, height, gravity, left, top, right, bottom);
        // Weight is set last, on top of the gravity and margins from the seven-argument builder.
        // LinearLayout shares leftover space by weight, e.g. 300 px spare with weights 1 and 2
        // gives 100 and 200 px.
        params.weight = weight;
        return params;
    }

    /** Margins first, then the size. */
    public static LinearLayout.LayoutParams createLinear(float left, float top, float right, float bottom, int width, int height) {
        // The float margins first and the int size last keep this overload apart from the all-int
        // ones.
        LinearLayout.LayoutParams params = createLinear(width, height);
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    /** Margins first, then the size. */
    public static LinearLayout.LayoutParams createLinearWithMargins(int left, int top, int right, int bottom, int width, int height) {
        // Casting the first argument to float makes the call match the margins-first createLinear,
        // so every margin is dp.
        return createLinear((float) left, top, right, bottom, width, height);
    }

    public static LinearLayout.LayoutParams createLinearGravity(int width, int height, int gravity) {
        return createLinear(width, height, gravity);
    }

    /** LinearLayout params of the size. */
    public static LinearLayout.LayoutParams createSized(int width, int height) {
        return createLinear(width, height);
    }

    /** LinearLayout params with the margins first, then the size. */
    public static LinearLayout.LayoutParams createWithMargins(float left, float top, float right, float bottom, int width, int height) {
        return createLinear(left, top, right, bottom, width, height);
    }

    /** LinearLayout params of the size and gravity. */
    public static LinearLayout.LayoutParams createGravity(int width, int height, int gravity) {
        return createLinear(width, height, gravity);
    }

    public static LinearLayout.LayoutParams createLinearFull(int width, int height, int gravity, int left, int top, int right, int bottom) {
        // Same as the seven-argument createLinear: gravity, then margins in dp.
        return createLinear(width, height, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinearWithMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return createLinear(width, height, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinearMargins(float left, float top, float right, float bottom, int width, int height) {
        return createLinear(left, top, right, bottom, width, height);
    }

    public static LinearLayout.LayoutParams createLinearMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return createLinear(width, height, gravity, left, top, right, bottom);
    }

    /** Linear params with margins in fractional dp. */
    public static LinearLayout.LayoutParams createLinearFloatMargins(int width, int height, int gravity, float left, float top, float right, float bottom) {
        LinearLayout.LayoutParams params = createLinear(width, height, gravity);
        // Fractional margins such as 0.5 dp reach dp() as they are instead of being whole numbers
        // first.
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static LinearLayout.LayoutParams createLinearWeighted(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        // Here the weight follows the height, as in the eight-argument createLinear; in the
        // three-argument form below it comes first.
        return createLinear(width, height, weight, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinearWeighted(float weight, int width, int height) {
        return createLinearWeight(weight, width, height);
    }

    /** Linear params that share the free space by {@code weight}. */
    public static LinearLayout.LayoutParams createLinearWeight(float weight, int width, int height) {
        LinearLayout.LayoutParams params = createLinear(width, height);
        // No gravity or margins are set; with width 0 and weight 1, a child in a horizontal layout
        // takes all the leftover width.
        params.weight = weight;
        return params;
    }

    /** Linear params that share the free space by {@code weight}, with side margins in dp. */
    public static LinearLayout.LayoutParams createLinearWeightMargins(float weight, int width, int height, int left, int right, int gravity) {
        LinearLayout.LayoutParams params = createLinearWeight(weight, width, height);
        // Only the side margins are set; top and bottom keep the params' default of 0.
        params.leftMargin = AndroidUtilities.dp(left);
        params.rightMargin = AndroidUtilities.dp(right);
        // Gravity is set after the margins because createLinearWeight sets none.
        params.gravity = gravity;
        return params;
    }

    public static FrameLayout.LayoutParams c(float width, int height) {
        // Forwards to createFrameSize: a float width and an int height, each in dp or a constant.
        return createFrameSize(width, height);
    }

    public static FrameLayout.LayoutParams d(int width, float height, int gravity, float left, float top, float right, float bottom) {
        // Resolves to the float createFrame, with margins in dp.
        return createFrame(width, height, gravity, left, top, right, bottom);
    }

    /** Frame params {@code height} tall (dp, or a MATCH_PARENT / WRAP_CONTENT constant) and {@code width} wide. */
    public static FrameLayout.LayoutParams createParams(float height, int width) {
        // Height and width are swapped into createFrame's width-first order.
        return createFrame(width, height);
    }

    /** Frame params {@code height} dp tall and {@code width} wide. */
    public static FrameLayout.LayoutParams createFrameHeight(float height, int width) {
        return createFrame(width, height);
    }

    public static FrameLayout.LayoutParams e(int width, int height, int gravity) {
        // Frame params of size and gravity only, with no margins.
        return createFrameGravity(width, height, gravity);
    }

    public static FrameLayout.LayoutParams g() {
        // Params that fill the parent, through createFrameMatchParent.
        return createFrameMatchParent();
    }

    public static LinearLayout.LayoutParams o(int width, int height) {
        // Linear params of size only.
        return createLinear(width, height);
    }

    public static LinearLayout.LayoutParams r(int width, int height, int gravity) {
        return createLinear(width, height, gravity);
    }

    public static LinearLayout.LayoutParams t(int width, int height, int gravity, int left, int top, int right, int bottom) {
        // Gravity, then margins in dp.
        return createLinear(width, height, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams q(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        // The weight comes third, after the size, and is set after the margins.
        return createLinear(width, height, weight, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams k(float left, float top, float right, float bottom, int width, int height) {
        // Margins first, in dp, then the size.
        return createLinear(left, top, right, bottom, width, height);
    }

    public static LinearLayout.LayoutParams linearWeighted(float weight, int width, int height) {
        // Weight first, then the size; no gravity or margins.
        return createLinearWeight(weight, width, height);
    }

    public static LinearLayout.LayoutParams linearWeightedWithMargins(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        // Same argument order as q, with the weight after the height.
        return createLinear(width, height, weight, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams linear(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return createLinear(width, height, gravity, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams linear(int width, int height) {
        return createLinear(width, height);
    }

    /** Margins first, then the size. */
    public static LinearLayout.LayoutParams linearWithMargins(float left, float top, float right, float bottom, int width, int height) {
        // Resolves to the margins-first createLinear, so the four floats are dp margins.
        return createLinear(left, top, right, bottom, width, height);
    }

    public static FrameLayout.LayoutParams frame(float width, float height, int gravity, float left, float top, float right, float bottom) {
        // Frame params with every margin in dp, built by the seven-argument createFrame.
        return createFrame(width, height, gravity, left, top, right, bottom);
    }
}
