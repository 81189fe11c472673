/*
 * Draws one tab of the emoji panel's strip as a 22dp icon centred in the view. When a preview
 * document is given, the tab draws it through an e5_2 made for the host's account and tinted by
 * StickerPanelView. The preview is handed this view on attach and let go on detach. With no
 * preview, the tab draws a text glyph instead: the clock for type 1, the star for any other type.
 */
package app.qrscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.e5_2;

/**
 * A tab of the emoji panel's strip: a star for the special section, a clock for the recent one,
 * a pack's first emoji for a pack.
 */
public final class StickerItemView extends View {
    public final SheetContainer host;
    public final int type;
    private final e5_2 preview;
    private final TextPaint iconPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public StickerItemView(SheetContainer host, Context context, int type, TLRPC.Document preview) {
        super(context);
        this.host = host;
        this.type = type;
        this.preview = preview != null ? e5_2.l(host.accountId, 2, preview) : null;
        iconPaint.setTextAlign(Paint.Align.CENTER);
        iconPaint.setColor(0xffffffff);
        iconPaint.setTextSize(AndroidUtilities.dp(16));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (preview != null) {
            // This pairs with removeView in onDetachedFromWindow, so the preview is tied to this
            // view only while it is in a window.
            preview.a(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (preview != null) {
            preview.removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = AndroidUtilities.dp(22);
        // A view 40 units wide with a 22-unit icon gives left = (40 - 22) / 2 = 9.
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        if (preview != null) {
            preview.setBounds(left, top, left + size, top + size);
            // Returns so that the fallback glyph is not drawn over the preview.
            StickerPanelView.drawTinted(canvas, preview);
            return;
        }
        String icon = type == 1 ? "🕓" : "★";
        Paint.FontMetrics metrics = iconPaint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyph vertically. With ascent -15,
        // descent 4 and a height of 44, the baseline falls at 22 + 5.5 = 27.5.
        canvas.drawText(icon, getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f, iconPaint);
    }
}
