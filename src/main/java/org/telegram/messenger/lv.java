package org.telegram.messenger;

import java.util.ArrayList;

/** An account's record of the SMS jobs it ran: {@link #H}, newest first; {@link #f} gives the account's. */
public class lv {
    private static final lv[] instances = new lv[UserConfig.MAX_ACCOUNT_COUNT];

    public final ArrayList<iv> H = new ArrayList<>();

    private lv() {
    }

    public static synchronized lv f(int account) {
        lv controller = instances[account];
        if (controller == null) {
            instances[account] = controller = new lv();
        }
        return controller;
    }
}
