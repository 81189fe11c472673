/*
 * Encoder with one shared INSTANCE. Its static block gives Messages.propertiesOf a chain that
 * starts at ProtobufTag(1) and adds 2 through 8, the longest chain among the encoders here.
 * LogEncoders pairs it with ImageInfo, and its a method throws for each input.
 */
package app.model;

import app.messaging.Messages;

public final class ImageInfoEncoder implements pa.d {
  public static final ImageInfoEncoder INSTANCE = new ImageInfoEncoder();
  static {
    Messages.propertiesOf(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, r0_2.h(r0_2.p(MarkerClass.class, new ProtobufTag(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
  }

  @Override
  public final void a(Object obj, Object obj2) {
    // Only null gets past the cast to the encoded type.
    if (obj == null) {
      pa.e_2 objectEncoderContext = (pa.e_2) obj2;
      // throw null raises NullPointerException in Java, so this branch too ends in an exception.
      throw null;
    }
    throw new ClassCastException();
  }
}
