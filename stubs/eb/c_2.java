package eb;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands for Firebase's GlobalLibraryVersionRegistrar under the name the app's hubs use: the
 * library versions registered for the whole process; {@code c} is the shared registrar, made on
 * first use.
 */
public final class c_2 {
    public static volatile c_2 c;

    /** The registered versions. */
    public final Set<a_2> a;

    /** An empty registrar whose set starts with room for {@code capacity} versions. */
    public c_2(int capacity) {
        a = new HashSet<>(capacity);
    }
}
