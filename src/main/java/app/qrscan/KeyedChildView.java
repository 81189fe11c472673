/*
 * Draws one custom emoji as a square grid cell, scaled about its centre by scale, or a faint
 * circle while no real document is set. setDocument swaps the drawable; onAttachedToWindow and
 * onDetachedFromWindow pair the drawable's a(this) and removeView(this) calls with the view's
 * window attachment.
 */
package app.qrscan;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.e5_2;

/**
 * A cell of the emoji panel's grid: one custom emoji, known by its key ("c:" and the document id)
 * so that the selection badges and highlights find it. {@link #scale} shrinks a chosen one.
 */
public final class KeyedChildView extends View {
    public final int currentAccount;
    /** The emoji's document; a TL_documentEmpty while the panel still loads. */
    public TLRPC.Document document;
    public float scale = 1f;
    private e5_2 drawable;

    public KeyedChildView(Context context, int account) {
        super(context);
        currentAccount = account;
    }

    public void setDocument(TLRPC.Document document) {
        // The same document again keeps the current drawable and skips the redraw.
        if (this.document == document) {
            return;
        }
        // The old drawable's removeView runs before the switch so it does not keep this view.
        if (drawable != null) {
            drawable.removeView(this);
        }
        this.document = document;
        // Only a TL_document gets a drawable; null or a TL_documentEmpty leaves it null, and
        // onDraw then paints the placeholder.
        drawable = document instanceof TLRPC.TL_document ? e5_2.l(currentAccount, 2, document) : null;
        // When the view is not attached yet, onAttachedToWindow makes this call instead, so it
        // runs once per attach.
        if (drawable != null && isAttachedToWindow()) {
            drawable.a(this);
        }
        setContentDescription(getKey());
        invalidate();
    }

    /** The emoji's key, or null for a placeholder. */
    public String getKey() {
        return document instanceof TLRPC.TL_document ? "c:" + document.id : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (drawable != null) {
            drawable.a(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawable != null) {
            drawable.removeView(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width, so every cell is square.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int inset = AndroidUtilities.dp(6);
        canvas.save();
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        if (drawable != null) {
            drawable.setBounds(inset, inset, getWidth() - inset, getHeight() - inset);
            StickerPanelView.drawTinted(canvas, drawable);
        } else {
            // The radius is a third of the inset width: a 120px cell with a 12px inset gives (120
            // - 24) / 3 = 32px.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() - inset * 2) / 3f, placeholderPaint());
        }
        canvas.restore();
    }

    private static android.graphics.Paint placeholder;

    /**
     * Made on first use and shared by every cell.
     */
    private static android.graphics.Paint placeholderPaint() {
        if (placeholder == null) {
            placeholder = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            placeholder.setColor(0x26ffffff);
        }
        return placeholder;
    }
}
