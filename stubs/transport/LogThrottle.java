package transport;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands for ML Kit's telemetry throttle: the Play Services telemetry client ({@code b}) and the
 * elapsed-realtime of the last failed send ({@code c}, -1 when none failed).
 */
public final class LogThrottle {
    public final LogClient b;
    public final AtomicLong c = new AtomicLong(-1);

    public LogThrottle(Context context, int kind) {
        b = new LogClient(TelemetryLogging.getClient(context, TelemetryLoggingOptions.builder().setApi("mlkit:vision").build()));
    }
}
