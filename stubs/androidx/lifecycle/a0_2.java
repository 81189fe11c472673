package androidx.lifecycle;

/** Twin of lifecycle's Observer under the name the app's hubs use: {@code a0} is onChanged. */
public interface a0_2 extends Observer<Object> {
    void a0(Object value);

    @Override
    default void onChanged(Object value) {
        a0(value);
    }
}
