package eb;

/**
 * Stands for Firebase's LibraryVersion under the name the app's hubs use: the type whose
 * registered instances a component asks its container for (nothing makes or reads one here).
 */
public final class a_2 {
}
