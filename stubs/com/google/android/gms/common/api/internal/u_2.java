package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands for Play Services' TaskApiCall.Builder (its constructor is the library's own) where the
 * location code names it: {@code b} starts one, {@code c} is the remote call to run, {@code a} the
 * method key, {@code d} the features it needs (none when unset), and {@code a()} builds the task call.
 */
public final class u_2 {
    public RemoteCall<Api.AnyClient, TaskCompletionSource<Object>> c;
    public int a;
    public Feature[] d;

    public static u_2 b() {
        return new u_2();
    }

    public TaskApiCall<Api.AnyClient, Object> a() {
        TaskApiCall.Builder<Api.AnyClient, Object> builder = TaskApiCall.<Api.AnyClient, Object>builder().run(c).setMethodKey(a);
        if (d != null) {
            builder.setFeatures(d);
        }
        return builder.build();
    }
}
