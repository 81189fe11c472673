package b1;

import kotlin.jvm.functions.Function1;

/** Twin of Kotlin's Function1 under its renamed name. */
public interface f_2 extends Function1<Object, Object> {
}
