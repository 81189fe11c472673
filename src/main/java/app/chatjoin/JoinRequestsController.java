package app.chatjoin;

import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.RequestUserCell;
import org.telegram.ui.Components.FlickerLoadingView;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.ez;
import org.telegram.ui.Components.ku0;

import app.pelnerio.android.R;

/**
 * The pending join requests of one group as a list: loads them a page at a time
 * (messages.getChatInviteImporters), searches them by name, and approves or dismisses one
 * (messages.hideChatJoinRequest). It fills {@link #adapter} and shows, in place of the list, a
 * loading placeholder, an empty view, or a search empty view; {@link JoinRequestsSheet} hosts it.
 */
public class JoinRequestsController {
    /** How many requests a page asks for. */
    public static final int PAGE_SIZE = 30;

    /** The sheet that shows the list; it closes once no request is left. */
    public final JoinRequestsSheet sheet;
    public final BaseFragment fragment;
    /** The sheet's window root, over which the preview of an applicant opens. */
    public final FrameLayout container;
    public final long chatId;
    public final int currentAccount;
    /** Whether the group is a channel, whose requests are to subscribe. */
    public final boolean isChannel;
    public final TLRPC.InputPeer peer;
    public final int pageSize = PAGE_SIZE;
    public final ImportersLoader loader;

    /** The requests shown now: all loaded ones, or those matching {@link #query}. */
    public final ArrayList importers = new ArrayList();
    /** Every request loaded with no search, to come back to when the search is cleared. */
    public final ArrayList<TLRPC.TL_chatInviteImporter> allImporters = new ArrayList<>();
    /** The users of the loaded requests and of their approvers, by id. */
    public final LongSparseArray users = new LongSparseArray();
    public final ImporterListAdapter adapter;
    /** Loads the next page once the list is scrolled near its end. */
    public final RecyclerScrollListener scrollListener;
    public final ImportersLoadTask loadMoreRunnable;

    /** A full screen list has no padding row over its first request. */
    public boolean isFullscreen;
    public dj0 listView;
    /** What the list is searched for; null or empty for all requests. */
    public String query;
    /** The request of the load on its way, to cancel when the search changes. */
    public int requestId;
    public boolean isLoading;
    /** Whether a reply with a page of requests has come. */
    public boolean loadedAll;
    /** Whether more requests than those shown match. */
    public boolean hasMore;
    /** How many requests there are in all, as the last load without a search told. */
    public int allCount;
    /**
     * True until the sheet is first shown, and again when it closes to open an applicant's dialog,
     * so that its host shows it again as it was when the user comes back.
     */
    public boolean firstShow = true;
    /** Whether the rows take taps; not while the search field is being touched. */
    public boolean itemsEnabled = true;
    /** The preview of an applicant that is open, or null. */
    public ImporterPreview preview;
    public TLRPC.TL_chatInviteImporter previewImporter;

    private ez loadingView;
    private ku0 emptyView;
    private ku0 searchEmptyView;

    public JoinRequestsController(JoinRequestsSheet sheet, BaseFragment fragment, FrameLayout container, long chatId) {
        this.sheet = sheet;
        this.fragment = fragment;
        this.container = container;
        this.chatId = chatId;
        this.currentAccount = fragment.getCurrentAccount();
        TLRPC.Chat chat = fragment.getMessagesController().getChat(chatId);
        this.isChannel = chat instanceof TLRPC.TL_channel && !chat.megagroup;
        this.peer = fragment.getMessagesController().getInputPeer(-chatId);
        this.loader = new ImportersLoader(currentAccount);
        this.adapter = new ImporterListAdapter(this);
        this.scrollListener = new RecyclerScrollListener(this, 0);
        this.loadMoreRunnable = new ImportersLoadTask(this);
    }

    /** The placeholder rows shown while the first page loads. */
    public ez createHeaderView() {
        if (loadingView == null) {
            loadingView = new ez(fragment.getParentActivity(), fragment.getResourceProvider());
            loadingView.setViewType(FlickerLoadingView.TYPE_MEMBER_REQUEST);
            loadingView.setMemberRequestButton(isChannel);
            loadingView.setColors(Theme.colorWindowBackground, Theme.colorWindowBackgroundSecondary, -1);
            loadingView.setVisibility(View.GONE);
        }
        return loadingView;
    }

    /** What shows once there is no request at all. */
    public ku0 createSideView() {
        if (emptyView == null) {
            emptyView = new ku0(fragment.getParentActivity(), null, ku0.TYPE_DONE, fragment.getResourceProvider());
            emptyView.title.setText(LocaleController.getString(isChannel ? R.string.NoSubscribeRequests : R.string.NoMemberRequests, null));
            emptyView.subtitle.setText(LocaleController.getString(isChannel ? R.string.NoSubscribeRequestsDescription : R.string.NoMemberRequestsDescription, null));
            emptyView.setVisibility(View.GONE);
        }
        return emptyView;
    }

    /** What shows when no request matches the search. */
    public ku0 createFooterView() {
        if (searchEmptyView == null) {
            searchEmptyView = new ku0(fragment.getParentActivity(), null, ku0.TYPE_SEARCH, fragment.getResourceProvider());
            searchEmptyView.title.setText(LocaleController.getString(R.string.NoResult, null));
            searchEmptyView.subtitle.setText(LocaleController.getString(R.string.SearchEmptyViewFilteredSubtitle2, null));
            searchEmptyView.setVisibility(View.GONE);
        }
        return searchEmptyView;
    }

    /**
     * Loads the next page of requests, or the first one of a search, on the UI thread; the
     * placeholder shows after a while when nothing is shown yet.
     */
    public void loadImporters() {
        AndroidUtilities.runOnUIThread(new DeferredUiAction(0, this, importers.isEmpty()));
    }

