package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Twin of Play Services' {@link AbstractSafeParcelable} under the name ML Kit's parcels use. */
public abstract class BaseParcelable extends AbstractSafeParcelable {
}
