package engine;

/** The key of a shared resource, under which its reference count is kept. */
public final class RefKey {
}
