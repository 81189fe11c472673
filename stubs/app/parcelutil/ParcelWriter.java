package app.parcelutil;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Stands for Play Services' SafeParcelWriter under the names the code uses. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens the object header (20293 is the object header's id); returns its start for endHeader. */
    public static int beginHeader(Parcel dest, int header) {
        return SafeParcelWriter.beginObjectHeader(dest);
    }

    public static void writeBundle(Parcel dest, int field, Bundle value) {
        SafeParcelWriter.writeBundle(dest, field, value, false);
    }

    public static void endHeader(Parcel dest, int start) {
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
