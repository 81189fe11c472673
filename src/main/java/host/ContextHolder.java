package host;

/**
 * What a view asks of the screen that holds it, by kind: the screen is {@link #owner}. Kind 11 is
 * the share card's selection overlay, whose screen is the {@code ShareLinkFragment}.
 */
public final class ContextHolder {
    public final Object owner;
    public final int kind;

    public ContextHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
