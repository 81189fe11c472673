package app.model;

import app.model.r0_2;
import common.Descriptors;
import encoding.ChainInitializer;
import encoding.ClassCastTarget;

/**
 * Its static block builds a MarkerClass chain four deep, from ProtobufTag(1) innermost out to 4.
 */
public final class ChainRegistrar3 implements ChainInitializer {
    public static final ChainRegistrar3 INSTANCE = new ChainRegistrar3();

    static {
        // Builds the marker type's descriptor chain.
        Descriptors.build(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                new ProtobufTag(1)), 2)), 3)), 4)));
    }

    @Override public void accept(Object protos, Object target) {
        // No value is accepted: null fails after the context cast, anything else is the wrong type.
        if (protos == null) {
            // A target that is not a ClassCastTarget throws ClassCastException here, before throw
            // null is reached.
            ClassCastTarget context = (ClassCastTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
