package browser;

/** Work to do once a file has loaded. */
public interface FileLoadTask extends Runnable {
}
