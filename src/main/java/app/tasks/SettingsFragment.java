package app.tasks;

/**
 * A settings screen whose save button waits for the server; {@link #pendingUpdate} is the change
 * of the own profile that the save carries, if any.
 */
public class SettingsFragment extends ProgressButtonFragment {
    public Object pendingUpdate;
}
