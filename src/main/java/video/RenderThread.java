package video;

import android.os.Handler;
import android.os.HandlerThread;

/** The thread that draws a video's frames; work reaches it through {@link #postRunnable}. */
public class RenderThread extends HandlerThread {
    private Handler handler;
    public int videoWidth;
    public int videoHeight;

    public RenderThread() {
        super("VideoRender");
        start();
    }

    public void postRunnable(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        handler.post(runnable);
    }

    /** The size of the video's frames, which the drawing scales from. */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }
}
