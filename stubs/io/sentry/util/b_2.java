package io.sentry.util;

import io.sentry.EventProcessor;
import io.sentry.internal.eventprocessor.EventProcessorAndOrder;

import java.util.List;

/** Sentry's EventProcessorUtils under its renamed name, and ExceptionUtils' rethrowIfFatal ({@code v}). */
public final class b_2 {
    /** The event processors of a list of processors with their order, in the list's order. */
    @SuppressWarnings("unchecked")
    public static List<EventProcessor> z(List<?> withOrder) {
        return EventProcessorUtils.unwrap((List<EventProcessorAndOrder>) withOrder);
    }

    /** Rethrows {@code throwable} when it is fatal (an error the app must not swallow). */
    public static void v(Throwable throwable) {
        ExceptionUtils.rethrowIfFatal(throwable);
    }
}
