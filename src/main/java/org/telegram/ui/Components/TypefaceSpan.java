package org.telegram.ui.Components;

import android.graphics.Typeface;

/** Draws the text it covers in a given typeface (e.g. the bold performer of an audio title). */
public class TypefaceSpan extends android.text.style.TypefaceSpan {

    public TypefaceSpan(Typeface typeface) {
        super(typeface);
    }
}
