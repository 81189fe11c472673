package async;

/** Twin of kotlinx.coroutines' CompletableDeferred() factory: a {@link CompletionSignal} over a served one. */
public final class CompletionSignals {
    private CompletionSignals() {
    }

    public static CompletionSignal create() {
        return new CompletionSignal();
    }
}
