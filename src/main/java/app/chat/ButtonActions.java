package app.chat;

/** The steps that {@link DelegateRunnable} runs on a button being edited. */
public final class ButtonActions {
    private ButtonActions() {
    }

    /** Shows the button as a link or as a button, as {@code link} says. */
    public static void applyFlag(ButtonActionHandler handler, boolean link) {
        handler.setLink(link);
    }

    /** Shows the button as a link or as a button, and ends its editing. */
    public static void commitFlag(ButtonActionHandler handler, boolean link) {
        handler.setLink(link);
        handler.done();
    }
}
