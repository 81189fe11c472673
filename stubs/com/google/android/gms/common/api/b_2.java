package com.google.android.gms.common.api;

/** Twin of Play Services' Api.ApiOptions: {@code i} is NO_OPTIONS. */
public interface b_2 extends Api.ApiOptions {
    Api.ApiOptions.NoOptions i = NO_OPTIONS;
}
