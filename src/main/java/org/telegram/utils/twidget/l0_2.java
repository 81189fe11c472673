package org.telegram.utils.twidget;

import android.text.TextPaint;

/** A text of a widget row, drawn at {@code b}, {@code c} of its row in {@code paint}, at most {@code width} wide. */
public class l0_2 {
    public CharSequence text;
    public TextPaint paint;
    public int width;
    /** The left and top of the text in its row. */
    public int b;
    public int c;
    /** The text's layout, made on first request ({@link m0}). */
    public m0 h;
}
