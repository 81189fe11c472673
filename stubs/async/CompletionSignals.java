package async;

/** Stands for the factory of {@link CompletionSignal} (CompletableDeferred()). */
public final class CompletionSignals {
    private CompletionSignals() {
    }

    public static CompletionSignal create() {
        return new CompletionSignal();
    }
}
