package app.callbacks;

import org.telegram.ui.Components.AttachTracker;

/** A list whose attach and detach are recorded by a tracker under its owner. */
public class TrackedListView {
    /** The tracker, or null when nothing is recorded. */
    public AttachTracker tracker;
    /** What the tracker records. */
    public final Object owner;

    public TrackedListView(Object owner) {
        this.owner = owner;
    }
}
