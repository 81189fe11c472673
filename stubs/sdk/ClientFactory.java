package sdk;

/** Stands for ML Kit's executor selector, a component the labeler's component holds; nothing here calls it. */
public final class ClientFactory {
}
