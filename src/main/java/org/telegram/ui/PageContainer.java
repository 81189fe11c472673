/*
 * A frame layout whose outline is a rounded rectangle recomputed from the view's current size, so
 * clipping to it cuts all children to those corners.
 */
package org.telegram.ui;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;

/** A page that holds a screen's view, clipped to rounded corners of {@link #radius} dp. */
public class PageContainer extends FrameLayout {
    public final int radius;

    public PageContainer(Context context, int radius) {
        super(context);
        this.radius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The radius is stored in dp and converted on each outline request, e.g. 16 dp at
                // density 2 gives 32 px.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AndroidUtilities.dp(PageContainer.this.radius));
            }
        });
        // Without this the outline would only shape the shadow, not clip the children.
        setClipToOutline(true);
    }
}
