/*
 * Callers set each of the three slots per reel (item, offset and, for icons, whether it is chosen)
 * in the public fields, then call invalidate or finish. onDraw reads them all in one pass, drawing
 * the icon reel and then the label reel, each clipped to its own band. A slot whose item is null
 * is skipped, so a reel may show fewer than three items.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/**
 * Draws a slot animation: a reel of icons in the upper half and a reel of labels under it, each
 * item moved by its offset (in item heights) from the middle; chosen icons are drawn whole, the
 * others faded. {@link #finish} keeps the resting frame.
 */
public class AnimationRenderView extends View {
    public SlotIcon previousIcon;
    public SlotIcon currentIcon;
    public SlotIcon nextIcon;
    public float previousIconOffset;
    public float currentIconOffset;
    public float nextIconOffset;
    public boolean previousIconSelected;
    public boolean currentIconSelected;
    public boolean nextIconSelected;
    public SlotLabel previousLabel;
    public SlotLabel currentLabel;
    public SlotLabel nextLabel;
    public float previousLabelOffset;
    public float currentLabelOffset;
    public float nextLabelOffset;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public AnimationRenderView(Context context) {
        super(context);
        textPaint.setTextSize(AndroidUtilities.dp(15));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Theme.getColor(Theme.key_dialogTextBlack));
    }

    /** The reels came to rest: the last frame is drawn and stays. */
    public void finish() {
        // Only schedules a redraw; the frame shown is whatever the fields hold at that moment.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer halving gives any odd pixel to the label band: a height of 101 makes iconBox 50
        // and labelBox 51.
        int iconBox = getHeight() / 2;
        canvas.save();
        // The clip keeps icons shifted past their band from drawing over the labels.
        canvas.clipRect(0, 0, getWidth(), iconBox);
        drawIcon(canvas, previousIcon, previousIconOffset, previousIconSelected, iconBox);
        drawIcon(canvas, currentIcon, currentIconOffset, currentIconSelected, iconBox);
        drawIcon(canvas, nextIcon, nextIconOffset, nextIconSelected, iconBox);
        canvas.restore();
        int labelBox = getHeight() - iconBox;
        canvas.save();
        canvas.clipRect(0, iconBox, getWidth(), getHeight());
        drawLabel(canvas, previousLabel, previousLabelOffset, iconBox, labelBox);
        drawLabel(canvas, currentLabel, currentLabelOffset, iconBox, labelBox);
        drawLabel(canvas, nextLabel, nextLabelOffset, iconBox, labelBox);
        canvas.restore();
    }

    private void drawIcon(Canvas canvas, SlotIcon icon, float offset, boolean selected, int box) {
        // A missing icon or drawable leaves that slot empty instead of failing.
        if (icon == null || icon.drawable == null) {
            return;
        }
        Drawable drawable = icon.drawable;
        int size = box * 3 / 4;
        int left = (getWidth() - size) / 2;
        // The icon is centred in its box, and an offset of 1 moves it down one full box: with box
        // 80, size is 60 and top is 10 + offset * 80.
        int top = (int) ((box - size) / 2f + offset * box);
        drawable.setBounds(left, top, left + size, top + size);
        drawable.setAlpha(selected ? 255 : 128);
        drawable.draw(canvas);
    }

    private void drawLabel(Canvas canvas, SlotLabel label, float offset, int top, int box) {
        if (label == null || label.text == null) {
            return;
        }
        // Subtracting half of descent + ascent puts the text's vertical middle, not its baseline,
        // on the slot's centre line.
        float y = top + box / 2f + offset * box - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(label.text, 0, label.text.length(), getWidth() / 2f, y, textPaint);
    }
}
