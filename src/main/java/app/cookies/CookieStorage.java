package app.cookies;

/** Keeps the cookies of the calls of a {@link app.profiling.ProfilingAction}. */
public interface CookieStorage {
}
