package formatting;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** Text styles of views. */
public final class PlaceholderFormat {
    private PlaceholderFormat() {
    }

    /** Sets the text of {@code view} {@code sizeDp} tall, bold when {@code style} is 1, else regular. */
    public static void applyTextStyle(TextView view, int style, float sizeDp) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTypeface(style == 1 ? AndroidUtilities.bold() : Typeface.DEFAULT);
    }

    /** Whether a word of {@code text} after {@code separator} starts with {@code word} ("sta" in "bot start"). */
    public static boolean containsWord(String separator, String word, String text) {
        return text.contains(separator + word);
    }
}
