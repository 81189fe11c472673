package app.callbacks2;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands for firebase-messaging's bind request (not in the build): the task that ends when the
 * service has handled the intent.
 */
public final class ResultHolder {
    public final TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
}
