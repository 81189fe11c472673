package app.panels;

/** What a panel has selected, or null. */
public class PanelState {
    public Object selection;
}
