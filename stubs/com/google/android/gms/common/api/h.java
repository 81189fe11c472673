package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands for the call options that the phone number verification client sends with a request
 * (under a renamed name in Play Services' package): three numbers and a flag, written to the
 * parcel in that order.
 */
public class h implements Parcelable {
    public final int a;
    public final int b;
    public final int c;
    public final boolean d;

    public h(int a, int b, int c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static final Creator<h> CREATOR = new Creator<h>() {
        @Override
        public h createFromParcel(Parcel source) {
            return new h(source.readInt(), source.readInt(), source.readInt(), source.readInt() != 0);
        }

        @Override
        public h[] newArray(int size) {
            return new h[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(c);
        dest.writeInt(d ? 1 : 0);
    }
}
