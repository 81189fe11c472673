package holder;

/** Stands for a holder of one value, read by the app's merged transform code. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
