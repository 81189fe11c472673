package colors;

import android.graphics.Color;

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
}
