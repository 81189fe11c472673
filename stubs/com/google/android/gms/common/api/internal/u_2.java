package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands for Play Services' TaskApiCall.Builder (its constructor is the library's own) where the
 * location code names it: {@code b} starts one, {@code c} is the remote call to run, {@code a} the
 * method key, and {@code a()} builds the task call.
 */
public final class u_2 {
    public RemoteCall<Api.AnyClient, TaskCompletionSource<Object>> c;
    public int a;

    public static u_2 b() {
        return new u_2();
    }

    public TaskApiCall<Api.AnyClient, Object> a() {
        return TaskApiCall.<Api.AnyClient, Object>builder().run(c).setMethodKey(a).build();
    }
}
