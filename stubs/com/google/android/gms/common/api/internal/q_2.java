package com.google.android.gms.common.api.internal;

/** Twin of Play Services' RemoteCall: the call made on a connected client, completing the given task source. */
public interface q_2 extends RemoteCall<Object, Object> {
    @Override
    void accept(Object client, Object completionSource);
}
