package internal;

/** Stands in for kotlinx.coroutines' AVAILABLE_PROCESSORS: the parallelism a dispatcher starts from. */
public final class ParallelismConfig {
    public static final int defaultParallelism = Runtime.getRuntime().availableProcessors();

    private ParallelismConfig() {
    }
}
