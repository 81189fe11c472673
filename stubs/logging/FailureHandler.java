package logging;

import com.google.android.gms.tasks.OnFailureListener;

import transport.LogThrottle;

/** When a telemetry send fails, stores the time of the send in the throttle, which holds sends back for a while. */
public final class FailureHandler implements OnFailureListener {
    public final LogThrottle throttle;
    public final long time;

    public FailureHandler(LogThrottle throttle, long time, int kind) {
        this.throttle = throttle;
        this.time = time;
    }

    @Override
    public void onFailure(Exception e) {
        throttle.c.set(time);
    }
}
