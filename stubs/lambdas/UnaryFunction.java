package lambdas;

import kotlin.jvm.functions.Function1;

/** Twin of Kotlin's Function1 (a function of one argument) under the name the app's merged code uses. */
public interface UnaryFunction<P, R> extends Function1<P, R> {
}
