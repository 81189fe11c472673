package preview;

import android.graphics.Canvas;
import android.view.View;

import org.telegram.messenger.ImageReceiver;

/**
 * The small picture of a message's attachment (a document, a file, a link, a place, a photo),
 * drawn into a view's box. Its image is read while it is attached to a view.
 */
public abstract class MediaPreview {
    /** The picture of the attachment, where the preview has one. */
    public final ImageReceiver imageReceiver = new ImageReceiver(null);

    /** The preview is shown in {@code view}: its image is drawn there and read if it is not yet. */
    public void attach(View view) {
        imageReceiver.setParentView(view);
        imageReceiver.onAttachedToWindow();
    }

    /** The preview is no longer shown: a read still waiting is dropped. */
    public void detach() {
        imageReceiver.onDetachedFromWindow();
        imageReceiver.setParentView(null);
    }

    /** Draws the preview into a box of {@code viewWidth} by {@code viewHeight} at the canvas origin. */
    public abstract void draw(Canvas canvas, int viewWidth, int viewHeight);
}
