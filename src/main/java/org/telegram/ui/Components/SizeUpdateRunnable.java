package org.telegram.ui.Components;

import video.RenderThread;

/** Work posted to a video's render thread, by kind: 0 gives it the video's new size. */
public final class SizeUpdateRunnable implements Runnable {
    public final RenderThread renderThread;
    public final int width;
    public final int height;
    public final int kind;

    public SizeUpdateRunnable(RenderThread renderThread, int width, int height, int kind) {
        this.renderThread = renderThread;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            renderThread.setVideoSize(width, height);
        }
    }
}
