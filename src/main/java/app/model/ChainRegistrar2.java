package app.model;

import app.model.r0_2;
import common.Descriptors;
import encoding.ChainInitializer;
import encoding.ClassCastTarget;

/**
 * Its static block builds a MarkerClass chain seven deep: ProtobufTag(1) is innermost, then the
 * numbers 2 through 7 are added outward.
 */
public final class ChainRegistrar2 implements ChainInitializer {
    public static final ChainRegistrar2 INSTANCE = new ChainRegistrar2();

    static {
        // Builds the marker type's descriptor chain.
        Descriptors.build(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                r0_2.h(r0_2.p(MarkerClass.class,
                new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
