package common;

import com.google.android.gms.common.internal.TelemetryData;

import java.util.List;

/** Twin of Play Services' TelemetryData: a batch of logged calls. */
public final class LogBatch extends TelemetryData {

    public LogBatch(int configVersion, List logs) {
        super(configVersion, logs);
    }
}
