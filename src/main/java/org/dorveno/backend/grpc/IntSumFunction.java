/*
 * Adds two Integers into a new Integer, e.g. 3 and 4 give 7; overflow wraps, and a null argument
 * throws NullPointerException.
 */
package org.dorveno.backend.grpc;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class IntSumFunction implements BiFunction {
    public final BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object first, Object second) {
        return Integer.valueOf(((Integer) second).intValue() + ((Integer) first).intValue());
    }
}
