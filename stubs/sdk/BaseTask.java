package sdk;

/**
 * Stands for ML Kit's base of a detector task: it is started (the model loaded), runs detect on an
 * image and is closed.
 */
public abstract class BaseTask {

    /** Loads what detect needs. */
    public abstract void start() throws failure.TaskException;

    /** Releases what start loaded. */
    public abstract void close();

    /** Runs the task on one image and returns its result. */
    public abstract Object detect(vision.ImageInput image) throws failure.TaskException;
}
