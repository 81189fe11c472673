package components;

import java.util.ArrayList;

import providers.ValueProvider;

/** Stands for a component library's lazy set: providers queue until {@link #values} is made. */
public final class LazyValueSet {
    public final ArrayList<ValueProvider> providers = new ArrayList<>();
    public ArrayList<Object> values;
}
