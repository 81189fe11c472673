package app.adapters;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands for the request of the phone number verification service's client (a library the build
 * can't have) under its renamed name: the parcelable sent to the service. The app names no field
 * of it, so it carries none.
 */
public class q_2 implements Parcelable {
    public static final Creator<q_2> CREATOR = new Creator<q_2>() {
        @Override
        public q_2 createFromParcel(Parcel source) {
            return new q_2();
        }

        @Override
        public q_2[] newArray(int size) {
            return new q_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
