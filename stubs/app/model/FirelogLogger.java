package app.model;

/**
 * Stands for ML Kit's Firelog event logger: one per set of logging options, as
 * {@link FirelogEventFactory} hands them out. Nothing reads its options, so it keeps none.
 */
public final class FirelogLogger {
    public FirelogLogger(LoggingOptions options) {
    }
}
