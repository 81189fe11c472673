package listeners;

/** What runs once a request is reported cancelled; kind says whose cancel it answers. */
public final class CancelListener implements Runnable {
    public final int kind;
    public final Runnable onCancelled;

    public CancelListener(int kind, Runnable onCancelled) {
        this.kind = kind;
        this.onCancelled = onCancelled;
    }

    @Override
    public void run() {
        onCancelled.run();
    }
}
