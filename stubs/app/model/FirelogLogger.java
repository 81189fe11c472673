package app.model;

/**
 * Stands for ML Kit's Firelog event logger: one per set of logging options, as
 * {@link FirelogEventFactory} hands them out.
 */
public final class FirelogLogger {
    public final LoggingOptions options;

    public FirelogLogger(LoggingOptions options) {
        this.options = options;
    }
}
