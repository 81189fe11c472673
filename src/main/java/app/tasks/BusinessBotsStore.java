package app.tasks;

import app.business.AccountController;

/** The bots connected to an account's business under another name: its home is {@link AccountController}. */
public final class BusinessBotsStore {
    private BusinessBotsStore() {
    }

    public static AccountController getInstance(int account) {
        return AccountController.getInstance(account);
    }
}
