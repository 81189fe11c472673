package telemetry;

/** Stands for ML Kit's builder of a detect call's statistics. */
public final class DataHolder {
    public long duration;
    public ErrorCode errorCode;
    public boolean released;
    public boolean enabled;
    public boolean available;

    public DataHolder(int kind, boolean unused) {
    }
}
