package org.telegram.utils.twidget;

import java.nio.charset.StandardCharsets;

/**
 * Hands a created sandbox to its session on the main thread. What changed while it was being
 * created (theme, safe area, width) is sent to it, then the first frame is scheduled. A session
 * destroyed meanwhile releases the sandbox instead.
 */
public final class SessionReadyTask implements Runnable {

    public final WidgetSession session;
    public final long handle;
    public final int width;
    public final String theme;
    public final String safeArea;

    public SessionReadyTask(WidgetSession session, long handle, int width, String theme, String safeArea) {
        this.session = session;
        this.handle = handle;
        this.width = width;
        this.theme = theme;
        this.safeArea = safeArea;
    }

    @Override
    public void run() {
        WidgetSession s = session;
        if (s.destroyed) {
            WidgetStorage.executor.execute(new NativeReleaseTask(handle));
            return;
        }
        s.nativeHandle = handle;
        if (s.themeParams != null && !s.themeParams.equals(theme)) {
            WidgetSandboxNative.theme(handle, s.themeParams.getBytes(StandardCharsets.UTF_8));
        }
        String area = s.safeArea;
        if (area != null && !area.equals(safeArea)) {
            WidgetSandboxNative.safeArea(handle, area.getBytes(StandardCharsets.UTF_8));
        }
        if (s.startSize != 0 && s.startSize != width) {
            WidgetSandboxNative.width(handle, s.startSize / s.density);
        }
        s.frameRequested.set(true);
        s.scheduleFrame();
    }
}
