package com.google.android.gms.common.api;

/** Twin of Play Services' Api.Client under the name the client state code uses: {@code a} is disconnect. */
public interface c_2 extends Api.Client {
    default void a() {
        disconnect();
    }
}
