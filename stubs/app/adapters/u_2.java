package app.adapters;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands for the callback binder of the phone number verification service's client (a library
 * the build can't have) under its renamed name: sent along with a request, it keeps the task
 * source ({@code a}) that the service's answer completes.
 */
public class u_2 extends Binder {
    public final TaskCompletionSource<Object> a;

    public u_2(TaskCompletionSource<Object> source) {
        this.a = source;
    }
}
