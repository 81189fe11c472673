/*
 * Runs one of several actions on a business-bot rights screen, chosen by the integer given at
 * construction. Cases 0 to 2 change flags on the fragment's shared rights object, and case 3
 * changes nothing; each of these then redraws the list and calls checkDone(true). Any other value
 * reruns the search using the fragment's search field, its last query and its request counter. The
 * task holds no state of its own and acts on the fragment's live fields when it runs.
 */
package app.tasks;

import android.text.TextUtils;

import org.telegram.tgnet.tl.TL_account;

import search.SearchAdapter;

public final class BusinessRightsTask implements Runnable{
    /**
     * Selects the branch in run(); any value outside 0 to 3 takes the search branch.
     */
    public final int i;
    public final BusinessRightsFragment businessRightsFragment;

    public BusinessRightsTask(BusinessRightsFragment businessRightsFragment, int i) {
        super();
        this.i = i;
        this.businessRightsFragment = businessRightsFragment;
    }

    @Override
    public final void run() {
        BusinessRightsFragment fragment;
        String query;
        switch (this.i) {
            case 0:
                fragment = this.businessRightsFragment;
                TL_account.TL_businessBotRights storyRights = fragment.rights;
                // Flips rather than sets, so running case 0 twice restores the original value.
                storyRights.manage_stories = !storyRights.manage_stories;
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
                return;
            case 1:
                fragment = this.businessRightsFragment;
                TL_account.TL_businessBotRights giftRights = fragment.rights;
                // Case 1 only grants: all five gift and star flags become true and none is
                // cleared.
                giftRights.transfer_stars = true;
                giftRights.transfer_and_upgrade_gifts = true;
                giftRights.change_gift_settings = true;
                giftRights.sell_gifts = true;
                giftRights.view_gifts = true;
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
                return;
            case 2:
                fragment = this.businessRightsFragment;
                TL_account.TL_businessBotRights profileRights = fragment.rights;
                // Case 2 likewise sets the four profile-editing flags to true without clearing
                // any.
                profileRights.edit_username = true;
                profileRights.edit_profile_photo = true;
                profileRights.edit_bio = true;
                profileRights.edit_name = true;
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
                return;
            case 3:
                fragment = this.businessRightsFragment;
                fragment.listView.adapter.update(true);
                fragment.checkDone(true);
                return;
            default:
                fragment = this.businessRightsFragment;
                query = fragment.searchField.getText().toString();
                // Skips the search when the text equals the last query searched; a null lastQuery
                // never matches, so the first non-empty text always triggers a search.
                if (fragment.lastQuery != null && TextUtils.equals(fragment.lastQuery, query)) {
                    return;
                }
                // Cleared on both the empty and the new-query path before either runs.
                fragment.searchDone = false;
                if (TextUtils.isEmpty(query)) {
                    // Empty text resets lastQuery to null, so typing the same query again later
                    // searches anew.
                    fragment.lastQuery = null;
                    fragment.searchAdapter.clear();
                    fragment.listView.adapter.update(true);
                    return;
                }
                SearchAdapter searchAdapter = fragment.searchAdapter;
                fragment.lastQuery = query;
                // The post-increment passes the current request id and advances the counter, so
                // each search gets its own id; e.g. with searchRequestId at 4 this search uses 4
                // and the next one 5.
                searchAdapter.search(query, true, false, true, false, false, 0L, false, 0, fragment.searchRequestId++, 0L, null);
                return;
        }
    }
}
