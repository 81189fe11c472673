package app.results;

import android.graphics.Bitmap;

import app.callbacks.SwitchCallback;
import app.qrscan.ChatLayout;
import app.qrscan.RenderCallback;

/**
 * A result brought to the UI thread, by kind: 10 is the share card's QR code drawn in the
 * background, which goes to the card (see {@link SwitchCallback} kind 4).
 */
public final class ResultDispatch implements Runnable {
    public final ChatLayout owner;
    public final RenderCallback callback;
    public final Bitmap bitmap;
    public final int kind;

    public ResultDispatch(ChatLayout owner, RenderCallback callback, Bitmap bitmap, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (bitmap != null) {
            new SwitchCallback(4, owner, callback).a(bitmap);
        }
    }
}
