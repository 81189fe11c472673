/*
 * Forwards to Emoji's replaceEmoji under short names and exposes its list of recent emoji.
 */
package org.telegram.messenger;

import android.graphics.Paint;

/** Obfuscated name of {@link Emoji}; {@code m} is replaceEmoji. */
public class d6_2 extends Emoji {
    public static CharSequence m(CharSequence text, Paint.FontMetricsInt fontMetrics, boolean createNew, int[] emojiOnly, int alignment) {
        return replaceEmoji(text, fontMetrics, createNew, emojiOnly, alignment);
    }

    /**
     * Same as m with no emoji-only counter and alignment 0.
     */
    public static CharSequence l(CharSequence text, Paint.FontMetricsInt fontMetrics, boolean createNew) {
        return replaceEmoji(text, fontMetrics, createNew, null, 0);
    }

    /**
     * Refers to the list that recentEmoji held when this class was initialised.
     */
    public static final java.util.ArrayList<String> i = recentEmoji;
}
