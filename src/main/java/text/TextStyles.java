package text;

import android.util.TypedValue;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** Text styles of headers and labels. */
public final class TextStyles {
    private TextStyles() {
    }

    /** Sets {@code view} to {@code size} dp, in the bold face when {@code style} is 1, else the regular one. */
    public static void applyStyle(TextView view, int style, float size) {
        view.setTypeface(style == 1 ? AndroidUtilities.bold() : AndroidUtilities.getDefaultTypeface());
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
