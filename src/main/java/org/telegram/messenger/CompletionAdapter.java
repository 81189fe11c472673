package org.telegram.messenger;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import callbacks.ResultConsumer;

/**
 * Hands the result of a Play services location task to a provider's callback. Kind 0, the last
 * location: the location, when the task succeeded. Kind 1, the settings check: an
 * {@link ILocationServiceProvider} STATUS_ code, success, or for a refusal that needs the user's
 * resolution or can't be resolved the matching code; other refusals give nothing.
 */
public class CompletionAdapter implements OnCompleteListener<Object> {
    private final ResultConsumer callback;
    private final int kind;

    public CompletionAdapter(ResultConsumer callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (kind == 0) {
            if (task.getException() != null) {
                return;
            }
            callback.accept(task.getResult());
            return;
        }
        try {
            task.getResult(ApiException.class);
            callback.accept(ILocationServiceProvider.STATUS_SUCCESS);
        } catch (ApiException e) {
            switch (e.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    callback.accept(ILocationServiceProvider.STATUS_RESOLUTION_REQUIRED);
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    callback.accept(ILocationServiceProvider.STATUS_SETTINGS_CHANGE_UNAVAILABLE);
                    break;
            }
        }
    }
}
