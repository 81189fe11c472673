/*
 * Runs one of three owner actions chosen by kind. Kinds 0 and 1 take the same steps, kind 0 on the
 * main page with mainSearchAnimation and mainSearchField, and kind 1 on the results page with
 * chatSearchAnimation and chatSearchField. Both scroll the list to position 1, set the animation
 * to 0, set searchClosed, and clear the field's focus after AndroidUtilities.v1. Any other kind,
 * including the 2 passed by CommunityRowsBuilder, opens CommunityAboutFragment for communityId
 * from ownerFragment and dismisses the owner.
 */
package app.screens;

import android.os.Bundle;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.k00;

/**
 * Runnable actions of {@link CommunityMembersFragment}; {@link #kind} selects the action.
 */
public final class CommunityTask implements Runnable {
    public final int kind;
    public final CommunityMembersFragment owner;

    public CommunityTask(CommunityMembersFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CommunityMembersFragment communityMembersFragment = this.owner;
                // Uses systemInsets.b as the scroll offset, so the owner's insets have to be
                // stored, as e1 of CommunityClickHandler does, before this runs.
                communityMembersFragment.mainPage.listView.layoutManager.scrollToPositionWithOffset(1, communityMembersFragment.systemInsets.b);
                communityMembersFragment.mainSearchAnimation.set(0f, true);
                communityMembersFragment.searchClosed = true;
                k00 mainField = communityMembersFragment.mainSearchField;
                AndroidUtilities.v1(mainField.r);
                mainField.r.clearFocus();
                return;

            case 1:
                CommunityMembersFragment communityMembersFragment2 = this.owner;
                communityMembersFragment2.resultsPage.listView.layoutManager.scrollToPositionWithOffset(1, communityMembersFragment2.systemInsets.b);
                communityMembersFragment2.chatSearchAnimation.set(0f, true);
                communityMembersFragment2.searchClosed = true;
                k00 resultsField = communityMembersFragment2.chatSearchField;
                AndroidUtilities.v1(resultsField.r);
                resultsField.r.clearFocus();
                return;

            default:
                CommunityMembersFragment communityMembersFragment3 = this.owner;
                communityMembersFragment3.getClass();
                Bundle args = new Bundle();
                args.putLong("community_id", communityMembersFragment3.communityId);
                // Presents through ownerFragment first and dismisses the owner only afterwards.
                communityMembersFragment3.ownerFragment.presentFragment(new CommunityAboutFragment(args));
                communityMembersFragment3.dismiss();
                return;
        }
    }
}
