package app.chat;

/** A text field's selection helper, as {@link SelectionRunnable} reads it. */
public class SelectionHolder {
    public final SpringAnimator animator = new SpringAnimator();
}
