package org.telegram.messenger;

import java.util.ArrayList;

/** An account's record of the SMS jobs it ran: {@link #H}, newest first; {@link #f} gives the account's. */
public class lv {
    private static final lv[] instances = new lv[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final ArrayList<iv> H = new ArrayList<>();

    private lv(int account) {
        this.currentAccount = account;
    }

    public static synchronized lv f(int account) {
        lv controller = instances[account];
        if (controller == null) {
            instances[account] = controller = new lv(account);
        }
        return controller;
    }
}
