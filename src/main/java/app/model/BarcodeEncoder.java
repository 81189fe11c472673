/*
 * Encoder with one shared INSTANCE. When the class is first initialised, its static block passes a
 * chain built from ProtobufTag(1) and the numbers 2, 3 and 4 to Messages.propertiesOf. Its a
 * method ends in an exception for every input.
 */
package app.model;

import app.messaging.Messages;

public final class BarcodeEncoder implements pa.d {
  public static final BarcodeEncoder INSTANCE = new BarcodeEncoder();
  static {
    Messages.propertiesOf(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, new ProtobufTag(1)), 2)), 3)), 4)));
  }

  @Override
  public final void a(Object obj, Object obj2) {
    // Only null gets past the cast to the encoded type.
    if (obj == null) {
      pa.e_2 objectEncoderContext = (pa.e_2) obj2;
      // In Java, throw null raises NullPointerException, so a null object still ends this call
      // with an exception.
      throw null;
    }
    throw new ClassCastException();
  }
}
