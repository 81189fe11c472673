package app.chat;

/**
 * Runs once the full info of chat {@code chatId} came again for a {@link NothingSpecialView}. Kind 0
 * closes the view's sheet, the chat being up to date.
 */
public final class DeferredChatAction implements Runnable {
    public final NothingSpecialView view;

    public DeferredChatAction(NothingSpecialView view, long chatId, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        view.fragment.dismiss();
    }
}
