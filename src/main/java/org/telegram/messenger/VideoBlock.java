package org.telegram.messenger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import org.telegram.tgnet.tl.TL_iv;

/** A video of the message: its thumbnail, read from the server, with a play mark over it. */
public final class VideoBlock extends MediaBlock {
    public final TL_iv.pageBlockVideo video;
    /** Whether it is the first block of the message. */
    public final boolean first;
    public final ImageReceiver imageReceiver;
    private final Paint playPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path playPath = new Path();

    public VideoBlock(RichMessageLayout layout, Rect padding, int availableWidth, TL_iv.pageBlockVideo video, boolean first) {
        super(layout, padding, availableWidth, pictureHeight(padding, availableWidth));
        this.video = video;
        this.first = first;
        int width = getContentWidth();
        imageReceiver = addImage(getThumbLocation(video.video_id, width), width, placeholderHeight);
    }

    @Override
    protected boolean drawMedia(Canvas canvas, RectF box) {
        imageReceiver.setImageCoords(box.left, box.top, box.width(), box.height());
        boolean drawn = imageReceiver.draw(canvas, null);
        drawPlayMark(canvas, box.centerX(), box.centerY(), playPaint, playPath);
        return drawn;
    }

    /** A dark 44dp circle with a white play triangle, centred at (cx, cy). */
    static void drawPlayMark(Canvas canvas, float cx, float cy, Paint paint, Path path) {
        paint.setColor(0x66000000);
        canvas.drawCircle(cx, cy, AndroidUtilities.dp(22), paint);
        float side = AndroidUtilities.dp(14);
        path.rewind();
        path.moveTo(cx - side * 0.4f, cy - side * 0.6f);
        path.lineTo(cx + side * 0.7f, cy);
        path.lineTo(cx - side * 0.4f, cy + side * 0.6f);
        path.close();
        paint.setColor(0xffffffff);
        canvas.drawPath(path, paint);
    }
}
