package app.report;

/**
 * The application section of a crash report event, copied into a builder to change it.
 * Stands in for a part of Crashlytics' report model (AutoValue classes of firebase-crashlytics,
 * whose builders and getters the app's renamed copy does not call): only the members it uses.
 */
public abstract class AppSection {
    public abstract AppSectionBuilder toBuilder();
}
