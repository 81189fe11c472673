package app.messaging;

import com.google.android.gms.common.api.q_2;

import java.util.HashMap;

import app.model.FirelogLogger;
import app.model.LoggingOptions;

/**
 * ML Kit's lazy instance map under the name the Firelog factory uses: {@code get(key)} makes the
 * value for a key once ({@link #Q0}) and then returns the same one. Kind 3 makes a
 * {@link FirelogLogger} for its logging options.
 */
public final class InstanceCache extends q_2 {
    private final HashMap<Object, Object> instances = new HashMap<>();

    public InstanceCache(int kind) {
        super(kind);
    }

    @Override
    public Object Q0(Object key) {
        return new FirelogLogger((LoggingOptions) key);
    }

    public Object get(Object key) {
        synchronized (instances) {
            Object value = instances.get(key);
            if (value == null) {
                value = Q0(key);
                instances.put(key, value);
            }
            return value;
        }
    }
}
