package app.definitions;

import app.components.ComponentContext;

/** Stands for the component library's factory: makes a component from the container's others. */
public interface ComponentDefinition {
    Object create(ComponentContext componentContext);
}
