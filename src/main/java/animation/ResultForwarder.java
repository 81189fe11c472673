package animation;

import org.telegram.messenger.z10;

/** Hands a result on, chosen by {@code kind}: 13 keeps it in the holder of {@code ref}. */
public final class ResultForwarder implements z10<Object> {
    public final ResultHolder[] ref;
    public final int kind;

    public ResultForwarder(ResultHolder[] ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public void a(Object value) {
        if (kind == 13 && ref[0] != null) {
            ref[0].result = value;
        }
    }
}
