package eb;

import java.util.Set;

/**
 * Stands for Firebase's DefaultUserAgentPublisher under the name the app's hubs use: made from the
 * library versions of the component container and the process-wide registrar, of which nothing
 * here reads anything back.
 */
public final class b_2 {
    public b_2(Set<a_2> libraryVersions, c_2 registrar) {
    }
}
