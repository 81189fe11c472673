package logging;

import android.os.IBinder;

/** The proxy of the logging service: its requests go to the service's binder. */
public class LoggingServiceProxy extends support.BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public LoggingServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
