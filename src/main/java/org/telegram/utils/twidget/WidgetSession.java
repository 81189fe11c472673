/*
 * Holds the state of one widget sandbox and moves frames between it and the UI. start runs off the
 * main thread, creates the native sandbox and posts a ready task to the main handler. Frames then
 * arrive through submitFrame, which parks the latest one under lock and posts presentTask once.
 * scheduleFrame drives the Choreographer loop that lets tickTask advance the sandbox. Visibility
 * and the safe area are pushed to the native handle once it exists, and destroyed turns the entry
 * points into no-ops.
 */
package org.telegram.utils.twidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.Choreographer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.WidgetsConfig;

public final class WidgetSession {

    public boolean hostAttached;
    public boolean frameScheduled;
    public boolean awaitingFrame;
    public volatile boolean visible;
    /**
     * Expected frame size, taken from the processId of the first start call; WidgetTask drops
     * frames whose size differs from it by more than 1.
     */
    public int startSize;
    public WidgetFrame currentFrame;
    /**
     * Latest frame not yet shown. It is guarded by lock together with pendingPresentation and
     * presentPosted, and presentTask moves it to currentFrame.
     */
    public WidgetFrame pendingFrame;
    public JSONObject pendingPresentation;
    /**
     * True while presentTask is posted and has not yet run, so a burst of submitFrame calls posts
     * it only once.
     */
    public boolean presentPosted;
    public WidgetController controller;
    public WidgetController storageController;
    public String label;
    public long lastTickNs;
    public volatile String safeArea;
    public volatile int frameHeight;
    public volatile boolean frameReceived;
    /**
     * Native sandbox handle; every native call in this class is skipped while it is zero.
     */
    public volatile long nativeHandle;
    public volatile boolean destroyed;
    public volatile boolean paused;
    public volatile boolean premiumFonts;
    public volatile boolean muted;
    public volatile boolean offlineScaled;
    /** Motion is reduced: a frame that is not ready yet still counts as usable. */
    public volatile boolean reducedMotion;
    /** Why the last start failed, for the host to show. */
    public volatile String errorText;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final WidgetSandboxBackend backend = new WidgetSandboxBackend(this);
    /**
     * Starting state JSON; start merges the safe area into it under contentSafeArea before
     * creating the sandbox.
     */
    public volatile String stateJson = "{}";
    public final long startTimeNs = System.nanoTime();
    public final AtomicBoolean alwaysRender = new AtomicBoolean();
    public final AtomicBoolean tickInFlight = new AtomicBoolean();
    public final AtomicBoolean frameRequested = new AtomicBoolean();
    public final AtomicBoolean pendingInput = new AtomicBoolean();
    public final AtomicBoolean wakeRequested = new AtomicBoolean();
    public final Object lock = new Object();
    /**
     * All four tasks share this session. Their numbers select tick (0), present (1), schedule (2)
     * and wake (3) in WidgetTask.
     */
    public final WidgetTask presentTask = new WidgetTask(this, 1);
    public final WidgetTask scheduleTask = new WidgetTask(this, 2);
    public final WidgetTask wakeTask = new WidgetTask(this, 3);
    public final SessionFrameCallback frameCallback = new SessionFrameCallback(this);
    public final WidgetTask tickTask = new WidgetTask(this, 0);
    public final Context context;
    public final String botUsername;
    public String themeParams;
    public final int cpuMultiplier;
    public final String language;
    public final String startParam;
    public final float density;

    public WidgetSession(Context context, String botUsername, String themeParams,
            int cpuMultiplier, String language, String startParam) {
        new JSONObject();
        if (cpuMultiplier < 1 || cpuMultiplier > 4) {
            throw new IllegalArgumentException("CPU multiplier must be 1..4");
        }
        this.context = context.getApplicationContext();
        this.botUsername = botUsername;
        this.themeParams = themeParams;
        themeParams.contains("\"dark\"");
        float density = context.getResources().getDisplayMetrics().density;
        this.cpuMultiplier = cpuMultiplier;
        // A null language falls back to en-US, and a null start parameter falls back to an empty
        // JSON object.
        this.language = language != null ? language : "en-US";
        this.startParam = startParam != null ? startParam : "{}";
        this.density = density;
    }

    /** True when the config of any activated account turns widgets off. */
    public static boolean widgetsDisabled() {
        // Checks account slots 0 to 3, and a slot counts only if its client is activated.
        for (int i = 0; i < 4; i++) {
            if (UserConfig.getInstance(i).isClientActivated()
                    && ((WidgetsConfig) MessagesController.getInstance(i).appConfig.widgets.value).disabled) {
                return true;
            }
        }
        return false;
    }

