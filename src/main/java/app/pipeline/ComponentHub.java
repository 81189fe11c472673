/*
 * Holds seven untyped public fields that each group of methods casts to its own types, so a method
 * only works on an instance whose constructor or caller filled the fields it expects. Under the
 * no-argument constructor they are float buffers: computeMvp fills them and computeCorner reads
 * them to project four corners of a tilted plane to screen points. Under the popup constructor,
 * showPopup, showItems, setSelectedView and reset keep a command popup, its row container, its
 * items and the selected view in them. Other methods read the same fields as frame-tracking state,
 * directories, an update-watching KeysHolder, or providers that get assembles into a
 * ProfilingAction.
 */
package app.pipeline;

import android.app.Activity;
import android.content.Context;
import android.opengl.Matrix;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.core.app.FrameMetricsAggregator;

import app.animation.QueuedTask;
import app.callbacks.ItemClickListener;
import app.calls.CallFactory;
import app.calls.ControllerFactory;
import app.chat.CommandItem;
import app.chat.PopupFactory;
import app.chat.TextBlockView;
import app.cookies.CookieStorage;
import app.dispatch.TaskDispatcher;
import app.factory.ObjectFactory;
import app.files.FileProcessorFactory;
import app.inject.InstanceProvider;
import app.protocol.Protocol;
import app.strategy.CookieApplicabilityStrategy;
import app.tasks.CommandCell;
import app.tracking.CallTracker;

import app.state.EntryList;

import layout.LayoutHelper;

import app.metadata.KeysHolder;

import com.google.android.gms.internal.vision.r0_2;

import app.values.KeyValueMap;
import app.values.MetadataStore;

import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.internal.util.e_2;
import io.sentry.android.core.l0_2;
import io.sentry.android.core.l1;
import io.sentry.util.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import callbacks.LatchReleaser;

import app.profiling.ProfilingAction;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.f6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.a60;
import org.telegram.ui.xq;

/**
 * Shared holder whose fields take different roles depending on the constructor used.
 */
public final class ComponentHub implements ObjectFactory {

    /**
     * Under the no-argument constructor the first five hold 4x4 matrices in the 16-float layout
     * that android.opengl.Matrix uses, and the last two hold 4-float homogeneous points.
     */
    public Object projectionMatrix;
    public Object viewMatrix;
    public Object modelMatrix;
    public Object workspace;
    public Object mvpMatrix;
    public Object cornerInput;
    public Object cornerOutput;

