package animation;

/** The gifts of a peer as a list loads them: whose they are ({@link #dialogId}) and on which account. */
public class GiftsList {
    public final int currentAccount;
    public final long dialogId;

    public GiftsList(int currentAccount, long dialogId) {
        this.currentAccount = currentAccount;
        this.dialogId = dialogId;
    }
}
