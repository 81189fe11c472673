/*
 * Builds labeling objects from a component container, with one shared instance per kind. Kind 0
 * builds a LabelerFactory from the SdkContext. Kind 1 builds a LabelerComponent from that factory
 * and a client factory, so it needs kind 0's product in the container.
 */
package app.labeling;

import components.ComponentFactory;

import components.DataHolder;

public final class LabelerComponentRegistrar implements ComponentFactory {

    public static final LabelerComponentRegistrar CONTAINER_FACTORY = new LabelerComponentRegistrar(0);
    public static final LabelerComponentRegistrar COMPONENT_FACTORY = new LabelerComponentRegistrar(1);
    public static final LabelerComponentRegistrar ENGINE_FACTORY = new LabelerComponentRegistrar(2);

    public final int kind;

    public LabelerComponentRegistrar(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(DataHolder container) {
        // Any kind other than 0 and 1, not only 2, falls to the default and wraps the container's
        // provider for LabelerComponent.
        switch (kind) {
            case 0:
                return new LabelerFactory((sdk.SdkContext) container.get(sdk.SdkContext.class));
            case 1:
                return new LabelerComponent((LabelerFactory) container.get(LabelerFactory.class), (sdk.ClientFactory) container.get(sdk.ClientFactory.class));
            default:
                return new provider.ComponentHolder(container.getProvider(LabelerComponent.class));
        }
    }
}
