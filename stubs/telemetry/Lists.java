package telemetry;

/** The shared empty {@link ListSource}. */
public final class Lists {
    public static final ListSource EMPTY = new FixedList(0, new Object[0]);
}
