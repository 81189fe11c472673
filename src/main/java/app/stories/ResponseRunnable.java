package app.stories;

/** Hands the answer to a request to its owner on the UI thread, by kind: 1 a story list's follow-up. */
public final class ResponseRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public ResponseRunnable(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // The story list's page is answered: its follow-up runs.
            ((Runnable) second).run();
        }
    }
}
