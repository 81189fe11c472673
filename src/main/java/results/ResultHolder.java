package results;

/** A result with the value it stands for and what came with it ({@code extra}), by kind; 7 is a scanned code and its corners. */
public final class ResultHolder {
    public final int kind;
    public final Object value;
    public final Object extra;

    public ResultHolder(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }
}
