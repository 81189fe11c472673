/*
 * Writes a ResultHolder through the pa.e_2 target given to a. Four descriptors, named errorCode,
 * isColdCall, imageInfo and subjectSegmenterOptions with tags 1 to 4, are passed in tag order to
 * target.e. Their values are holder.primary, holder.enabled, null and holder.secondary.
 */
package app.model;

import java.io.IOException;

import org.telegram.ui.StringHelper;

public final class SegmenterOptionsEncoder implements pa.d {
  public static final SegmenterOptionsEncoder INSTANCE = new SegmenterOptionsEncoder();
  /**
   * All four descriptors are built once at class initialisation and shared by every call to a.
   */
  public static final pa.c_2 errorCodeDescriptor = new pa.c_2("errorCode", StringHelper.propertiesOf(r0_2.p(MarkerClass.class, new ProtobufTag(1))));
  public static final pa.c_2 isColdCallDescriptor = new pa.c_2("isColdCall", StringHelper.propertiesOf(r0_2.p(MarkerClass.class, new ProtobufTag(2))));
  public static final pa.c_2 imageInfoDescriptor = new pa.c_2("imageInfo", StringHelper.propertiesOf(r0_2.p(MarkerClass.class, new ProtobufTag(3))));
  public static final pa.c_2 subjectSegmenterOptionsDescriptor = new pa.c_2("subjectSegmenterOptions", StringHelper.propertiesOf(r0_2.p(MarkerClass.class, new ProtobufTag(4))));

  @Override
  public final void a(Object obj, Object obj2) throws IOException {
    // A non-ResultHolder object fails here with ClassCastException before any field is written,
    // and that is why LogEncoders pairs this encoder with ResultHolder.
    ResultHolder holder = (ResultHolder) obj;
    pa.e_2 target = (pa.e_2) obj2;
    target.e(errorCodeDescriptor, holder.primary);
    target.e(isColdCallDescriptor, holder.enabled);
    // This descriptor is always given null rather than a value from holder.
    target.e(imageInfoDescriptor, null);
    target.e(subjectSegmenterOptionsDescriptor, holder.secondary);
  }
}
