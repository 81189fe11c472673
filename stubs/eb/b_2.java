package eb;

import java.util.Set;

/**
 * Stands for Firebase's DefaultUserAgentPublisher under the name the app's hubs use: publishes the
 * versions of the libraries in use, those of the component container ({@code a}) and those of
 * the process-wide registrar ({@code b}).
 */
public final class b_2 {
    public final Set<a_2> a;
    public final c_2 b;

    public b_2(Set<a_2> libraryVersions, c_2 registrar) {
        a = libraryVersions;
        b = registrar;
    }
}
