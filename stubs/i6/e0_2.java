package i6;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stands for the cast library's options sent to a cast device (not served here), kept as a bundle. */
public final class e0_2 implements Parcelable {
    public final Bundle a;

    public e0_2(Bundle options) {
        a = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(a);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
