package app.animation;

/**
 * A list of an account's items that screens keep and show, under the name that the saved-gift
 * delete (CallbackDispatcher mode 1) gives it; {@link GiftListAdapter} is the one there is.
 */
public abstract class ChatListAdapter {
    public final int currentAccount;

    protected ChatListAdapter(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** Drops what was loaded and loads the list again, as after an item was removed on the server. */
    public abstract void refresh();
}
