package com.google.android.gms.common.api.internal;

import androidx.annotation.Nullable;

/**
 * Twin of Play Services' RemoteCall: the call made on a connected client, completing the given
 * task source. Its Kotlin implementations take both as nullable.
 */
public interface q_2 extends RemoteCall<Object, Object> {
    @Override
    void accept(@Nullable Object client, @Nullable Object completionSource);
}
