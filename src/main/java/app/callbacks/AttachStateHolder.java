package app.callbacks;

/** Hands a view's attach and detach to its controller. */
public class AttachStateHolder {
    /** Told of the attach state. */
    public final Controller controller;

    public AttachStateHolder(Controller controller) {
        this.controller = controller;
    }

    /** Told when the view is attached and detached. */
    public interface Controller {
        void onAttached();

        void onDetached();
    }
}
