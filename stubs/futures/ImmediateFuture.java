package futures;

/** Stands for a future that has its value already. */
public final class ImmediateFuture {
    public final Object value;

    public ImmediateFuture(Object value) {
        this.value = value;
    }
}
