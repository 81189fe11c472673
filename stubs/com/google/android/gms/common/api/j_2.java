package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

/**
 * Twin of Play Services' GoogleApi for the APIs that take no options, under the names the location
 * code uses: {@code e} runs a task call (0 as a read, 1 as a write, 2 as a best-effort write),
 * {@code c} unregisters a listener.
 */
public abstract class j_2 extends GoogleApi<Api.ApiOptions.NoOptions> {
    protected j_2(Context context, Api<Api.ApiOptions.NoOptions> api, Api.ApiOptions.NoOptions options,
            GoogleApi.Settings settings) {
        super(context, api, options, settings);
    }

    public <A extends Api.AnyClient, T> Task<T> e(int kind, TaskApiCall<A, T> call) {
        switch (kind) {
            case 0:
                return doRead(call);
            case 1:
                return doWrite(call);
            default:
                return doBestEffortWrite(call);
        }
    }

    public Task<Boolean> c(com.google.android.gms.common.api.internal.m_2 key, int methodKey) {
        return doUnregisterEventListener(key.key, methodKey);
    }
}
