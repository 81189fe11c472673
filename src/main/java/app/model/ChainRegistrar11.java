package app.model;

import app.model.r0_2;
import common.Descriptors;
import encoding.ChainInitializer;
import encoding.ClassCastTarget;

/**
 * Its static block builds a single MarkerClass descriptor with ProtobufTag(1) and no chain.
 */
public final class ChainRegistrar11 implements ChainInitializer {
    public static final ChainRegistrar11 INSTANCE = new ChainRegistrar11();

    static {
        // Builds the marker type's descriptor.
        Descriptors.build(r0_2.p(MarkerClass.class, new ProtobufTag(1)));
    }

    @Override public void accept(Object protos, Object target) {
        // No value is accepted: null fails after the context cast, anything else is the wrong type.
        if (protos == null) {
            // A non-ClassCastTarget target throws ClassCastException here first.
            ClassCastTarget context = (ClassCastTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
