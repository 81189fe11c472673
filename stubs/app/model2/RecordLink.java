package app.model2;

/**
 * Stands in for the renamed library record that a FlaggedRecord links to ({@code link}); nothing
 * reads a member of it.
 */
public final class RecordLink {
}
