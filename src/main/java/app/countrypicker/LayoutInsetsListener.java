/*
 * Serves the picker sheet in two roles: a height delegate for its spans strip and a window insets
 * listener for its window. Height changes become a capped, animated spans height that moves the
 * header contents, and insets are forwarded to the sheet and also toggle the header apply button.
 */
package app.countrypicker;

import android.view.View;
import android.view.WindowInsets;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.SpansDelegate;

import r0.k1_2;
import r0.m_2;

import tasks.DeferredUpdate;

public final class LayoutInsetsListener implements SpansDelegate, m_2 {
    public final CountryPickerFragment owner;

    public LayoutInsetsListener(CountryPickerFragment sheet) {
        this.owner = sheet;
    }

    @Override
    public void onHeightChanged(int height) {
        // The height is capped at 144dp and loses 8dp when not zero: at density 3, 300px gives 300
        // - 24 = 276, 600px gives 432 - 24 = 408, and 0 stays 0.
        int spansHeight = Math.min(height, AndroidUtilities.dp(144.0f));
        if (height > 0) {
            spansHeight -= AndroidUtilities.dp(8.0f);
        }
        CountryPickerFragment sheet = this.owner;
        // An animation starts only when the target changes, so repeated reports of the same height
        // do not restart it.
        if (sheet.spansHeight != spansHeight) {
            sheet.spansHeight = spansHeight;
            sheet.spansHeightAnimator.animateTo(spansHeight);
            // The deferred update runs on the strip's next animation frame, after the new height
            // has been set.
            sheet.spansScrollView.postOnAnimation(new DeferredUpdate(sheet, 21));
        }
    }

    @Override
    public k1_2 e1(View view, k1_2 insets) {
        WindowInsets windowInsets = insets.g();
        CountryPickerFragment sheet = this.owner;
        sheet.applyWindowInsets(windowInsets);
        // show the header button only while the keyboard (IME) is open
        sheet.buttonVisibility.set(insets.a.f(8).d > 0, true);
        return k1_2.b;
    }
}
