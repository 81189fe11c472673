package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;

/** The account's contacts; loading them also refreshes their presence. */
public class ContactsController {
    private static final ContactsController[] instances = new ContactsController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public static synchronized ContactsController getInstance(int num) {
        if (instances[num] == null) {
            instances[num] = new ContactsController(num);
        }
        return instances[num];
    }

    public static ContactsController r(int num) {
        return getInstance(num);
    }

    public ContactsController(int instance) {
        currentAccount = instance;
    }

    /** Asks the server for the contacts; their users, with their statuses, go to MessagesController. */
    public void loadContacts(boolean force) {
        ConnectionsManager.getInstance(currentAccount).sendRequest(new TLRPC.TL_contacts_getContacts(), (response, error) -> {
            if (response instanceof TLRPC.TL_contacts_contacts) {
                MessagesController.getInstance(currentAccount).putUsers(((TLRPC.TL_contacts_contacts) response).users);
            }
        });
    }

    public void J(boolean force) {
        loadContacts(force);
    }
}
