package com.google.android.gms.internal.clearcut;

/**
 * Stands for the response of Crashlytics' HTTP GET (firebase-crashlytics is not served) under the
 * name the merged code gives it: the status code and the body read.
 */
public final class z0_2 {
    public final int code;
    public final String body;

    public z0_2(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
