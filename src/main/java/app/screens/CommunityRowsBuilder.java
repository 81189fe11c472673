/*
 * Turns the owner's data into list rows and handles two replies that carry a TLRPC.TL_error, with
 * kind choosing what a does. Kinds 0 and 3 call the owner's fillItems with true and false. Kind 1
 * reports an error from a Bool reply, and kind 2 stores a loaded list and moves the pager. Kind 4
 * builds a list of the option row, request rows and peer sections, and any other kind builds one
 * headed by an info text followed by request rows. Ids set here (101 for the option, 100 for the
 * requests summary) are the ones CommunityClickHandler kind 3 matches.
 */
package app.screens;

import android.widget.FrameLayout;

import app.chatlist.RequestsRowFactory;
import app.pelnerio.android.R;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.no;
import org.telegram.messenger.s10;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.d6_2;
import org.telegram.ui.ActionBar.f6_2;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.w31;

/**
 * List callbacks of {@link CommunityMembersFragment}; {@link #kind} selects the action.
 */
public final class CommunityRowsBuilder implements s10 {
    /**
     * Fixed at construction: 0 to 4 have their own cases, and any other value takes the default
     * case.
     */
    public final int kind;
    public final CommunityMembersFragment owner;

    public CommunityRowsBuilder(CommunityMembersFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void a(Object obj1, Object obj2) {
        int i = this.kind;
        CommunityMembersFragment communityMembersFragment = this.owner;
        switch (i) {
            case 0: {
                ArrayList items = (ArrayList) obj1;
                w31 listBuilder = (w31) obj2;
                communityMembersFragment.fillItems(items, true);
                break;
            }
            case 1: {
                TLRPC.Bool res = (TLRPC.Bool) obj1;
                TLRPC.TL_error err = (TLRPC.TL_error) obj2;
                // Only the error is used here: a non-null one is shown by f6_2.q over the owner's
                // b view, and a success takes no further step.
                if (err != null) {
                    f6_2.q((FrameLayout) communityMembersFragment.b, communityMembersFragment.J0, err, false);
                }
                break;
            }
            case 2: {
                ArrayList data = (ArrayList) obj1;
                TLRPC.TL_error err = (TLRPC.TL_error) obj2;
                // Turned off before any check, so the button stops loading on an error, an empty
                // list and a full list alike.
                communityMembersFragment.actionButton.setLoading(false);
                if (err != null) {
                    f6_2.q((FrameLayout) communityMembersFragment.b, communityMembersFragment.J0, err, false);
                    break;
                } else if (data != null) {
                    communityMembersFragment.loadedItems = data;
                    // loadedItems is replaced even by an empty list, which then only shows a
                    // bulletin and keeps the current page. A non-empty list updates the results
                    // adapter before pager.E(2).
                    if (data.isEmpty()) {
                        FrameLayout frameLayout = (FrameLayout) communityMembersFragment.b;
                        org.telegram.ui.ActionBar.ThemeDelegate resourcesProvider = communityMembersFragment.J0;
                        org.dorveno.auth.BulletinHelper.show(null, 2131751904, new bc_2(frameLayout, resourcesProvider), R.raw.info, 36);
                        break;
                    } else {
                        communityMembersFragment.resultsPage.listView.adapter.update(false);
                        communityMembersFragment.pager.E(2);
                        break;
                    }
                } else {
                    break;
                }
            }
            case 3: {
                ArrayList items = (ArrayList) obj1;
                w31 listBuilder = (w31) obj2;
                int sheetId = CommunityMembersFragment.SHEET_ID;
                communityMembersFragment.fillItems(items, false);
                break;
            }
            case 4: {
                ArrayList arrayList = (ArrayList) obj1;
                w31 listBuilder2 = (w31) obj2;
                int sheetId = CommunityMembersFragment.SHEET_ID;
                // The top spacer is min(statusBarHeight + dp(176), a quarter of
                // AndroidUtilities.q.y). At density 2 with a status bar of 48 the first term is
                // 400, so a q.y of 2000 gives 400 and a q.y of 1400 gives 350.
                arrayList.add(i31.E(99, Math.min(AndroidUtilities.statusBarHeight + AndroidUtilities.dp(176.0f), (int) (AndroidUtilities.q.y * 0.25f))));
                arrayList.add(i31.E(0, AndroidUtilities.dp(56.0f)));
                String optionText = LocaleController.M0(2131751848, null);
                // Id 101 is the row CommunityClickHandler kind 3 toggles; its checked state is
                // built from optionChecked, so each rebuild shows the current flag.
                i31 optionItem = new i31(39);
                optionItem.d = 101;
                optionItem.l = optionText;
                optionItem.z = 0;
                optionItem.L(communityMembersFragment.optionChecked);
                arrayList.add(optionItem);
                arrayList.add(i31.B(2, LocaleController.M0(2131751847, null)));
                ClickActions cmdl = communityMembersFragment.requestsController;
                ArrayList requests;
                // The single request is listed inline under a header only when the controller has
                // loaded, totalCount is 1 and peerRequests holds exactly one entry. In every other
                // case a summary row appears only if totalCount is above 0.
                if (cmdl.loaded && cmdl.totalCount == 1 && (requests = cmdl.peerRequests) != null && requests.size() == 1) {
                    arrayList.add(i31.t(3, LocaleController.M0(2131751903, null)));
                    cmdl.addRows(arrayList);
                    arrayList.add(i31.E(5, AndroidUtilities.dp(14.33f)));
                } else {
                    int total = cmdl.totalCount;
                    if (total > 0) {
                        int unread = cmdl.unreadCount;
                        // The title is a fixed string when every request is unread and the plural
                        // for total otherwise, and the badge is the unread count, or nothing at 0.
                        // Total 5 with unread 2 gives the plural for 5 and badge "2"; total 3 with
                        // unread 3 gives the fixed string and badge "3".
                        String str = total == unread ? LocaleController.M0(2131751894, null) : LocaleController.G(total, "CommunityPendingRequestsRow");
                        String str2 = unread > 0 ? Integer.toString(unread) : null;
                        int viewType = RequestsRowFactory.VIEW_TYPE;
                        i31 values = i31.K(RequestsRowFactory.class);
                        // Id 100 is the row CommunityClickHandler kind 3 answers by passing 1 to
                        // pager.E and refreshing the requests.
                        values.d = 100;
                        values.k = R.drawable.filled_requests_24;
                        values.l = str;
                        values.n = str2;
                        // two colors packed into one long
                        values.B = (long) -15497247 << 32 | -14899731 & 0xffffffffL;
                        values.q = true;
                        arrayList.add(values);
                        arrayList.add(i31.E(5, AndroidUtilities.dp(14.33f)));
                    }
                }
                int account = communityMembersFragment.a;
                long communityId = communityMembersFragment.communityId;
                // The four groups are added in the order b, c, d_2, e. Each non-empty group adds a
                // header plus one CommunityCellFactory row per entry, and an empty group adds
                // nothing.
                cb.z_2 groups = MessagesController.getInstance(account).x(communityId);
                ArrayList arrayList2 = (ArrayList) groups.e;
                ArrayList arrayList3 = (ArrayList) groups.d_2;
                ArrayList arrayList4 = (ArrayList) groups.c;
                ArrayList arrayList5 = (ArrayList) groups.b;
                // hasRows records whether an earlier section was added, so a dp(12) spacer goes
                // only between sections: with b empty and c and e filled, c gets no spacer and e
                // gets one.
                int hasRows;
                if (!arrayList5.isEmpty()) {
                    arrayList.add(i31.t(21, LocaleController.M0(2131751877, null)));
                    int size = arrayList5.size();
                    int index = 0;
                    while (index < size) {
                        arrayList.add(CommunityCellFactory.createItem((no) arrayList5.get(index), communityMembersFragment));
                        index++;
                    }
                    hasRows = 1;
                } else {
                    hasRows = 0;
                }
                if (!arrayList4.isEmpty()) {
                    if (hasRows != 0) {
                        arrayList.add(i31.E(22, AndroidUtilities.dp(12.0f)));
                    }
                    arrayList.add(i31.t(23, LocaleController.M0(2131751874, null)));
                    int size2 = arrayList4.size();
                    int index2 = 0;
                    while (index2 < size2) {
                        arrayList.add(CommunityCellFactory.createItem((no) arrayList4.get(index2), communityMembersFragment));
                        index2++;
                    }
                    hasRows = 1;
                }
                if (!arrayList3.isEmpty()) {
                    if (hasRows != 0) {
                        arrayList.add(i31.E(24, AndroidUtilities.dp(12.0f)));
                    }
                    arrayList.add(i31.t(25, LocaleController.M0(2131751875, null)));
                    int size3 = arrayList3.size();
                    for (int index3 = 0; index3 < size3; index3++) {
                        arrayList.add(CommunityCellFactory.createItem((no) arrayList3.get(index3), communityMembersFragment));
                    }
                    hasRows = 1;
                }
                if (!arrayList2.isEmpty()) {
                    if (hasRows != 0) {
                        arrayList.add(i31.E(26, AndroidUtilities.dp(12.0f)));
                    }
                    arrayList.add(i31.t(27, LocaleController.M0(2131751872, null)));
                    int size4 = arrayList2.size();
                    for (int index4 = 0; index4 < size4; index4++) {
                        arrayList.add(CommunityCellFactory.createItem((no) arrayList2.get(index4), communityMembersFragment));
                    }
                }
                break;
            }
            // Builds, in order, a spacer of 35% of q.y, a dp(48) spacer, an info text, a row for
            // boost_preview_row, and a header with the plural for totalCount followed by the
            // controller's request rows.
            default: {
                ArrayList items2 = (ArrayList) obj1;
                w31 listBuilder3 = (w31) obj2;
                ClickActions cmdl2 = communityMembersFragment.requestsController;
                items2.add(i31.E(99, (int) (AndroidUtilities.q.y * 0.35f)));
                items2.add(i31.E(0, AndroidUtilities.dp(48.0f)));
                // When ChatObject.w(2, currentChat) holds, the text is passed through U2 with a
                // CommunityTask of kind 2, whose run opens CommunityAboutFragment and dismisses
                // the owner, and then through H2. Otherwise it is a plain string.
                if (ChatObject.w(2, communityMembersFragment.currentChat)) {
                    items2.add(i31.B(1, AndroidUtilities.H2(AndroidUtilities.U2(LocaleController.M0(2131751893, null), new app.screens.CommunityTask(communityMembersFragment, 2)), true)));
                } else {
                    items2.add(i31.B(1, LocaleController.M0(2131751892, null)));
                }
                items2.add(i31.j(2, communityMembersFragment.boost_preview_row));
                items2.add(i31.t(3, LocaleController.G(cmdl2.totalCount, "CommunityPendingRequestsSuggestedHeader")));
                cmdl2.addRows(items2);
                break;
            }
        }
    }
}