    public final void submitFrame(FrameSink producer, WidgetInputEvent[] events, double pageY,
            int cpuDelta, int measuredHeight, float safeTop, float safeLeft,
            int safeRight, int safeBottom, int platform, WidgetLayoutParams flags) {
        boolean premiumFonts = this.premiumFonts;
        boolean offlineScaled = this.offlineScaled;
        // When the session is destroyed, producer is closed instead of kept. An older pending
        // frame's producer is closed as it is replaced, so only the newest unshown frame stays
        // open.
        synchronized (lock) {
            if (destroyed) {
                producer.close();
                return;
            }
            if (pendingFrame != null) {
                pendingFrame.producer.close();
            }
            pendingFrame = new WidgetFrame(producer, events, pageY, cpuDelta, measuredHeight, safeTop, safeLeft,
                    safeRight, safeBottom, platform, flags, premiumFonts, offlineScaled);
            if (!presentPosted) {
                presentPosted = true;
                mainHandler.post(presentTask);
            }
        }
        this.frameHeight = measuredHeight;
        frameReceived = true;
    }

    /** Posts a frame callback when the sandbox is running and has work to draw. */
    public final void scheduleFrame() {
        // A callback is posted only when none is pending and no tick is running. Always-render
        // mode draws regardless; otherwise the session must be visible and have a requested frame,
        // pending input or a wake-up. Example: a visible session with only wakeRequested set posts
        // one callback, while an invisible one with the same flags posts none.
        if (!destroyed && nativeHandle != 0L && !frameScheduled && !tickInFlight.get()
                && (alwaysRender.get() || visible && (frameRequested.get() || pendingInput.get() || wakeRequested.get()))) {
            frameScheduled = true;
            Choreographer.getInstance().postFrameCallback(frameCallback);
        }
    }

    public final void setSafeArea(String area) {
        // Repeating the current area is ignored. Before the handle exists the area is only stored,
        // and start merges it into the initial state.
        if (destroyed || area == null || area.equals(safeArea)) {
            return;
        }
        this.safeArea = area;
        long handle = nativeHandle;
        if (handle != 0) {
            WidgetSandboxNative.safeArea(handle, area.getBytes(StandardCharsets.UTF_8));
        }
    }

    public final void setVisible(boolean value) {
        if (destroyed || visible == value) {
            return;
        }
        visible = value;
        long handle = nativeHandle;
        if (handle != 0) {
            WidgetSandboxNative.visible(handle, value);
        }
        if (value) {
            scheduleFrame();
        }
    }

    public final void start(int processId) throws IOException, NoSuchAlgorithmException, JSONException {
        // Must run off the main looper; results come back to the main thread through mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Start WidgetSandboxSession off UI");
        }
        if (widgetsDisabled()) {
            throw new IllegalStateException("Widgets are disabled by the app config");
        }
        // Only the first start fixes startSize; later starts with a different processId keep the
        // old value.
        if (startSize == 0) {
            startSize = processId;
        }
        Trace.beginSection("WidgetSandbox:Create");
        long createdHandle = 0;
        try {
            String storageDirectory = WidgetStorage.directory(context).getAbsolutePath();
            if (destroyed) {
                return;
            }
            String area = safeArea;
            String state = stateJson;
            if (area != null) {
                state = new JSONObject(state).put("contentSafeArea", new JSONObject(area)).toString();
            }
            // The sandbox receives processId divided by density, the density itself, the current
            // visibility and this session's backend.
            createdHandle = WidgetSandboxNative.create(
                    storageDirectory.getBytes(StandardCharsets.UTF_8),
                    botUsername.getBytes(StandardCharsets.UTF_8),
                    themeParams.getBytes(StandardCharsets.UTF_8), processId / density, density, cpuMultiplier,
                    language.getBytes(StandardCharsets.UTF_8),
                    startParam.getBytes(StandardCharsets.UTF_8),
                    state.getBytes(StandardCharsets.UTF_8),
                    LocaleController.getString(R.string.WidgetPhoneNumberRequestMessage, null).getBytes(StandardCharsets.UTF_8),
                    visible, backend);
            String theme = themeParams;
            // The new handle is handed to SessionReadyTask on the main thread, together with the
            // size, theme and safe area it was created with.
            mainHandler.post(new SessionReadyTask(this, createdHandle, processId, theme, area));
        } catch (Exception error) {
            // If creation succeeded but a later step threw, the handle is released on the storage
            // executor. The failure is posted to the main thread as action 3 and then rethrown to
            // the caller.
            if (createdHandle != 0) {
                WidgetStorage.executor.execute(new NativeReleaseTask(createdHandle));
            }
            mainHandler.post(new WidgetActionRunnable(3, this, error));
            throw error;
        } finally {
            Trace.endSection();
        }
    }
}
