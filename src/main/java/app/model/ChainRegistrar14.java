package app.model;

import app.model.r0_2;
import common.Descriptors;
import encoding.ChainInitializer;
import encoding.ClassCastTarget;

/**
 * Its static block builds a MarkerClass chain two deep: ProtobufTag(1) inside, with 2 outermost.
 */
public final class ChainRegistrar14 implements ChainInitializer {
    public static final ChainRegistrar14 INSTANCE = new ChainRegistrar14();

    static {
        // Builds the marker type's descriptor chain.
        Descriptors.build(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                new ProtobufTag(1)), 2)));
    }

    @Override public void accept(Object protos, Object target) {
        // No value is accepted: null fails after the context cast, anything else is the wrong type.
        if (protos == null) {
            // A target that is not a ClassCastTarget throws ClassCastException here, before throw
            // null.
            ClassCastTarget context = (ClassCastTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
