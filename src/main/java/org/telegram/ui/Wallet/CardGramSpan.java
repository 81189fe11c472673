package org.telegram.ui.Wallet;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.ColoredImageSpan;

/** The coin icon in front of the card's balance, in the colour the home gives it as the card collapses. */
public class CardGramSpan extends ColoredImageSpan {
    public final FragmentCardView cardView;

    public CardGramSpan(FragmentCardView cardView) {
        super(R.drawable.wallet_gram_small, ALIGN_CENTER);
        this.cardView = cardView;
        usePaintColor = false;
        overrideColor = 0xFFFFFFFF;
        setSize(AndroidUtilities.dp(26.0F));
    }
}
