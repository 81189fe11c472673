package colors;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

/** Colour arithmetic. */
public final class ColorMath {
    private ColorMath() {
    }

    /** {@code over} drawn on top of {@code under}, as one colour. */
    public static int blend(int over, int under) {
        float overAlpha = Color.alpha(over) / 255f;
        float underAlpha = Color.alpha(under) / 255f;
        float alpha = overAlpha + underAlpha * (1 - overAlpha);
        if (alpha <= 0) {
            return 0;
        }
        int r = (int) ((Color.red(over) * overAlpha + Color.red(under) * underAlpha * (1 - overAlpha)) / alpha);
        int g = (int) ((Color.green(over) * overAlpha + Color.green(under) * underAlpha * (1 - overAlpha)) / alpha);
        int b = (int) ((Color.blue(over) * overAlpha + Color.blue(under) * underAlpha * (1 - overAlpha)) / alpha);
        return Color.argb(Math.round(alpha * 255), r, g, b);
    }

    /** The colour {@code t} (0..1) of the way from {@code from} to {@code to}, channel by channel. */
    public static int blend(float t, int from, int to) {
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }

    /**
     * {@code color} shifted by the three values of {@code style} from {@code offset}: hue turned
     * by the first (degrees), saturation and brightness scaled by the second and third.
     */
    public static int tint(int color, int offset, float[] style) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[0] = ((hsv[0] + style[offset]) % 360 + 360) % 360;
        hsv[1] = Math.max(0, Math.min(1, hsv[1] * style[offset + 1]));
        hsv[2] = Math.max(0, Math.min(1, hsv[2] * style[offset + 2]));
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** {@code color} with the hue {@code hue} (degrees) and the saturation {@code saturation} (percent). */
    public static int adjust(int color, int hue, int saturation) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[0] = hue % 360;
        hsv[1] = Math.max(0, Math.min(100, saturation)) / 100.0F;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** The colour's tone (lightness, 0..1) and its two colour axes, in the Lab space. */
    public static float[] colorToComponents(int color) {
        double[] lab = new double[3];
        ColorUtils.colorToLAB(color, lab);
        return new float[]{(float) (lab[0] / 100.0), (float) lab[1], (float) lab[2]};
    }

    /** The opaque colour of a tone (0..1) and two colour axes, as {@link #colorToComponents} gives them. */
    public static int componentsToColor(float tone, float a, float b) {
        return ColorUtils.LABToColor(tone * 100.0, a, b);
    }

    /** The colour with its alpha replaced by {@code alpha} (0-255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
