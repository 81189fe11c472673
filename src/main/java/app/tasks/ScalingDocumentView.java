/*
 * Document image view whose pivot is moved to the bottom center after every measure, so scaling
 * grows or shrinks it from its base.
 */
package app.tasks;

import android.content.Context;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.DocumentImageView;

public final class ScalingDocumentView extends DocumentImageView {
    // Scale around the bottom center.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The pivot is recomputed on each measure so it follows size changes; e.g. a 120 by 80
        // measure gives a pivot of (60, 80).
        setPivotX(getMeasuredWidth() / 2.0f);
        setPivotY(getMeasuredHeight());
    }

    public ScalingDocumentView(
            Context context,
            int currentAccount,
            TLRPC.Document document,
            ThemeDelegate resourcesProvider)
    {
        super(context, currentAccount, document, resourcesProvider);
    }
}
