/*
 * A click listener for a ChatFragment that switches on the type given at construction. Types 0 and
 * 1 show the same short localized toast, and every other type opens a WalletActivity for the
 * current client user on top of the owner.
 */
package ui.chat;

import android.view.View;

import helpers.ToastHelper;

import org.telegram.messenger.LocaleController;

import wallet.WalletActivity;

public final class ClickHandler implements View.OnClickListener
{
    public final int type;
    public final ChatFragment owner;

    public ClickHandler(ChatFragment owner, int type)
    {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        switch (type)
        {
            case 0:
                ToastHelper.show(owner.getContext(),
                        LocaleController.getString(2131743831, null),
                        false);
                break;

            case 1:
                ToastHelper.show(owner.getContext(),
                        LocaleController.getString(2131743831, null),
                        false);
                break;

            default:
                // The client user id is read from the owner's UserConfig at click time, so it
                // reflects the account that is active when the click happens.
                owner.presentFragment(new WalletActivity
                        (
                                1,
                                owner.getUserConfig().getClientUserId()
                        )
                );
                break;
        }
    }
}
