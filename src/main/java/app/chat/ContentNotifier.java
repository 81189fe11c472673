package app.chat;

import java.util.ArrayList;

/** Tells the listeners of a page editor that its content changed. */
public final class ContentNotifier {
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    /** {@code listener} runs after each change of the content. */
    public void add(Runnable listener) {
        listeners.add(listener);
    }

    public void remove(Runnable listener) {
        listeners.remove(listener);
    }

    /** The content changed: runs the listeners. */
    public void onContentChanged() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