    /**
     * Synchronized on the class so concurrent callers cannot interleave the exists check, delete
     * and mkdirs. A plain file at the path is deleted and replaced by a directory. A failed mkdirs
     * is only logged, so callers cannot assume the directory exists afterwards.
     */
    public static synchronized void ensureDirectory(File dir) {
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return;
            }
            String logMessage = "Unexpected non-directory file: " + dir + "; deleting file and creating new directory.";
            // Level 3 equals Log.DEBUG, so this message only reaches the log when debug logging is
            // enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", logMessage, null);
            }
            dir.delete();
        }
        if (!dir.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + dir, null);
        }
    }

    /**
     * Children are removed before the directory itself because File.delete fails on a non-empty
     * directory. listFiles returns null for a plain file, which ends the recursion. Failures below
     * the top are not returned directly, but they leave the parent non-empty, so the final delete
     * then returns false.
     */
    public static boolean deleteRecursively(File target) {
        File[] children = target.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return target.delete();
    }

    /**
     * A null array gives the shared immutable empty list. Otherwise the list is backed by the
     * array: set writes through to it, and add or remove throw.
     */
    public static List toList(Object[] array) {
        if (array == null) {
            return Collections.EMPTY_LIST;
        }
        return Arrays.asList(array);
    }

    public ComponentHub() {
        this.projectionMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.modelMatrix = new float[16];
        this.workspace = new float[16];
        this.mvpMatrix = new float[16];
        this.cornerInput = new float[4];
        this.cornerOutput = new float[4];
    }

    /**
     * The argument is ignored and every field stays null until a caller assigns it.
     */
    public ComponentHub(int i) {
    }

    /**
     * This is the wiring that requestUpdate relies on: mvpMatrix holds the KeysHolder it locks,
     * and modelMatrix holds the CallTracker whose queue receives the task. Both KeysHolders are
     * handed this hub.
     */
    public ComponentHub(String versioningPath, ComponentHub callHelper, CallTracker route) {
        this.workspace = new KeysHolder(this, false);
        this.mvpMatrix = new KeysHolder(this, true);
        this.cornerInput = new EntryList(2, (short) 0);
        this.cornerOutput = new AtomicMarkableReference(null, false);
        this.projectionMatrix = versioningPath;
        this.viewMatrix = new MetadataStore(callHelper);
        this.modelMatrix = route;
    }

    /**
     * projectionMatrix is the factory that showPopup uses to create the popup, and viewMatrix is
     * the provider passed to every CommandCell. All other fields start null and are filled when a
     * popup is first shown.
     */
    public ComponentHub(PopupFactory factory, d6_2 resourcesProvider) {
        this.projectionMatrix = factory;
        this.viewMatrix = resourcesProvider;
    }

    /**
     * e() is called on the object in cornerInput before the work, and close() is called after it
     * on both the normal and the throwing path. If close fails while an error is already
     * propagating, that failure is attached as suppressed, so the original throwable still
     * propagates.
     */
    public void trackActivity(Activity activity) {
        io.sentry.util.a_2 autoClose = (io.sentry.util.a_2) this.cornerInput;
        autoClose.e();
        try {
            if (isFrameTrackingEnabled()) {
                // The counts taken right after are stored in the WeakHashMap in workspace under
                // the activity, so the entry can be dropped once the activity is no longer
                // strongly reachable.
                runOnMainThread("FrameMetricsAggregator.add", new io.sentry.android.core.b_2(this, activity, 0));
                io.sentry.android.core.c_2 frameCounts = collectFrameMetrics();
                if (frameCounts != null) {
                    ((WeakHashMap) this.workspace).put(activity, frameCounts);
                }
            }
        } catch (Throwable t2) {
            try {
                autoClose.close();
            } catch (Throwable t1) {
                t2.addSuppressed(t1);
            }
            throw t2;
        }
        autoClose.close();
    }

    /**
     * Returns null when tracking is off. If metrics are missing or empty, it returns a result with
     * all counts zero rather than null.
     */
    public io.sentry.android.core.c_2 collectFrameMetrics() {
        if (!isFrameTrackingEnabled() || !(Boolean) ((f_2) this.cornerOutput).a()) {
            return null;
        }

        FrameMetricsAggregator frameMetricsAggregator = (FrameMetricsAggregator) ((f_2) this.projectionMatrix).a();
        SparseIntArray[] metrics = frameMetricsAggregator.getMetrics();

        int totalFrames = 0;
        int slowFrames = 0;
        int frozenFrames = 0;

        // Index 0 is FrameMetricsAggregator.TOTAL_INDEX, the total-duration histogram; any other
        // histograms are ignored.
        if (!(metrics == null || metrics.length <= 0 || metrics[0] == null)) {
            totalFrames = 0;
            frozenFrames = 0;
            slowFrames = 0;

            // Keys are frame durations in ms: above 700 counts as frozen, above 16 as slow.
            for (int i = 0; i < metrics[0].size(); i++) {
                // Every bucket adds to the total, and slow and frozen are exclusive. For example,
                // buckets {5:100, 20:3, 800:1} give total 104, slow 3 and frozen 1.
                totalFrames += metrics[0].valueAt(i);
                if (metrics[0].keyAt(i) > 700) {
                    frozenFrames += metrics[0].valueAt(i);
                } else if (metrics[0].keyAt(i) > 16) {
                    slowFrames += metrics[0].valueAt(i);
                }
            }
        }

        return new io.sentry.android.core.c_2(totalFrames, slowFrames, frozenFrames);
    }

    /**
     * Resolves versioningBase under the File in viewMatrix, and does nothing if that path is
     * absent. The debug message is only written when the whole recursive delete succeeds; a
     * partial failure is silent.
     */
    public void deleteOldFileSystem(String versioningBase) {
        File crashlyticsBase = new File((File) this.viewMatrix, versioningBase);
        if (!crashlyticsBase.exists()) {
            return;
        }
        if (deleteRecursively(crashlyticsBase)) {
            String message = "Deleted previous Crashlytics file system: " + crashlyticsBase.getPath();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
        }
    }

    /**
     * Creates only the appId parent directory and ignores the mkdirs result. The returned path
     * itself is not created.
     */
    public File resolveFile(String appId, String versioningFolderName) {
        File crashlyticsDir = new File((File) this.workspace, appId);
        crashlyticsDir.mkdirs();
        return new File(crashlyticsDir, versioningFolderName);
    }

    /**
     * Clearing the selection first removes the command background from the old view. After u() is
     * called on the popup, the container, the items and the owning view are dropped, so the next
     * showPopup builds everything anew.
     */
    public void reset() {
        setSelectedView(null);
        a60 a60Var = (a60) this.modelMatrix;
        if (a60Var != null) {
            a60Var.u();
            this.modelMatrix = null;
        }
        this.workspace = null;
        this.mvpMatrix = null;
        this.cornerInput = null;
    }

    /**
     * True only when the flag in cornerOutput is set, frames tracking is enabled and performance
     * V2 is disabled.
     */
    public boolean isFrameTrackingEnabled() {
        SentryAndroidOptions options = (SentryAndroidOptions) this.viewMatrix;
        return (Boolean) ((f_2) this.cornerOutput).a() && options.isEnableFramesTracking() && !options.isEnablePerformanceV2();
    }

    /**
     * Rebuilds every row from scratch on each call. It does nothing while no container exists,
     * which is the case after reset. Each row's click listener receives this hub, the view and
     * that row's item.
     */
    public void showItems(TextBlockView textBlockView, ArrayList list) {
        d6_2 resourcesProvider = (d6_2) this.viewMatrix;
        LinearLayout container = (LinearLayout) this.workspace;
        if (container == null) {
            return;
        }
        container.removeAllViews();
        for (int i = 0, size = list.size(); i < size; i++) {
            CommandItem item = (CommandItem) list.get(i);
            CommandCell cell = new CommandCell(textBlockView.getContext(), item, resourcesProvider);
            cell.setPadding(AndroidUtilities.L(8.0F), 0, AndroidUtilities.L(12.0F), 0);
            cell.setBackground(Theme.a0(Theme.w0(Theme.i6, resourcesProvider), 0, 0));
            cell.setOnClickListener(new ItemClickListener(this, textBlockView, item, 19));
            ((LinearLayout) this.workspace).addView(cell, LayoutHelper.createLayoutParams(-1, 48));
        }
    }

    /**
     * Asks each provider again on every call and returns a new ProfilingAction. workspace is read
     * through get_2 instead of an InstanceProvider. The cookie strategy and file processor factory
     * are always new instances built with argument 1.
     */
    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) this.projectionMatrix).get();
        Protocol protocol = (Protocol) ((InstanceProvider) this.viewMatrix).get();
        ControllerFactory controllerFactory = (ControllerFactory) ((InstanceProvider) this.modelMatrix).get();
        TaskDispatcher taskDispatcher = (TaskDispatcher) ((xq) this.workspace).get_2();
        Executor backgroundExecutor = (Executor) ((InstanceProvider) this.mvpMatrix).get();
        CookieStorage cookieJar = (CookieStorage) ((InstanceProvider) this.cornerInput).get();
        CookieApplicabilityStrategy cookieApplicabilityStrategy = new CookieApplicabilityStrategy(1);
        FileProcessorFactory fileProcessorFactory = new FileProcessorFactory(1);
        CallFactory callFactory = (CallFactory) ((InstanceProvider) this.cornerOutput).get();
        ProfilingAction result = new ProfilingAction();
        result.context = context;
        result.protocol = protocol;
        result.controllerFactory = controllerFactory;
        result.taskDispatcher = taskDispatcher;
        result.executor = backgroundExecutor;
        result.cookieStorage = cookieJar;
        result.applicabilityStrategy = cookieApplicabilityStrategy;
        result.fileProcessorFactory = fileProcessorFactory;
        result.callFactory = callFactory;
        return result;
    }

    /**
     * Builds the model-view-projection matrix and writes the screen positions of the four corners into the output array.
     */
    public void computeMvp(int contentWidth, int contentHeightDp, float tiltX, float tiltY, boolean rightSide, float[] outLabelScreenXY) {
        float[] projection = (float[]) this.projectionMatrix;
        // Worked example with width 1080 and height 600: the difference 480 divided by 0.3902439
        // gives about 1230. That exceeds the width, so 1080 is used; 1080/1.64 is about 658.5, and
        // maxHeightDp is 600/658.5, about 0.911.
        float scaledDifference = (contentWidth - contentHeightDp) / 0.3902439f;
        // A non-positive difference (width not above height) or one larger than the width falls
        // back to the width. Math.max with 1 keeps the divisor at least 1, so maxHeightDp never
        // exceeds contentHeightDp.
        float maxHeightDp = contentHeightDp / Math.max(1.0f, (scaledDifference <= 0.0f || scaledDifference > contentWidth ? contentWidth : scaledDifference) / 1.64f);
        double fovRad = Math.toRadians(5.199999809265137);
        // The vertical field of view is twice atan(tan(5.2°)·maxHeightDp), about 9.48° in the
        // example above. Math.max(1, height) in the aspect avoids division by zero.
        Matrix.perspectiveM(projection, 0, (float) Math.toDegrees(Math.atan(Math.tan(fovRad) * maxHeightDp) * 2.0d), (float) contentWidth / Math.max(1, contentHeightDp), 0.1f, 20.0f);
        // The camera sits at z 6.7, looks at the origin and has +Y up.
        Matrix.setLookAtM((float[]) this.viewMatrix, 0, 0.0f, 0.0f, 6.7f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        float[] model = (float[]) this.modelMatrix;
        Matrix.setIdentityM(model, 0);
        // rotateM and translateM post-multiply, so a vertex is transformed in reverse call order:
        // first scaled by 0.965, then shifted −0.02 in x, then turned 90° about Y, then tilted by
        // tiltY and finally by tiltX.
        Matrix.rotateM(model, 0, -tiltX, 1.0f, 0.0f, 0.0f);
        Matrix.rotateM(model, 0, -tiltY, 0.0f, 1.0f, 0.0f);
        Matrix.rotateM(model, 0, 90.0f, 0.0f, 1.0f, 0.0f);
        Matrix.translateM(model, 0, -0.02f, 0.0f, 0.0f);
        Matrix.scaleM(model, 0, 0.965f, 0.965f, 0.965f);
        // workspace receives view×model, and mvpMatrix then receives projection×workspace.
        // computeCorner reads mvpMatrix, so it must only run after these two products.
        Matrix.multiplyMM((float[]) this.workspace, 0, (float[]) this.viewMatrix, 0, (float[]) this.modelMatrix, 0);
        Matrix.multiplyMM((float[]) this.mvpMatrix, 0, (float[]) this.projectionMatrix, 0, (float[]) this.workspace, 0);
        // The 90° Y turn maps the model x (depth) onto the viewing axis and the model z (the sign)
        // onto the horizontal axis. rightSide therefore mirrors the corners horizontally and flips
        // their depth.
        float depth = rightSide ? 0.0125f : -0.0125f;
        float edgeSign = rightSide ? 1.0f : -1.0f;
        float faceSign = -edgeSign;

        // The calls walk the rectangle corner to corner at heights 0.618561 and −0.593561 and
        // write x,y pairs at offsets 0, 2, 4 and 6, so the output array needs at least 8 elements.
        computeCorner(depth, 0.618561f, edgeSign, contentWidth, contentHeightDp, outLabelScreenXY, 0);
        computeCorner(depth, 0.618561f, faceSign, contentWidth, contentHeightDp, outLabelScreenXY, 2);
        computeCorner(depth, -0.593561f, faceSign, contentWidth, contentHeightDp, outLabelScreenXY, 4);
        computeCorner(depth, -0.593561f, edgeSign, contentWidth, contentHeightDp, outLabelScreenXY, 6);
    }

    /**
     * Shares the cornerInput and cornerOutput scratch arrays, so concurrent calls would overwrite
     * each other's values. Returns the depth after division by w.
     */
    public float computeCorner(float x, float y, float z, int contentWidth, int contentHeightDp, float[] outLabelScreenXY, int pointIndex) {
        float[] points = (float[]) this.cornerInput;
        points[0] = x;
        points[1] = y;
        points[2] = z;
        points[3] = 1.0f;

        Matrix.multiplyMV((float[]) this.cornerOutput, 0, (float[]) this.mvpMatrix, 0, points, 0);

        float[] clip = (float[]) this.cornerOutput;
        float inverseW = 1.0f / clip[3];
        // Screen x and y are the results of r0_2.w and f6_2.C, scaled by the width and the height.
        outLabelScreenXY[pointIndex] = r0_2.w(clip[0], inverseW, 0.5f, 0.5f) * contentWidth;
        outLabelScreenXY[pointIndex + 1] = f6_2.C(clip[1], inverseW, 0.5f, 0.5f) * contentHeightDp;
        return clip[2] * inverseW;
    }

    /**
     * When e_2.a.c() is false, the action is wrapped and posted to the Handler in field a of
     * mvpMatrix; otherwise it runs inline. Only failures while posting or during an inline run are
     * caught here, and a null label suppresses the warning.
     */
    public void runOnMainThread(String label, Runnable action) {
        try {
            if (!e_2.a.c()) {
                l0_2 handler = (l0_2) this.mvpMatrix;
                Handler mainThreadHandler = (Handler) handler.a;
                mainThreadHandler.post(new l1(this, action, label, 1));
            } else {
                action.run();
            }
        } catch (Throwable throwable) {
            if (label != null) {
                ((SentryAndroidOptions) this.viewMatrix).getLogger().log(SentryLevel.WARNING, "Failed to execute ".concat(label));
            }
        }
    }

    /**
     * At most one view has the command background shown. Passing the current view does nothing,
     * and passing null clears the selection.
     */
    public void setSelectedView(TextBlockView view) {
        TextBlockView currentSelectedView = (TextBlockView) this.cornerOutput;
        if (currentSelectedView == view) {
            return;
        }
        if (currentSelectedView != null) {
            currentSelectedView.setShowCommandBackground(false);
        }
        this.cornerOutput = view;
        if (view != null) {
            view.setShowCommandBackground(true);
        }
    }

    /**
     * Under the KeysHolder's monitor, update(reason) decides whether work is needed. If it is, the
     * mark is set to true while the same map is kept. The task is created outside the lock.
     */
    public void requestUpdate(String reason) {
        KeysHolder primaryEntryWatcher = (KeysHolder) this.mvpMatrix;
        synchronized (primaryEntryWatcher) {
            boolean shouldSchedule = ((KeyValueMap) ((AtomicMarkableReference) primaryEntryWatcher.keys).getReference()).update(reason);
            if (!shouldSchedule) {
                return;
            }
            ((AtomicMarkableReference) primaryEntryWatcher.keys).set((KeyValueMap) ((AtomicMarkableReference) primaryEntryWatcher.keys).getReference(), true);
        }
        QueuedTask task = new QueuedTask(primaryEntryWatcher, 17);
        AtomicReference refreshPending = (AtomicReference) primaryEntryWatcher.pendingTask;
        // Only the caller that installs the pending task queues it.
        do {
            // A failed compareAndSet jumps to the while check. If the slot has become null again
            // the call retries; otherwise a task is already pending and the call returns without
            // queuing.
            if (!refreshPending.compareAndSet(null, task)) {
                continue;
            }
            // The owner is this hub under the three-argument constructor, so the queue belongs to
            // the CallTracker stored in its modelMatrix.
            CallTracker trackedCalls = (CallTracker) ((ComponentHub) primaryEntryWatcher.owner).modelMatrix;
            trackedCalls.queue.enqueue(task);
            return;
        } while (refreshPending.get() == null);
    }

    /**
     * A null text or text that parses to no items resets everything. The same view with equal
     * items, when D() returns true, changes nothing. The same view with a live container gets its
     * rows rebuilt in place followed by O(). Any other case builds a new popup.
     */
    public void showPopup(TextBlockView textBlockView, String text) {
        if (text == null) {
            reset();
            return;
        }
        ArrayList items = CommandItem.parse(text);
        if (items.isEmpty()) {
            reset();
            return;
        }
        // Selecting before the early returns keeps the view's background on even when the popup is
        // kept.
        setSelectedView(textBlockView);
        if (this.cornerInput == textBlockView && items.equals(this.mvpMatrix)) {
            a60 existingPopup = (a60) this.modelMatrix;
            if (existingPopup != null && existingPopup.D()) {
                return;
            }
        }
        if (this.cornerInput == textBlockView && ((a60) this.modelMatrix) != null && ((a60) this.modelMatrix).D() && ((LinearLayout) this.workspace) != null) {
            this.mvpMatrix = items;
            showItems(textBlockView, items);
            ((a60) this.modelMatrix).O();
            return;
        }

        // reset clears the selection, so the view is selected again right after it.
        reset();
        setSelectedView(textBlockView);
        this.cornerInput = textBlockView;
        this.mvpMatrix = items;
        // Orientation 1 is LinearLayout.VERTICAL, so the rows stack top to bottom.
        this.workspace = new LinearLayout(textBlockView.getContext());
        ((LinearLayout) this.workspace).setOrientation(1);
        showItems(textBlockView, items);

        a60 popup = ((PopupFactory) this.projectionMatrix).create(textBlockView.getEditText());
        popup.Q = true;
        popup.s = 0;
        popup.t = false;
        // The container is added with width 220 and height −2, the WRAP_CONTENT value.
        popup.r((LinearLayout) this.workspace, LayoutHelper.createLayoutParams(220, -2));
        popup.X = AndroidUtilities.L(240.0F);
        popup.i = 3;
        popup.a0(-AndroidUtilities.L(12.0F), 0.0F);
        popup.p = new LatchReleaser(this, 4);
        popup.d0 = true;

        // C() is called first when D() already returns true, and only then Z().
        if (popup.D()) {
            popup.C();
        }
        popup.Z();

        // The popup is stored last, where reset and later showPopup calls look for it.
        this.modelMatrix = popup;
    }
}
