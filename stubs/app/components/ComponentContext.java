package app.components;

import java.util.HashMap;
import java.util.Map;

/** Stands for the component library's container as app.frames names it: its components, by class. */
public class ComponentContext {
    public final Map<Class<?>, Object> components = new HashMap<>();

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
