package org.telegram.ui.Components;

import android.view.View;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.d6_2;

/** The reaction button of a tag ({@link bl0}) of a tag list. */
public class al0 extends eh.l0_2 {

    public al0(bl0 cell, int currentAccount, View view, TLRPC.TL_reactionCount reactionCount, d6_2 resourcesProvider) {
        super(cell, currentAccount, view, reactionCount, resourcesProvider);
    }
}
