/*
 * Calls Descriptors.create once at class initialisation and offers one shared ChainInitializer
 * whose encode method always throws.
 */
package app.model;

import app.encoding.ChainInitializer;
import app.encoding.ClassCastTarget;
import app.messaging.Descriptors;
import app.model.r0_2;

public final class ProtoTypeSchema8 implements ChainInitializer
{
    public static final ProtoTypeSchema8 INSTANCE = new ProtoTypeSchema8();

    static {
        // A single r0_2.p call, given MarkerClass.class and a ClassTokenEntry with tag 1, with no
        // r0_2.h wrapping.
        Descriptors.create(r0_2.p(MarkerClass.class, new ClassTokenEntry(1)));
    }

    @Override
    public final void encode(final Object o, final Object target) {
        if (o == null) {
            // A target of another type fails at this cast.
            final ClassCastTarget classCastTarget = (ClassCastTarget)target;
            throw null;
        }
        throw new ClassCastException();
    }
}
