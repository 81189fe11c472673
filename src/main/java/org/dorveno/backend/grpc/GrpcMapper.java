/*
 * Creates a fresh empty container on each apply: an AtomicInteger for variant 0, a
 * CopyOnWriteArrayList of Runnables for 1, and a concurrent key set for any other variant.
 */
package org.dorveno.backend.grpc;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class GrpcMapper implements Function {
    public final int variant;

    public GrpcMapper(int variant) {
        this.variant = variant;
    }

    public final Function andThen(Function function) {
        int variant = this.variant;
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object key) {
        // The key is ignored, so each call returns a new object and no two calls share one.
        switch (this.variant) {
            case 0:
                return new AtomicInteger();
            case 1:
                return new CopyOnWriteArrayList<Runnable>();
            default:
                return ConcurrentHashMap.newKeySet();
        }
    }

    public final Function compose(Function function) {
        int variant = this.variant;
        return Function.super.compose(function);
    }
}
