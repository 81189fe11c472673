package serialization;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Play Services' {@link SafeParcelWriter} under the name ML Kit's parcels use; a section is a field
 * header whose length is filled in when it ends (20293 opens the object itself).
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens field {@code id} (or, for 20293, the object) and returns where its data starts. */
    public static int beginSection(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the section that began at {@code start}, writing its length. */
    public static void endSection(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes the header of field {@code id} whose data is {@code size} bytes. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Writes {@code value} as field {@code id}; null writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /** Writes the parcelables of {@code list} as field {@code id}; null writes nothing. */
    @SuppressWarnings("unchecked")
    public static void writeList(Parcel parcel, int id, List<?> list) {
        SafeParcelWriter.writeTypedList(parcel, id, (List<Parcelable>) list, false);
    }
}
