/*
 * Rebuilds a ParcelBundle from a Parcel in the safe-parcel format and makes arrays of it. The
 * creator keeps its kind, but each switch has only a default branch, so every kind gives a
 * ParcelBundle.
 */
package app.creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks2.ParcelBundle;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** The creators of the app's parcelables; kind picks the class. Kind 12: {@link ParcelBundle}. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            default: {
                // Reads the fields that ParcelBundle.writeToParcel wrote: the extras as field 2.
                int end = SafeParcelReader.validateObjectHeader(source);
                // Stays null when no field 2 is found, and the bundle is then built with null
                // extras.
                Bundle extras = null;
                // Walks each field header up to the end offset from the object header. Any other
                // field id is skipped, so it is not read as the extras.
                while (source.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(source);
                    if (SafeParcelReader.getFieldId(header) == 2) {
                        extras = SafeParcelReader.createBundle(source, header);
                    } else {
                        SafeParcelReader.skipUnknownField(source, header);
                    }
                }
                // Throws when reading did not stop exactly at the end offset, so a malformed
                // parcel fails instead of giving a partial bundle.
                SafeParcelReader.ensureAtEnd(source, end);
                return new ParcelBundle(extras);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            default:
                return new ParcelBundle[size];
        }
    }
}
