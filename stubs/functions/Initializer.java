package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name the app's copy of its safe lazy uses: the block that computes the value. */
public interface Initializer extends Function0<Object> {
}
