package app.qrscan;

import android.graphics.Color;

import java.util.HashMap;

import colors.ColorMath;

import org.telegram.tgnet.TLRPC;

/** The colours of a card backdrop: its gradient, and the card, panel and overlay colours over it. */
public final class ColorScheme {
    private static final HashMap<Long, ColorScheme> schemes = new HashMap<>();

    public final int backgroundTop;
    public final int backgroundBottom;
    /** The gradient's middle. */
    public final int backgroundColor;
    /** The card and the panels over the backdrop: nearly white, tinted by it. */
    public final int panelColor;
    /** Light pills and strips over the backdrop. */
    public final int overlayColor;

    public ColorScheme(int top, int bottom) {
        backgroundTop = top;
        backgroundBottom = bottom;
        backgroundColor = ColorMath.blend(0.5f, top, bottom);
        panelColor = ColorMath.blend(0.9f, backgroundColor, 0xffffffff) | 0xf0000000;
        overlayColor = Color.argb(0x33, 0xff, 0xff, 0xff);
    }

    /** The scheme of a backdrop, made once per backdrop id. */
    public static synchronized ColorScheme forBackdrop(TLRPC.TL_shareThemeBackdrop backdrop) {
        ColorScheme scheme = schemes.get(backdrop.id);
        if (scheme == null || scheme.backgroundTop != backdrop.top_color || scheme.backgroundBottom != backdrop.bottom_color) {
            scheme = new ColorScheme(backdrop.top_color, backdrop.bottom_color);
            schemes.put(backdrop.id, scheme);
        }
        return scheme;
    }
}
