package org.telegram.ui.Components;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Keeps control characters other than line breaks (pasted tabs, zero codes) out of a message field. */
public class zc implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        SpannableStringBuilder kept = null;
        for (int i = end - 1; i >= start; i--) {
            char c = source.charAt(i);
            if (Character.isISOControl(c) && c != '\n') {
                if (kept == null) {
                    kept = new SpannableStringBuilder(source, start, end);
                }
                kept.delete(i - start, i - start + 1);
            }
        }
        return kept;
    }
}
