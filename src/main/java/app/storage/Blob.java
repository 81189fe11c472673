package app.storage;

/** The shared state that a {@link app.callbacks2.ParcelBundle} may carry beside its extras. */
public class Blob {
}
