/*
 * Encoder with one shared INSTANCE. Its static chain starts at ProtobufTag(1) and adds 2, 4, 5 and
 * 6, so 3 does not appear. LogEncoders pairs it with Landmark, and its a method throws for every
 * input.
 */
package app.model;

import app.messaging.Messages;

public final class LandmarkEncoder implements pa.d {
  public static final LandmarkEncoder INSTANCE = new LandmarkEncoder();
  static {
    Messages.propertiesOf(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, new ProtobufTag(1)), 2)), 4)), 5)), 6)));
  }

  @Override
  public final void a(Object obj, Object obj2) {
    // Only null gets past the cast to the encoded type.
    if (obj == null) {
      pa.e_2 objectEncoderContext = (pa.e_2) obj2;
      // Reaching here means obj was null, and throw null then raises NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
