/*
 * Calls Descriptors.create once, during class initialisation, and shares one ChainInitializer
 * instance whose encode method ends every call with an exception.
 */
package app.model;

import app.encoding.ChainInitializer;
import app.encoding.ClassCastTarget;
import app.messaging.Descriptors;
import app.model.r0_2;

public final class ProtoFieldSchema1 implements ChainInitializer {
    /**
     * Any outside read of INSTANCE first completes class initialisation, including the static
     * block below.
     */
    public static final ProtoFieldSchema1 INSTANCE = new ProtoFieldSchema1();

    static {
        // Built inside out: a ClassTokenEntry with tag 1, then r0_2.h given 2, then 3.
        Descriptors.create(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, new ClassTokenEntry(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object target) {
        if (obj == null) {
            // A target that is not a ClassCastTarget fails here with ClassCastException before the
            // throw below.
            ClassCastTarget classCastTarget = (ClassCastTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
