package app.business;

import java.util.ArrayList;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.tl.TL_account;

/**
 * Whom a connected bot answers, as the user sets it: kinds of chats, and users named or, with
 * {@link #exclude}, left out.
 */
public class RecipientsHolder {
    public final int currentAccount;
    public boolean existingChats;
    public boolean newChats;
    public boolean contacts;
    public boolean nonContacts;
    public boolean exclude;
    public final ArrayList<Long> users = new ArrayList<>();

    public RecipientsHolder(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** The recipients as a request names them. */
    public TL_account.TL_inputBusinessBotRecipients toInputRecipients() {
        TL_account.TL_inputBusinessBotRecipients recipients = new TL_account.TL_inputBusinessBotRecipients();
        recipients.existing_chats = existingChats;
        recipients.new_chats = newChats;
        recipients.contacts = contacts;
        recipients.non_contacts = nonContacts;
        recipients.exclude_selected = exclude;
        MessagesController controller = MessagesController.getInstance(currentAccount);
        for (long user : users) {
            recipients.users.add(controller.getInputUser(user));
        }
        return recipients;
    }

    /** The recipients as the account's settings keep them. */
    public TL_account.TL_businessBotRecipients toRecipients() {
        TL_account.TL_businessBotRecipients recipients = new TL_account.TL_businessBotRecipients();
        recipients.existing_chats = existingChats;
        recipients.new_chats = newChats;
        recipients.contacts = contacts;
        recipients.non_contacts = nonContacts;
        recipients.exclude_selected = exclude;
        recipients.users.addAll(users);
        return recipients;
    }
}
