package org.telegram.ui;

import android.content.Context;

/**
 * The sheet of an account's SMS job record ({@link app.animation.MultiViewAdapter} mode 9): a
 * header, a gap, the record's entries of the account {@link #a} and a last blank row.
 */
public class zy0 {
    private final Context context;
    public final int a;

    public zy0(Context context, int currentAccount) {
        this.context = context;
        this.a = currentAccount;
    }

    public Context getContext() {
        return context;
    }
}
