package cast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands for the cast library's client of a cast device (not served here): its connection state
 * (2: connected) and the task of the one application launch that may be pending, guarded by lock.
 */
public class CastClient {
    public final Object lock = new Object();
    public int connectionState;
    public TaskCompletionSource<Object> pendingTask;

    /** Fails the pending launch, if any, with an ApiException of that status code, and forgets it. */
    public void failPendingTask(int statusCode) {
        synchronized (lock) {
            if (pendingTask != null) {
                pendingTask.setException(new ApiException(new Status(statusCode)));
            }
            pendingTask = null;
        }
    }
}
