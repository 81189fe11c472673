/*
 * Wraps an argument Bundle as a Parcelable. writeToParcel writes only that bundle, as field 2
 * inside a header. The sharedState and loadingState fields are not written, so they do not survive
 * parceling.
 */
package app.callbacks2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.base.BaseParcelable;
import app.creators.ParcelCreator;
import app.parcelutil.ParcelWriter;
import app.storage.Blob;
import app.util.map.ArrayMap;

public final class ParcelBundle extends BaseParcelable {
    public final Bundle extras;

    public Blob sharedState;
    public ArrayMap loadingState;

    public ParcelBundle(Bundle arguments) {
        this.extras = arguments;
    }

    public static final Parcelable.Creator<ParcelBundle> CREATOR = new ParcelCreator(12);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that endHeader needs after the fields are
        // written.
        int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeBundle(dest, 2, extras);
        ParcelWriter.endHeader(dest, start);
    }
}
