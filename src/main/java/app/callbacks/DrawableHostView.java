/*
 * A bt0 subclass that draws its background through the owning StarGiftUniqueSheet. A drawable
 * passed to T is turned into a KeyBase by the sheet's keyboardState and kept in chatTheme.inner.
 * drawChild then paints that chatTheme where child M would be, and getNewDrawable returns the
 * sheet's backgroundDrawable when one is set. Each layout pass ends by calling updateLayout on the
 * sheet.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.keys.BitmapKey;
import app.keys.KeyBase;
import org.telegram.ui.Components.bt0;
import org.telegram.ui.Components.ea0;

public final class DrawableHostView extends bt0 {

    public final StarGiftUniqueSheet owner;

    public DrawableHostView(StarGiftUniqueSheet owner, Context context) {
        super(context, null);
        this.owner = owner;
    }

    @Override
    public final boolean O() {
        return false;
    }

    @Override
    public final boolean P() {
        return false;
    }

    @Override
    public final void T(Drawable drawable) {
        if (drawable instanceof ea0) {
            ((ea0) drawable).p();
        }
        StarGiftUniqueSheet sheet = owner;
        KeyBase keyBase = sheet.keyboardState.toKey(drawable);
        sheet.chatTheme.inner = keyBase;
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long l) {
        // For child M the chat theme is drawn over the full view bounds and M itself is not drawn.
        // A BitmapKey is first resized to the current width and height.
        if (child == M) {
            StarGiftUniqueSheet sheet = owner;
            KeyBase keyBase = sheet.chatTheme.inner;
            if (keyBase instanceof BitmapKey) {
                BitmapKey bk = (BitmapKey) keyBase;
                bk.setSize(getWidth(), getHeight());
            }
            sheet.chatTheme.draw(canvas, 0.0f, 0.0f, getWidth(), getHeight());
            return false;
        }
        return super.drawChild(canvas, child, l);
    }

    @Override
    public final Drawable getNewDrawable() {
        StarGiftUniqueSheet sheet = owner;
        Drawable drawable = sheet.backgroundDrawable;
        if (drawable != null) {
            return drawable;
        }
        return super.getNewDrawable();
    }

    @Override
    public final void onLayout(boolean z, int l, int t, int r, int b) {
        super.onLayout(z, l, t, r, b);
        owner.updateLayout();
    }
}
