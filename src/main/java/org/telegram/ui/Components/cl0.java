package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.d6_2;

/**
 * A row of reaction tags to filter messages by ({@link app.animation.MultiViewAdapter} mode 4):
 * {@link #r} the tags, {@link #h} the hash of the chosen one, {@link #a} the account and
 * {@link #c} the colours.
 */
public class cl0 extends FrameLayout {
    public final int a;
    public final d6_2 c;
    public final ArrayList<zk0> r = new ArrayList<>();
    public long h;

    public cl0(Context context, int currentAccount, d6_2 resourcesProvider) {
        super(context);
        this.a = currentAccount;
        this.c = resourcesProvider;
    }
}
