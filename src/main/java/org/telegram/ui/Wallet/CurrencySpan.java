package org.telegram.ui.Wallet;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** The colour of the currency label after the balance; the home changes it as the card collapses. */
public class CurrencySpan extends CharacterStyle {
    public int color;

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
    }
}
