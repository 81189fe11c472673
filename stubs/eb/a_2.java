package eb;

/** Stands for Firebase's LibraryVersion under the name the app's hubs use: a library's name and version. */
public final class a_2 {
    public final String a;
    public final String b;

    public a_2(String name, String version) {
        a = name;
        b = version;
    }
}
