package providers;

/** Stands for a component library's handler that is told the provider once it is set. */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
