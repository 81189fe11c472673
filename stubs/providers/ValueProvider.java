package providers;

/** Stands for a component library's provider: gives its value. */
public interface ValueProvider {
    Object get();
}
