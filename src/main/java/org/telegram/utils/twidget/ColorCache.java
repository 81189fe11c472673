package org.telegram.utils.twidget;

import android.graphics.Color;

import java.util.HashMap;

/** Colours of draw commands: numbers (ARGB) as they are, strings ("#rrggbb", "#aarrggbb") parsed once. */
public final class ColorCache {

    private final HashMap<String, Integer> parsed = new HashMap<>();

    /** The colour; transparent for a missing or unparsable value. */
    public int get(Object value) {
        if (value instanceof Number) {
            return (int) ((Number) value).longValue();
        }
        if (!(value instanceof String)) {
            return 0;
        }
        String text = (String) value;
        Integer color = parsed.get(text);
        if (color == null) {
            try {
                color = Color.parseColor(text);
            } catch (IllegalArgumentException e) {
                color = 0;
            }
            parsed.put(text, color);
        }
        return color;
    }
}
