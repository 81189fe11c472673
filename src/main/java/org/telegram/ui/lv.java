package org.telegram.ui;

import android.os.Bundle;

/**
 * A row of the own story avatar's long-press menu in the stories list {@code list}; {@code kind}
 * picks it: 0 add a story (opens the story camera), 1 the stories archive and 2 the saved stories,
 * both kept on the own profile, which opens.
 */
public class lv implements Runnable {
    private final qv list;
    private final int kind;

    public lv(qv list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void run() {
        zw screen = list.P0;
        if (kind == 0) {
            if (screen.F0 != null) {
                screen.F0.n();
            }
            return;
        }
        Bundle args = new Bundle();
        args.putLong("user_id", screen.getUserConfig().getClientUserId());
        args.putBoolean("my_profile", true);
        screen.presentFragment(new ProfileActivity(args, null));
    }
}
