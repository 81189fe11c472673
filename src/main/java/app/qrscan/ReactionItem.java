package app.qrscan;

/** An emoji of the selection pill: its key, where it is drawn, how far it has appeared, and whether it is leaving. */
public final class ReactionItem {
    public String key;
    public float x;
    public float progress;
    public boolean removing;
}
