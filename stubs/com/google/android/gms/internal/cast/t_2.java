package com.google.android.gms.internal.cast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands for the cast library's parcel helper (not served here): {@code c} and {@code d} both
 * write an optional parcelable.
 */
public final class t_2 {
    private t_2() {
    }

    public static void c(Parcel parcel, Parcelable value) {
        d(parcel, value);
    }

    /** Writes 0 for null, else 1 and the parcelable. */
    public static void d(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
