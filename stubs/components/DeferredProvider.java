package components;

import providers.ProviderHandler;
import providers.ValueProvider;

/** Stands for a component library's optional provider: empty until its real provider is set, once. */
public final class DeferredProvider implements ValueProvider {
    /** The provider of an unset one: it gives null. */
    public static final ValueProvider EMPTY = () -> null;

    public ValueProvider delegate = EMPTY;
    public ProviderHandler handler;

    public DeferredProvider(ProviderHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
