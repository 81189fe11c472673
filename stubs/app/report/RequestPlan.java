package app.report;

/**
 * A crash report event: its application section, copied into a builder to change it.
 * Stands in for a part of Crashlytics' report model (AutoValue classes of firebase-crashlytics,
 * whose builders and getters the app's renamed copy does not call): only the members it uses.
 */
public final class RequestPlan {
    public final AppSection appSection;

    public RequestPlan(AppSection appSection) {
        this.appSection = appSection;
    }

    public RequestPlanBuilder toBuilder() {
        RequestPlanBuilder builder = new RequestPlanBuilder();
        builder.appSection = appSection;
        return builder;
    }
}
