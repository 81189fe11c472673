package io.sentry;

/** Twin of Sentry's SpanFinishedCallback under its renamed name: {@code g} is execute. */
public interface r6_2 extends SpanFinishedCallback {
    void g(Span span);

    @Override
    default void execute(Span span) {
        g(span);
    }
}
