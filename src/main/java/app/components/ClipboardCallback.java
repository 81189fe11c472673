package app.components;

/** What runs after a paste from the clipboard was tried. */
public interface ClipboardCallback extends Runnable {
}
