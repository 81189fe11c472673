/*
 * Holds one sandbox handle so its native release can run later on an executor, as a destroyed
 * session's ready step does.
 */
package org.telegram.utils.twidget;

/** Releases a native sandbox instance. */
public final class NativeReleaseTask implements Runnable {

    public final long handle;

    public NativeReleaseTask(long handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        WidgetSandboxNative.release(handle);
    }
}
