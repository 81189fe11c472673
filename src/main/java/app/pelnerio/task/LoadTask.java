package app.pelnerio.task;

import java.io.File;

/** A file being downloaded: where it goes ({@link #file}), whether it is still running, and how to stop it. */
public abstract class LoadTask {
    public File file;

    public abstract boolean isRunning();

    public abstract void cancel();
}
