package dispatch.io;

/** Stands in for kotlinx.coroutines' scheduler limits. */
public final class IoConstants {
    /** The most threads the scheduler supports, (1 << 21) - 2. */
    public static final int maxParallelism = (1 << 21) - 2;

    private IoConstants() {
    }
}
