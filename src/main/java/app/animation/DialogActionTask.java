/*
 * Runs one follow-up action for a TwoStepPasswordFlow, chosen by the mode fixed at construction
 * and driven by the stored text. Mode 0 ends the action button's loading state, then either
 * returns the flow to its first step or dismisses it and leads the user to the owner's dialog.
 * Modes 1–6 open a link built from the account's MessagesController prefix, mode 7 passes the text
 * to AndroidUtilities.g and shows a bulletin, and any other mode dismisses the owner and opens an
 * https link.
 */
package app.animation;

import android.text.TextUtils;

import app.pelnerio.android.R;

import helpers.ToastHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.g5;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Components.wb_2;
import tasks.FragmentTask;

public final class DialogActionTask implements Runnable {

	/**
	 * Values 0 through 7 have their own branches in run; any other value takes the default branch.
	 */
	public final int mode;
	public final TwoStepPasswordFlow owner;
	public final String text;

	public DialogActionTask(TwoStepPasswordFlow owner, String text, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.text = text;
	}

	@Override
	public final void run() {
		// Fields are copied to locals once so every branch reads the same values.
		int mode = this.mode;
		String text = this.text;
		TwoStepPasswordFlow owner = this.owner;

		switch (mode) {
			case 0: {
				long peerId = owner.dialogId;
				owner.actionButton.setLoading(false);
				// TextUtils.isEmpty treats null and "" alike, so a null text also sends the flow
				// back to step 0.
				if (!TextUtils.isEmpty(text)) {
					owner.dismiss();
					BaseFragment fragment = LaunchActivity.Q();
					// If LaunchActivity.Q() returns null, the owner is already dismissed and
					// nothing else happens.
					if (fragment != null) {
						if (fragment instanceof ChatActivity) {
							ChatActivity chatActivity = (ChatActivity) fragment;
							// Only a ChatActivity already showing the owner's dialog gets the
							// bulletin, and the early return skips opening a second chat for it.
							if (chatActivity.a() == peerId) {
								bc_2.a0(chatActivity)
									.I(R.raw.gift, LocaleController.M0(2131744899, null), AndroidUtilities.X2(LocaleController.a0(null, null, 2131744897, g5.t(peerId)))).k(true);
								return;
							}
						}
						NotificationCenter.f(owner.currentAccount).k(6, peerId, Boolean.FALSE);
						NotificationCenter.f(owner.currentAccount).k(5, peerId, Boolean.FALSE);
						BaseFragment baseFragment = ChatActivity.ra(peerId);
						// The FragmentTask is registered before presentFragment, so it is queued
						// before the fragment can become fully visible.
						baseFragment.whenFullyVisible(new FragmentTask(19, owner, baseFragment));
						fragment.presentFragment(baseFragment);
					}
				} else {
					owner.showStep(0, true, null);
				}
				return;
			}
			case 1:
				// Modes 1 to 6 all form the URL as K6 followed by the text and leave the owner
				// open.
				ToastHelper.openUrl(owner.getContext(), MessagesController.s1(owner.currentAccount).K6 + text, false);
				return;
			case 2:
				ToastHelper.openUrl(owner.getContext(), MessagesController.s1(owner.currentAccount).K6 + text, false);
				return;
			case 3:
				ToastHelper.openUrl(owner.getContext(), MessagesController.s1(owner.currentAccount).K6 + text, false);
				return;
			case 4:
				ToastHelper.openUrl(owner.getContext(), MessagesController.s1(owner.currentAccount).K6 + text, false);
				return;
			case 5:
				ToastHelper.openUrl(owner.getContext(), MessagesController.s1(owner.currentAccount).K6 + text, false);
				return;
			case 6:
				ToastHelper.openUrl(owner.getContext(), MessagesController.s1(owner.currentAccount).K6 + text, false);
				return;
			case 7:
				AndroidUtilities.g(text);
				wb_2 bulletin = owner.getBulletinFactory().k(false);

				// The t flag is set before j() is called on the bulletin.
				bulletin.t = true;
				bulletin.j();
				return;
			default: {
				owner.dismiss();
				String message = "https://" + MessagesController.s1(owner.currentAccount).X2 + "/" + text;
				ToastHelper.openUrl(owner.getContext(), message);
				break;
			}
		}
	}
}
