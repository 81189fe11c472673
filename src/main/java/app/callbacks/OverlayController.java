package app.callbacks;

/** Shows and hides the overlay of a panel; once hidden the overlay is GONE. */
public class OverlayController {
    /** The panel whose overlay this controls. */
    public final OverlayPanel panel;

    public OverlayController(OverlayPanel panel) {
        this.panel = panel;
    }
}
