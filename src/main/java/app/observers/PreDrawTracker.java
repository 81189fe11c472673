package app.observers;

/** Keeps a pre-draw listener on the tree observer of its view while the view is attached. */
public class PreDrawTracker {
    /** The pre-draw listener, a {@link app.listeners.PreDrawCallback}. */
    public final Object listener;
    /** The view whose tree observer the listener is on. */
    public final Object view;
    /** The tree observer the listener is on now, or null. */
    public Object observer;

    public PreDrawTracker(Object listener, Object view) {
        this.listener = listener;
        this.view = view;
    }
}
