package org.telegram.ui.Components;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import org.telegram.ui.ActionBar.Theme;

/** Text a change replaced other text with: drawn on a faint tint of the link colour. */
public class DiffSpan extends CharacterStyle {
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.bgColor = Theme.multAlpha(0.15f, paint.linkColor);
    }
}
