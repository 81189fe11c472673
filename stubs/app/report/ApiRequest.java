package app.report;

/**
 * The request an execution was serving.
 * Stands in for a part of Crashlytics' report model (AutoValue classes of firebase-crashlytics,
 * whose builders and getters the app's renamed copy does not call): only the members it uses.
 */
public final class ApiRequest {
}
