package pins;

/** Holds the {@link PinView} of the view that shows a pinned item; null while none is shown. */
public class PinViewHost {
    public PinView pinView;
}
