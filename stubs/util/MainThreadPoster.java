package util;

import android.os.Handler;
import android.os.Looper;

/** Stands for media3's Util.postOrRun: runs at once on the handler's thread, else posts. */
public final class MainThreadPoster {
    private MainThreadPoster() {
    }

    public static boolean postOrRun(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }
}
