package remotesettings;

import dispatch.DispatchContext;

import prefs.PreferenceStore;

import sessions.SessionIdProvider;

/** Stand-in for Firebase Sessions' settings cache (firebase-sessions is not served): where it runs, its time source and its store. */
public final class SettingsRepository {
    public final DispatchContext dispatcher;
    public final SessionIdProvider timeProvider;
    public final PreferenceStore store;

    public SettingsRepository(DispatchContext dispatcher, SessionIdProvider timeProvider, PreferenceStore store) {
        this.dispatcher = dispatcher;
        this.timeProvider = timeProvider;
        this.store = store;
    }
}
