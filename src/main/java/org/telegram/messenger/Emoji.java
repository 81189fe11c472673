package org.telegram.messenger;

import android.graphics.Paint;
import android.text.SpannableString;

/** Emoji in texts. */
public class Emoji {

    /**
     * The text to show with its emoji drawn. This app draws emoji with the system font, so no
     * character is replaced; {@code createNew} gives a new copy of the text instead of the text
     * itself. {@code fontMetrics}, {@code emojiOnly} and {@code alignment} size and place emoji
     * images, which this app does not use.
     */
    public static CharSequence replaceEmoji(CharSequence text, Paint.FontMetricsInt fontMetrics, boolean createNew,
                                            int[] emojiOnly, int alignment) {
        if (text == null) {
            return null;
        }
        return createNew ? new SpannableString(text) : text;
    }

    /** The emoji used lately, newest first; custom emoji as "animated_" and the document id. */
    public static final java.util.ArrayList<String> recentEmoji = new java.util.ArrayList<>();
}
