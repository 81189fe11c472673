package common;

import com.google.android.gms.common.internal.MethodInvocation;

/** Twin of Play Services' MethodInvocation: one logged call of an API, with its status and times. */
public final class LogEvent extends MethodInvocation {

    public LogEvent(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis, long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        super(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
    }
}
