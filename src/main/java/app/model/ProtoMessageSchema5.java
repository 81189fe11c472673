/*
 * Passes a deeply nested MarkerClass description to Descriptors.create once at class
 * initialisation and shares a single ChainInitializer whose encode throws on every call.
 */
package app.model;

import app.encoding.ChainInitializer;
import app.encoding.ClassCastTarget;
import app.messaging.Descriptors;
import app.model.r0_2;

public final class ProtoMessageSchema5 implements ChainInitializer
{
    public static final ProtoMessageSchema5 INSTANCE = new ProtoMessageSchema5();

    static {
        // Eleven nested r0_2.p calls built inside out from a ClassTokenEntry with tag 1; the
        // successive r0_2.h calls receive 2 through 11 in rising order.
        Descriptors.create(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, new ClassTokenEntry(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void encode(final Object o, final Object target) {
        if (o == null) {
            // A target that is not a ClassCastTarget fails here with ClassCastException.
            final ClassCastTarget classCastTarget = (ClassCastTarget)target;
            throw null;
        }
        throw new ClassCastException();
    }
}
