package prefs;

/** Stand-in for the store of Firebase Sessions' settings (firebase-sessions is not served). */
public interface PreferenceStore {
}
