package com.google.android.gms.common.api;

/** Stands for Play Services' Api (a final class) where the client state code names it: the API it wraps. */
public final class e_2 {
    public final Api<?> api;

    public e_2(Api<?> api) {
        this.api = api;
    }
}
