package app.attach;

/** Hears a long press on a floating button of {@link AttachMenuLayout}, by its slot. */
public interface AttachLongClickListener {
    void onLongClick(int index);
}
