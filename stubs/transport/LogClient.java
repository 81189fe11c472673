package transport;

import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.tasks.Task;

import common.LogBatch;

/** Twin of Play Services' TelemetryLoggingClient: sends a batch of logged calls. */
public final class LogClient {

    public final TelemetryLoggingClient client;

    public LogClient(TelemetryLoggingClient client) {
        this.client = client;
    }

    public Task<Void> send(LogBatch batch) {
        return client.log(batch);
    }
}
