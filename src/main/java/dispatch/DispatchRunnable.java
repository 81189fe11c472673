package dispatch;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import app.qrscan.StickerPanelView;
import app.shared.ObjectHolder;

import fontload.FontCallback;

import org.telegram.tgnet.TLRPC;

import video.MediaEntry;
import video.VideoTextureView;

/**
 * Work handed to the UI thread, by code: 10 hands a loaded typeface (value) to its font callback
 * (target); 23 is a custom emoji document that the emoji panel asked for by id; now that it is
 * known the panel rebuilds, so its tile shows; 25 ends a video's fade-in (target: the player
 * listener ObjectHolder, value: its media entry): the placeholder over the video is recycled, and
 * dropped from the entry too when it is the entry's preview.
 */
public final class DispatchRunnable implements Runnable {
    public final int code;
    public final Object target;
    public final Object value;

    public DispatchRunnable(int code, Object target, Object value) {
        this.code = code;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (code == 10) {
            ((FontCallback) target).onFontRetrieved((Typeface) value);
        } else if (code == 23 && value instanceof TLRPC.Document) {
            ((StickerPanelView) target).rebuildSections();
        } else if (code == 25) {
            VideoTextureView textureView = (VideoTextureView) ((ObjectHolder) target).third;
            MediaEntry entry = (MediaEntry) value;
            Bitmap placeholder = textureView.placeholderBitmap;
            if (placeholder != null) {
                placeholder.recycle();
                if (entry != null && entry.previewBitmap == placeholder) {
                    entry.previewBitmap = null;
                }
                textureView.placeholderBitmap = null;
                textureView.invalidate();
            }
        }
    }
}
