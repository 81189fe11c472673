package results;

/** Kotlin's Function1 ({@link lambdas.UnaryFunction}) under the name a result listener's lambda has. */
public interface ResultHandler<P, R> extends lambdas.UnaryFunction<P, R> {
}
