package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * The backdrop behind the receive card: the wallet address repeated in faint slanted rows, and a
 * soft glow where the card sits.
 */
public class CardBackgroundView extends View {
    private final String address;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CardBackgroundView(Context context, String address) {
        super(context);
        this.address = address;
        textPaint.setColor(0x14FFFFFF);
        textPaint.setTextSize(AndroidUtilities.dp(11));
        textPaint.setTypeface(AndroidUtilities.getTypeface("fonts/rmono.ttf"));
        glowPaint.setColor(0x26FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        canvas.save();
        canvas.rotate(-12f, width / 2f, height / 2f);
        float row = AndroidUtilities.dp(18);
        float textWidth = Math.max(1, textPaint.measureText(address + "  "));
        for (int i = -2; i * row < height * 1.5f; i++) {
            // Every other row is shifted by half the text, so the rows do not line up.
            float x = -width / 2f - (i % 2 == 0 ? 0 : textWidth / 2f);
            for (; x < width * 1.5f; x += textWidth) {
                canvas.drawText(address, x, i * row, textPaint);
            }
        }
        canvas.restore();
        // The card is 212 dp wide, 22 dp from the top.
        float cx = width / 2f;
        float cy = AndroidUtilities.dp(22 + 122);
        canvas.drawCircle(cx, cy, AndroidUtilities.dp(150), glowPaint);
    }
}
