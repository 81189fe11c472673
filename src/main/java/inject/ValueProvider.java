package inject;

/** Makes a value when asked. */
public interface ValueProvider {
    Object provide();
}
