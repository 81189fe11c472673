package player;

/** What a selection panel hands back when it closes. */
public interface SelectionResult {
}
