/*
 * Adapts one Choreographer frame callback to three jobs chosen by kind. Kind 0 samples frames and
 * draws per second for an FpsMonitor, kind 1 runs a Runnable, and any other kind starts a
 * throttled background render for a FrameRenderer.
 */
package app.ephemeral;

import android.graphics.Rect;
import android.view.Choreographer;

import render.FrameRenderTask;
import render.FrameRenderer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Object target;
    public final int kind;

    public FrameCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                FpsMonitor monitor = (FpsMonitor) this.target;
                // The callback is re-posted each frame only while running is set, so clearing it
                // ends the chain after the current frame.
                if (monitor.running.get()) {
                    long l = monitor.secondStartNanos;
                    if (l == 0) {
                        monitor.secondStartNanos = frameTimeNanos;
                    } else if (frameTimeNanos - l >= 1_000_000_000L) {
                        // A second has passed: publish the counts and start a new window.
                        monitor.framesPerSecond = monitor.frameCount;
                        monitor.drawsPerSecond = monitor.drawCount.getAndSet(0);
                        monitor.frameCount = 0;
                        monitor.secondStartNanos = frameTimeNanos;
                    } else {
                        // The frame that closes a window is not counted in the new one. For
                        // example, frames every 16.7 ms from a window start at frame 0 publish 59.
                        monitor.frameCount++;
                    }
                    Choreographer.getInstance().postFrameCallback(monitor.frameCallback);
                }
                break;
            case 1:
                ((Runnable) this.target).run();
                return;
            default:
                FrameRenderer renderer = (FrameRenderer) this.target;
                Rect rect = renderer.invalidRect;
                long currentTimeMillis = System.currentTimeMillis();
                // Renders at most once per 32 ms, never while a render is running, and only when
                // some area was invalidated.
                if (currentTimeMillis - renderer.lastFrameTime > 32 && !renderer.rendering && !rect.isEmpty()) {
                    renderer.lastFrameTime = currentTimeMillis;
                    renderer.rendering = true;
                    renderer.renderRect.set(rect);
                    // The render targets the other of two buffers: bufferIndex 0 gives 1, and 1
                    // gives 0.
                    final int index = (renderer.bufferIndex + 1) % 2;
                    renderer.renderQueue.postRunnable(new FrameRenderTask(renderer, index, 0));
                }
                // The rect is cleared and frameScheduled reset on every call, whether or not a
                // render was posted.
                rect.set(0, 0, 0, 0);
                renderer.frameScheduled = false;
        }
    }
}
