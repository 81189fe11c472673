package chats;

/** What a field does when its text changes: runs {@code action}. */
public final class TextChangeRunnable implements Runnable {
    private final Runnable action;

    public TextChangeRunnable(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
