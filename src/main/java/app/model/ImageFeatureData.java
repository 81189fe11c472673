package app.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.BaseParcelable;
import serialization.ParcelWriter;

/**
 * Holds a float feature array, a bitmap and five integer measurements, and writes them to an
 * Android Parcel as fields 1 to 7 inside one outer section. Only the array and the bitmap can be
 * absent.
 */
public final class ImageFeatureData extends BaseParcelable {
    public static final Parcelable.Creator<ImageFeatureData> CREATOR = new ParcelCreator(1);
    public final float[] values;
    public final Bitmap bitmap;
    public final int sourceWidth;
    public final int sourceHeight;
    public final int offsetX;
    public final int offsetY;
    public final int quality;

    public ImageFeatureData(float[] values, Bitmap bitmap, int sourceWidth, int sourceHeight, int offsetX, int offsetY, int quality) {
        this.values = values;
        this.bitmap = bitmap;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.quality = quality;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Starts the enclosing section that the final endSection closes. The field order between
        // them sets the ids a reader sees.
        int start = ParcelWriter.beginSection(parcel, 20293);
        float[] valueArray = this.values;
        // A null values array leaves out field 1 entirely instead of writing an empty array.
        if (valueArray != null) {
            int arrayStart = ParcelWriter.beginSection(parcel, 1);
            parcel.writeFloatArray(valueArray);
            ParcelWriter.endSection(parcel, arrayStart);
        }
        ParcelWriter.writeParcelable(parcel, 2, this.bitmap, i);
        // Fields 3 to 7 each get a header followed by exactly one writeInt. Primitive ints cannot
        // be null, so these fields are always present.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.sourceWidth);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.sourceHeight);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.offsetX);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.offsetY);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.quality);
        ParcelWriter.endSection(parcel, start);
    }
}
