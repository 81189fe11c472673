/*
 * Encoder with one shared INSTANCE. On class initialisation, its static block hands
 * Messages.propertiesOf a chain that starts at ProtobufTag(1) and adds 2 through 6. LogEncoders
 * pairs it with DetectionEvent, and its a method ends in an exception for each input.
 */
package app.model;

import app.messaging.Messages;

public final class DetectionEventEncoder implements pa.d {
  public static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
  static {
    Messages.propertiesOf(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void a(Object obj, Object obj2) {
    // Only null gets past the cast to the encoded type.
    if (obj == null) {
      pa.e_2 objectEncoderContext = (pa.e_2) obj2;
      // A null object reaches this line, and throw null then raises NullPointerException.
      throw null;
    }
    throw new ClassCastException();
  }
}
