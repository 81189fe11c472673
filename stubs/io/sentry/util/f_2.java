package io.sentry.util;

/** Stands for Sentry's {@link LazyEvaluator} under its renamed name: {@code a} is its value. */
public final class f_2 {
    private final LazyEvaluator<Object> evaluator;

    public f_2(LazyEvaluator.Evaluator<Object> evaluator) {
        this.evaluator = new LazyEvaluator<>(evaluator);
    }

    public Object a() {
        return evaluator.getValue();
    }
}
