package helpers;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;

/** Sets a text view's text and look in one call. */
public final class TextStyler {
    private TextStyler() {
    }

    /**
     * The string {@code stringId} in {@code view} at {@code sizeDp}; style 1 is bold, any other
     * plain; {@code typeface}, when given, replaces the style's face.
     */
    public static void apply(float sizeDp, int style, int stringId, TextView view, Typeface typeface) {
        view.setText(LocaleController.getString(stringId, null));
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setTypeface(typeface != null ? typeface : style == 1 ? AndroidUtilities.getBoldTypeface() : Typeface.DEFAULT);
    }
}
