package org.dorveno.auth;

import android.view.View;

import org.telegram.ui.Components.SlideView;

/**
 * Click listener for the start screen and the provider list. Types 0–2 need a DorveNoStartView
 * target with a DorveNoLoginHost extra. Any other type needs a DorveNoPhoneProvidersView and a
 * TL_dorveno_phoneOffer.
 */
public final class DorveNoClickListener implements View.OnClickListener {
    public final int type;
    public final SlideView target;
    public final Object extra;

    public DorveNoClickListener(SlideView slideView, Object obj, int i) {
        this.type = i;
        this.target = slideView;
        this.extra = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((DorveNoLoginHost) this.extra).openQrLogin();
                return;
            case 1:
                ((DorveNoStartView) this.target).startRecovery();
                return;
            case 2:
                ((DorveNoLoginHost) this.extra).openEmailLogin();
                return;
            // Every type above 2 lands here, and so does any negative type.
            default:
                ((DorveNoPhoneProvidersView) this.target).handleOfferClick((TL_dorveno_phoneOffer) this.extra, view);
                return;
        }
    }
}
