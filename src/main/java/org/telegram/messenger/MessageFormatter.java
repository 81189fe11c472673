package org.telegram.messenger;

import android.graphics.Paint;

/** The name some drawing code uses for {@link Emoji}'s emoji replacement. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static CharSequence format(CharSequence text, Paint.FontMetricsInt fontMetrics, boolean createNew, int[] emojiOnly, int alignment) {
        return Emoji.replaceEmoji(text, fontMetrics, createNew, emojiOnly, alignment);
    }
}
