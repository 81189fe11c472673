package com.google.android.gms.common.api;

/** Twin of Play Services' ApiException under its renamed name. */
public class f_2 extends ApiException {
    public f_2(Status status) {
        super(status);
    }
}
