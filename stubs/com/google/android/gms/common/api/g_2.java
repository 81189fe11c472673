package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands for the request settings that the phone number verification client sends with a
 * request (under a renamed name in Play Services' package): the call options ({@code a}) and two
 * flags ({@code b}, {@code c}), written to the parcel in that order.
 */
public class g_2 implements Parcelable {
    public final h a;
    public boolean b;
    public boolean c;

    public g_2(h options, boolean b) {
        this.a = options;
        this.b = b;
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel source) {
            g_2 settings = new g_2(h.CREATOR.createFromParcel(source), source.readInt() != 0);
            settings.c = source.readInt() != 0;
            return settings;
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        a.writeToParcel(dest, flags);
        dest.writeInt(b ? 1 : 0);
        dest.writeInt(c ? 1 : 0);
    }
}
