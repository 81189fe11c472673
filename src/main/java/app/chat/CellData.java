package app.chat;

/** What a cell shows of its page: {@link #getTarget} is the animator its text selection moves with. */
public class CellData {
    public SpringAnimator target;

    /** The animator whose flag marks a selection change made by code. */
    public SpringAnimator getTarget() {
        return target;
    }
}
