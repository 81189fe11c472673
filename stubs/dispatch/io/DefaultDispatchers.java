package dispatch.io;

/** Stands in for kotlinx.coroutines' DefaultScheduler: the shared dispatcher over one {@link Scheduler}. */
public final class DefaultDispatchers extends SchedulerDispatcher {
    public static final DefaultDispatchers instance = new DefaultDispatchers();

    private DefaultDispatchers() {
        scheduler = new Scheduler();
    }
}
