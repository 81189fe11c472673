package app.base;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stands for Play Services' AbstractSafeParcelable under the name the code uses. */
public abstract class BaseParcelable extends AbstractSafeParcelable {
}
