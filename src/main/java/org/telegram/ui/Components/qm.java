/*
 * A blank spacer row for a list. It takes whatever width it is offered and a fixed height given in
 * dp.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/** A blank row of a list, {@link #height} dp high. */
public class qm extends View {
    public final int height;

    public qm(Context context, int height) {
        super(context);
        this.height = height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the height spec the parent offers: for example, a height of 8 always measures as
        // dp(8) pixels.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), AndroidUtilities.dp(height));
    }
}
