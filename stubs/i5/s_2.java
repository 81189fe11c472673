/*
 * Gives Sentry's stack frames as a new ArrayList, null staying null.
 */
package i5;

import io.sentry.SentryOptions;
import io.sentry.SentryStackTraceFactory;

import java.util.ArrayList;
import java.util.List;

/** Twin of Sentry's SentryStackTraceFactory: {@code H} is getStackFrames. */
public final class s_2 {
    private final SentryStackTraceFactory factory;

    public s_2(SentryOptions options) {
        factory = new SentryStackTraceFactory(options);
    }

    public ArrayList H(StackTraceElement[] elements, boolean includeSentryFrames) {
        List frames = factory.getStackFrames(elements, includeSentryFrames);
        return frames != null ? new ArrayList(frames) : null;
    }
}
