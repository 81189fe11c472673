package app.attach;

/** Hears a tap on a floating button of {@link AttachMenuLayout}, by its slot. */
public interface AttachClickListener {
    void onClick(int index);
}
