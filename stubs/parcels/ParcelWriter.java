package parcels;

import android.os.IInterface;
import android.os.Parcel;

/** Stands for Play Services' internal parcel helper of the maps library (not served here). */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the interface's binder, or a null binder for null. */
    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
