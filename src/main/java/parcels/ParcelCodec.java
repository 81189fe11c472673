package parcels;

import android.os.Parcel;

import telemetry.TelemetryRecord;

/** Writes records into parcels. */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    /** Writes {@code record} into {@code parcel}: its name, time and data. */
    public static void writeTo(Parcel parcel, TelemetryRecord record) {
        parcel.writeString(record.name);
        parcel.writeLong(record.timeMs);
        parcel.writeString(record.data);
    }
}
