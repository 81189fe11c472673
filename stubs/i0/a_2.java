package i0;

import androidx.core.graphics.ColorUtils;

/**
 * Twin of androidx.core's ColorUtils under the name the wallet code uses: {@code f} is blendARGB
 * (ratio first), {@code h} calculateLuminance, {@code o} setAlphaComponent.
 */
public final class a_2 {
    private a_2() {
    }

    public static int f(float ratio, int color1, int color2) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }

    public static double h(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    public static int o(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
