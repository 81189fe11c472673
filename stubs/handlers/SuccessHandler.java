package handlers;

/** Kotlin's Function1 ({@link lambdas.UnaryFunction}) under the name a success listener's lambda has. */
public interface SuccessHandler<P, R> extends lambdas.UnaryFunction<P, R> {
}
