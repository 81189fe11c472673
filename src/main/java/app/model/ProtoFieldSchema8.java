/*
 * Calls Descriptors.create once when the class is initialised and shares one ChainInitializer
 * whose encode always throws.
 */
package app.model;

import app.encoding.ChainInitializer;
import app.encoding.ClassCastTarget;
import app.messaging.Descriptors;
import app.model.r0_2;

public final class ProtoFieldSchema8 implements ChainInitializer {
    public static final ProtoFieldSchema8 INSTANCE = new ProtoFieldSchema8();

    static {
        // Only one r0_2.p call, given MarkerClass.class and a ClassTokenEntry with tag 1; no
        // r0_2.h wrapping.
        Descriptors.create(r0_2.p(MarkerClass.class, new ClassTokenEntry(1)));
    }

    @Override
    public final void encode(Object obj, Object target) {
        if (obj == null) {
            // Fails here if target is not a ClassCastTarget.
            ClassCastTarget classCastTarget = (ClassCastTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
