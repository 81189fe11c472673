package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Wallet.FragmentRunnable;
import org.telegram.ui.Wallet.WalletFragment;

/** The wallet home's root: the list, the card layer and the drag layer; a new size places the card again. */
public class FragmentContainer extends FrameLayout {
    public final WalletFragment fragment;

    public FragmentContainer(WalletFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new FragmentRunnable(fragment, 10));
    }
}