    /** Shows the loading placeholder while the list is still empty. */
    public void showLoading() {
        if (importers.isEmpty() && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /** The reply to a load: the page goes into the list unless the search changed since it was asked. */
    public void onImportersLoaded(ImportersResultCallback request, TLObject response, TLRPC.TL_error error) {
        isLoading = false;
        if (request.showLoading != null) {
            AndroidUtilities.cancelRunOnUIThread(request.showLoading);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (!TextUtils.equals(request.query, query)) {
            return;
        }
        if (error == null && response instanceof TLRPC.TL_messages_chatInviteImporters) {
            loadedAll = true;
            TLRPC.TL_messages_chatInviteImporters page = (TLRPC.TL_messages_chatInviteImporters) response;
            for (TLRPC.User user : page.users) {
                users.put(user.id, user);
            }
            ArrayList list = new ArrayList();
            if (!request.fromStart) {
                list.addAll(importers);
            }
            list.addAll(page.importers);
            hasMore = list.size() < page.count;
            adapter.setImporters(list);
            if (request.emptyQuery) {
                allImporters.clear();
                allImporters.addAll(importers);
                allCount = page.count;
            }
        }
        onImportersChanged(false);
    }

    /** Shows the requests matching {@code text}, loading them after a short pause; an empty text shows all. */
    public void setQuery(String text) {
        AndroidUtilities.cancelRunOnUIThread(loadMoreRunnable);
        if (requestId != 0) {
            ConnectionsManager.getInstance(currentAccount).cancelRequest(requestId, false);
            requestId = 0;
            isLoading = false;
        }
        query = text;
        if (loadedAll && allImporters.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            hasMore = allImporters.size() < allCount;
            adapter.setImporters(new ArrayList(allImporters));
            onImportersChanged(false);
        } else {
            adapter.setImporters(new ArrayList());
            if (searchEmptyView != null) {
                searchEmptyView.setVisibility(View.GONE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            AndroidUtilities.runOnUIThread(loadMoreRunnable, 300);
        }
    }

    /**
     * After the list changed: with no request left the sheet closes; after an answer to a request
     * found by a search the search is cleared; else the empty views follow the list.
     */
    public void onImportersChanged(boolean fromHide) {
        if (sheet != null && loadedAll && allImporters.isEmpty()) {
            sheet.dismiss();
            return;
        }
        if (fromHide && sheet != null && !TextUtils.isEmpty(query)) {
            sheet.t1.K.setText("");
            return;
        }
        boolean empty = importers.isEmpty() && !isLoading;
        if (emptyView != null) {
            emptyView.setVisibility(empty && TextUtils.isEmpty(query) ? View.VISIBLE : View.GONE);
        }
        if (searchEmptyView != null) {
            searchEmptyView.setVisibility(empty && !TextUtils.isEmpty(query) ? View.VISIBLE : View.GONE);
        }
    }

    /** Lets the rows take taps or not. */
    public void setItemsEnabled(boolean enabled) {
        itemsEnabled = enabled;
    }

    /** A tap on a request's row opens the preview of the applicant, with the answers to the request. */
    public void onItemClick(View view) {
        if (!itemsEnabled || !(view instanceof RequestUserCell) || preview != null) {
            return;
        }
        RequestUserCell cell = (RequestUserCell) view;
        TLRPC.TL_chatInviteImporter importer = cell.importer;
        TLRPC.User user = importer == null ? null : (TLRPC.User) users.get(importer.user_id);
        if (user == null) {
            return;
        }
        if (sheet != null) {
            AndroidUtilities.hideKeyboard(sheet.t1.K);
        }
        fragment.getMessagesController().putUser(user, false);
        previewImporter = importer;
        preview = new ImporterPreview(this, importer, user, cell.avatarImageView);
        preview.show();
    }

    public void h(View view) {
        onItemClick(view);
    }

    /**
     * Approves ({@code approve}) or dismisses the request of {@code importer}; once the server
     * agrees, the request leaves the list and the group's full info is loaded again.
     */
    public void processRequest(TLRPC.TL_chatInviteImporter importer, boolean approve) {
        if (users.get(importer.user_id) == null) {
            return;
        }
        TLRPC.TL_messages_hideChatJoinRequest req = new TLRPC.TL_messages_hideChatJoinRequest();
        req.approved = approve;
        req.peer = peer;
        TLRPC.TL_inputUser user = new TLRPC.TL_inputUser();
        user.user_id = importer.user_id;
        req.user_id = user;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
            if (!(response instanceof TLRPC.Updates)) {
                if (error != null) {
                    AndroidUtilities.runOnUIThread(() -> Toast.makeText(container.getContext(), error.text, Toast.LENGTH_SHORT).show());
                }
                return;
            }
            TLRPC.Updates updates = (TLRPC.Updates) response;
            MessagesController messagesController = MessagesController.getInstance(currentAccount);
            messagesController.processUpdates(updates, false);
            AndroidUtilities.runOnUIThread(() -> {
                if (!updates.chats.isEmpty()) {
                    messagesController.loadFullChat(updates.chats.get(0).id);
                }
                removeImporter(importer.user_id);
                onImportersChanged(true);
            });
        });
    }

    /** Takes the request of userId out of the list. */
    private void removeImporter(long userId) {
        allImporters.removeIf(importer -> importer.user_id == userId);
        allCount = Math.max(0, allCount - 1);
        ArrayList list = new ArrayList();
        for (Object item : importers) {
            if (((TLRPC.TL_chatInviteImporter) item).user_id != userId) {
                list.add(item);
            }
        }
        adapter.setImporters(list);
    }
}
