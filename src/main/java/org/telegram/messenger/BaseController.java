package org.telegram.messenger;

/** A per-account helper: knows its account and reaches that account's controllers. */
public class BaseController {
    public final int currentAccount;

    public BaseController(int num) {
        currentAccount = num;
    }

    public final MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }
}
