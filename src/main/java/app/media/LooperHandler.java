package app.media;

import android.os.Handler;
import android.os.Looper;

/** A handler on a looper: what runs through it runs on that looper's thread. */
public class LooperHandler {
    public final Handler handler;

    public LooperHandler(Looper looper) {
        handler = new Handler(looper);
    }
}
