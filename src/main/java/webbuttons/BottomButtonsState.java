package webbuttons;

/**
 * The bottom buttons of a web app as the page set them: the main and the secondary button
 * (their {@link webapp.ButtonParams}) over the bar's {@link #backgroundColor}.
 */
public class BottomButtonsState {
    public Object mainButton;
    public Object secondaryButton;
    public int backgroundColor;
}
