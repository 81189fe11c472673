package fallback;

import kotlin.jvm.functions.Function1;

import sessions.SessionSerializer;

/**
 * Stand-in for the lambdas of Firebase Sessions' graph that answer a corrupt store (firebase-
 * sessions is not served), by kind: 3 starts over from the serializer's default value.
 */
public final class FallbackProducer implements Function1<Object, Object> {
    public final Object target;
    public final int kind;

    public FallbackProducer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object corruption) {
        // kind 3, the only one the code creates
        return ((SessionSerializer) target).getDefaultValue();
    }
}
