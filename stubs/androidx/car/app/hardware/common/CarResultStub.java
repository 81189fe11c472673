package androidx.car.app.hardware.common;

import java.util.Map;

/** Stands for the car app library's result stub under its renamed member: I0 sets an entry's value. */
public final class CarResultStub {
    @SuppressWarnings("unchecked")
    public static void I0(Map.Entry entry, Object value) {
        entry.setValue(value);
    }
}
