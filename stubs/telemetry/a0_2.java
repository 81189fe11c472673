package telemetry;

/**
 * Stands for ML Kit's builders of a detect event (kind 14: {@code b} statistics, {@code c} options,
 * {@code d} image info) and of a detect summary (kind 13: {@code b} error code, {@code c} released,
 * {@code d} options). The frame telemetry fills the same slots (kind 26: timestamp, frame id,
 * last-frame flag; kind 27: frame id, elapsed time, clock time), as do ResultHolder and TaggedRecord.
 */
public final class a0_2 {
    public Object b;
    public Object c;
    public Object d;

    public a0_2(int kind, boolean unused) {
    }
}
