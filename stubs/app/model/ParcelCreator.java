package app.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Stands for ML Kit's parcel creators: kind 1 reads an {@link ImageFeatureData}, kind 2 a
 * {@link DetectionResultParcelable}, field by field as their writeToParcel numbers them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        if (kind == 1) {
            float[] values = null;
            Bitmap bitmap = null;
            int[] ints = new int[5];
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 1) {
                    values = SafeParcelReader.createFloatArray(parcel, header);
                } else if (id == 2) {
                    bitmap = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
                } else if (id >= 3 && id <= 7) {
                    ints[id - 3] = SafeParcelReader.readInt(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ImageFeatureData(values, bitmap, ints[0], ints[1], ints[2], ints[3], ints[4]);
        }
        ArrayList labels = null;
        float[] scores = null;
        Bitmap thumbnail = null;
        ArrayList probabilities = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                labels = SafeParcelReader.createTypedList(parcel, header, ImageFeatureData.CREATOR);
            } else if (id == 2) {
                scores = SafeParcelReader.createFloatArray(parcel, header);
            } else if (id == 3) {
                thumbnail = SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
            } else if (id == 4) {
                probabilities = SafeParcelReader.createFloatList(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DetectionResultParcelable(labels, scores, thumbnail, probabilities);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 1 ? new ImageFeatureData[size] : new DetectionResultParcelable[size];
    }
}
