package widgets;

import android.text.Layout;
import android.text.TextPaint;

/** Sizes of text. */
public final class TextMeasure {
    private TextMeasure() {
    }

    /** The width in pixels of {@code text}'s widest line drawn with {@code paint}, rounded up. */
    public static int measureWidth(CharSequence text, TextPaint paint) {
        float width = 0;
        for (String line : text.toString().split("\n")) {
            width = Math.max(width, Layout.getDesiredWidth(line, paint));
        }
        return (int) Math.ceil(width);
    }
}
