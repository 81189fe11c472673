package keys;

/** The key of a resource's source, mapped to the key of the shared resource it holds. */
public final class SourceKey {
}
