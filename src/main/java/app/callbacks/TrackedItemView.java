package app.callbacks;

import org.telegram.ui.Components.AttachTracker;

/** An item whose attach and detach are recorded by a tracker under its owner. */
public class TrackedItemView {
    /** The tracker, or null when nothing is recorded. */
    public AttachTracker tracker;
    /** What the tracker records. */
    public final Object owner;

    public TrackedItemView(Object owner) {
        this.owner = owner;
    }
}
