package app.animation;

import java.io.File;

import org.dorveno.update.DorveNoUpdater;

/**
 * Reports the end of an update download on the main thread; made with a {@code kind}, it is a
 * step of another owner instead.
 */
public final class DownloadFinishedRunnable implements Runnable {
    private final String version;
    private final File file;
    private final boolean wasCancelled;

    private final int kind;
    private final boolean forward;
    private final Object target;
    private Object owner;
    private Object argument;

    /** A step of kind 22 for {@code owner}'s field: {@code target}, the field's icon, animates forward or back. */
    public DownloadFinishedRunnable(Object owner, boolean forward, Object target, int kind) {
        this.version = null;
        this.file = null;
        this.wasCancelled = false;
        this.forward = forward;
        this.target = target;
        this.kind = kind;
    }

    /**
     * A step of kind 12 for {@code owner}, a pattern loader: {@code argument} lists the targets
     * that got their pattern from a response ({@code fromResponse}), or is null when none did.
     */
    public DownloadFinishedRunnable(Object owner, Object argument, boolean fromResponse, int kind) {
        this.version = null;
        this.file = null;
        this.wasCancelled = false;
        this.forward = false;
        this.target = null;
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    /** {@code file} is the verified APK, or null when the download was cancelled or failed. */
    public DownloadFinishedRunnable(String version, File file, boolean wasCancelled) {
        this.version = version;
        this.file = file;
        this.wasCancelled = wasCancelled;
        this.kind = -1;
        this.forward = false;
        this.target = null;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22: {
                // A step typed in a code field while its icon was animating: it plays now.
                org.telegram.ui.Components.AnimatedStateDrawable drawable = (org.telegram.ui.Components.AnimatedStateDrawable) target;
                if (forward) {
                    drawable.animateForward(true);
                } else {
                    drawable.animateBackward();
                }
                return;
            }
            case 12: {
                // The patterns applied: the loader records which targets have theirs.
                if (argument != null) {
                    ((org.telegram.ui.ActionBar.PatternLoader) owner).appliedTargets.addAll((java.util.ArrayList<org.telegram.ui.ActionBar.PatternTarget>) argument);
                }
                return;
            }
            default:
                DorveNoUpdater.finishDownload(version, file, wasCancelled);
        }
    }
}
