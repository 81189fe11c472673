package org.telegram.ui.Components;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** Colours its text with a theme key, read each time the text is drawn. */
public class ThemeColorSpan extends CharacterStyle implements UpdateAppearance {
    private final int key;
    private final ThemeDelegate resourcesProvider;

    public ThemeColorSpan(int key, ThemeDelegate resourcesProvider) {
        this.key = key;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(Theme.getColor(key, resourcesProvider));
    }
}
