package app.ephemeral;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Drawing help for list rows. */
public final class ClassTokenEntry {
    private ClassTokenEntry() {
    }

    /** Draws {@code drawable} as a square of side {@code size} centered on ({@code cx}, {@code cy}). */
    public static void drawCentered(Canvas canvas, Drawable drawable, float cx, float cy, int size) {
        int half = size / 2;
        drawable.setBounds((int) cx - half, (int) cy - half, (int) cx - half + size, (int) cy - half + size);
        drawable.draw(canvas);
    }
}
