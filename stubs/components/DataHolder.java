package components;

import java.util.HashMap;
import java.util.Map;

import providers.ValueProvider;

/** Stands for the component library's container: the components it holds, by class. */
public final class DataHolder {

    public final Map<Class<?>, Object> components = new HashMap<>();

    public Object get(Class<?> type) {
        return components.get(type);
    }

    /** A provider that gives the component of a class when asked. */
    public ValueProvider getProvider(Class<?> type) {
        return () -> components.get(type);
    }
}
