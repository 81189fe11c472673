package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

/** Twin of Play Services' BaseImplementation.ApiMethodImpl: a call of an API, queued or run on its client. */
public abstract class d extends BaseImplementation.ApiMethodImpl<Result, Api.AnyClient> {
    protected d(Api<?> api, GoogleApiClient client) {
        super(api, client);
    }
}
