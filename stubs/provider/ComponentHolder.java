package provider;

import providers.ValueProvider;

/** Stands for ML Kit's registration of a component: the provider of the component. */
public final class ComponentHolder {

    public final ValueProvider provider;

    public ComponentHolder(ValueProvider provider) {
        this.provider = provider;
    }
}
