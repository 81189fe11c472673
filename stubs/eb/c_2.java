package eb;

/**
 * Stands for Firebase's GlobalLibraryVersionRegistrar under the name the app's hubs use: the
 * library versions registered for the whole process (nothing reads them); {@code c} is the shared
 * registrar, made on first use.
 */
public final class c_2 {
    public static volatile c_2 c;

    /** An empty registrar; {@code capacity} is the room its set would start with. */
    public c_2(int capacity) {
    }
}
