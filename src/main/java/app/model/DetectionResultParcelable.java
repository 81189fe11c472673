/*
 * Carries detection output (labels, per-item scores, a thumbnail bitmap and a list of
 * probabilities) and writes it to an Android Parcel. The whole object goes into one outer section.
 * Inside it, each field is written under its own id from 1 to 4, and a null array or list is left
 * out rather than written as empty.
 */
package app.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import parcel.BaseParcelable;
import serialization.ParcelWriter;

public final class DetectionResultParcelable extends BaseParcelable {
    public static final Parcelable.Creator<DetectionResultParcelable> CREATOR = new ParcelCreator(2);
    public final List labels;
    public final float[] scores;
    public final Bitmap thumbnail;
    public final List probabilities;

    public DetectionResultParcelable(ArrayList labels, float[] scores, Bitmap thumbnail, ArrayList probabilities) {
        this.labels = labels;
        this.scores = scores;
        this.thumbnail = thumbnail;
        this.probabilities = probabilities;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the outer section. It is closed at the end, after all fields, so every field is
        // written between this call and that one.
        int start = ParcelWriter.beginSection(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.labels);
        float[] scoreArray = this.scores;
        // When scores is null, field 2 is skipped entirely, so a reader must treat a missing field
        // 2 as null.
        if (scoreArray != null) {
            int arrayStart = ParcelWriter.beginSection(parcel, 2);
            parcel.writeFloatArray(scoreArray);
            ParcelWriter.endSection(parcel, arrayStart);
        }
        ParcelWriter.writeParcelable(parcel, 3, this.thumbnail, i);
        List list = this.probabilities;
        if (list != null) {
            int listStart = ParcelWriter.beginSection(parcel, 4);
            // The count is written before the elements so a reader knows how many floats to read.
            // For example, [0.5, 0.25] is written as 2, 0.5, 0.25.
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                // Each element is unboxed. A null element throws NullPointerException, and a
                // non-Float element throws ClassCastException, part-way through writing.
                parcel.writeFloat(((Float) list.get(i2)).floatValue());
            }
            ParcelWriter.endSection(parcel, listStart);
        }
        ParcelWriter.endSection(parcel, start);
    }
}
