package app.gift;

/** What a holder of a screen's rows keeps of that screen; it may lose it when the screen closes. */
public interface ScreenRef {
}
