package o5;

import com.google.android.datatransport.Transformer;

/**
 * Twin of datatransport's {@link Transformer} under the renamed name ML Kit's telemetry uses:
 * {@code apply_2} is {@code apply}.
 */
public interface e_2 extends Transformer<Object, Object> {
    Object apply_2(Object obj);

    @Override
    default Object apply(Object obj) {
        return apply_2(obj);
    }
}
