package app.report;

/**
 * The application section of a crash report event: what was executing.
 * Stands in for a part of Crashlytics' report model (AutoValue classes of firebase-crashlytics,
 * whose builders and getters the app's renamed copy does not call): only the members it uses.
 */
public final class AppSectionImpl extends AppSection {
    public final Object execution;

    public AppSectionImpl(Object execution) {
        this.execution = execution;
    }

    @Override
    public AppSectionBuilder toBuilder() {
        AppSectionBuilder builder = new AppSectionBuilder();
        builder.execution = execution;
        return builder;
    }
}
