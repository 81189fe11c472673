/*
 * Draws the tags left to right on one baseline, starting at the top-left padding, with each tag
 * measured so the next one starts 8 dp after it.
 */
package tags;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** Shows its tags in a row, one after the other. */
public class TagView extends View {
    /**
     * Read only in onDraw, so a change shows after the view is next invalidated.
     */
    public final ArrayList<String> tags = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TagView(Context context) {
        super(context);
        textPaint.setTextSize(AndroidUtilities.dp(14));
        textPaint.setColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        // Paint ascent is negative, so subtracting it sets the baseline one ascent below the top
        // padding and keeps the tallest glyphs inside the view.
        float y = getPaddingTop() - textPaint.ascent();
        for (String tag : tags) {
            canvas.drawText(tag, x, y, textPaint);
            x += textPaint.measureText(tag) + AndroidUtilities.dp(8);
        }
    }
}
