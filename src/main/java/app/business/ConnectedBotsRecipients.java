package app.business;

import app.components.CounterButton;

/** The screen of whom a connected bot answers: the recipients set, and the button that saves them. */
public abstract class ConnectedBotsRecipients {
    public final int currentAccount;
    public final RecipientsHolder recipients;
    public CounterButton saveButton;

    public ConnectedBotsRecipients(int currentAccount) {
        this.currentAccount = currentAccount;
        recipients = new RecipientsHolder(currentAccount);
    }

    /** The recipients were saved (or not, with {@code error}); the screen shows how it went. */
    public abstract void onSaved(String error);
}
