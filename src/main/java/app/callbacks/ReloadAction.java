package app.callbacks;

/** What a view does once the gift list it shows has loaded again. */
public interface ReloadAction extends Runnable {
}
