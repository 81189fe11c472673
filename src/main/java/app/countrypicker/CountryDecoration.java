/*
 * Draws a shadow strip under the picker's sticky header on every list frame, and uses the same
 * per-frame call to recompute the list's clip bounds and the header's position. The shadow's y
 * follows both the header translation and the animated height of the spans strip.
 */
package app.countrypicker;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import drawables.ShadowDrawable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

public final class CountryDecoration extends RecyclerView.ItemDecoration {
    public final CountryPickerFragment owner;
    public final ThemeDelegate actionBar;
    public final ShadowDrawable shadow;

    public CountryDecoration(CountryPickerFragment sheet, ThemeDelegate actionBar) {
        this.owner = sheet;
        this.actionBar = actionBar;
        this.shadow = new ShadowDrawable(2);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        CountryPickerFragment sheet = this.owner;
        int translationY = (int) sheet.headerLayout.getTranslationY();
        // The shadow sits 80dp below the header's translated top, plus the current spans height,
        // and is kept at 0 or more: at density 3 with translation -300 and spans 0 this gives
        // max(0, 240 - 300) = 0.
        int max = Math.max(0, AndroidUtilities.dp(80.0f) + translationY + ((int) sheet.spansHeightAnimator.value));
        int color = Theme.getColor(Theme.backgroundGrayKey, this.actionBar);
        ShadowDrawable shadowDrawable = this.shadow;
        shadowDrawable.setColor(color);
        // The strip is 8dp tall and spans the full width of the list.
        shadowDrawable.setBounds(0, max, recyclerView.getWidth(), AndroidUtilities.dp(8.0f) + max);
        shadowDrawable.draw(canvas);
        // Running these from onDrawOver keeps the clip and the header in step with scrolling and
        // item animations on every frame.
        sheet.updateClipBounds();
        sheet.updateListTranslation();
    }
}
