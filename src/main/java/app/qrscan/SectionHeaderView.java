/*
 * Builds the bold, single-line title row that StickerAdapter puts at the start of each titled
 * section, in the colour the panel passes in.
 */
package app.qrscan;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

/** The title row of a section of the emoji panel. */
public final class SectionHeaderView extends FrameLayout {
    public final TextView titleView;

    public SectionHeaderView(Context context, int color) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        titleView.setTypeface(AndroidUtilities.bold());
        titleView.setTextColor(color);
        titleView.setSingleLine(true);
        // More padding above than below (10dp against 6dp) leaves a bigger gap before each section
        // than between the title and its emoji.
        titleView.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(10), AndroidUtilities.dp(8), AndroidUtilities.dp(6));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
