/*
 * A view that draws one animated emoji drawable stretched over its full size, or nothing while
 * none is set.
 */
package sheets;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.telegram.ui.Components.e5_2;

/** A cell of a grid that draws an animated emoji. */
public class AnimatedEmojiCell extends View {
    public e5_2 animatedDrawable;

    public AnimatedEmojiCell(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animatedDrawable != null) {
            // Bounds are set on each draw, so the drawable follows the view's current size.
            animatedDrawable.setBounds(0, 0, getWidth(), getHeight());
            animatedDrawable.draw(canvas);
        }
    }
}
