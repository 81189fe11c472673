package app.messaging;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Twin of Play Services' TaskUtil under its renamed name: {@code a} completes {@code source} with
 * {@code result} when {@code status} is a success, else with the status's ApiException.
 */
public final class g6_2 {
    private g6_2() {
    }

    public static <T> void a(Status status, T result, TaskCompletionSource<T> source) {
        TaskUtil.setResultOrApiException(status, result, source);
    }
}
