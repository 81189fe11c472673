/*
 * A list divider drawn as a plain view filled with the theme's grey window background.
 */
package wg;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** A divider line of a list, {@link #thickness} pixels thick. */
public class d0_2 extends View {
    public final int thickness;

    public d0_2(Context context, int thickness) {
        super(context);
        this.thickness = thickness;
        setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes straight from the parent's spec, and the height is the thickness but at
        // least 1 px, so a thickness of 0 or less still gives a one-pixel line.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.max(1, thickness));
    }
}
