package components;

/** Stands for the component library's factory: makes a component from the container's other components. */
public interface ComponentFactory {
    Object create(DataHolder container);
}
