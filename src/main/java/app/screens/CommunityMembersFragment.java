package app.screens;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashSet;

import app.chatlist.RowData;
import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.PeerUtils;
import org.telegram.messenger.no;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.messenger.UserObject;
import app.callbacks.ChatActionCallback;
import org.telegram.tgnet.tl.TL_communities;
import org.telegram.ui.ActionBar.ActionBarDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.CubicBezierInterpolator;
import org.telegram.ui.Components.ToggleAnimator;
import org.telegram.ui.Components.UniversalRecyclerView;
import org.telegram.ui.Components.ViewPagerFixed;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.k00;
import org.telegram.ui.zz;

import r0.a0_2;
import widget.LoadingButton;

/**
 * The members sheet of a community: a pager of three pages ({@link ScreenAdapter} kind 0). The
 * first lists the community's chats in sections, with an option and a summary row of the link
 * requests; the second lists those requests; the third finds chats of the user's own to add to
 * the community and adds the ones picked.
 */
public class CommunityMembersFragment extends ActionBarDialog implements NotificationCenter.NotificationCenterDelegate {
    /** The kind of sheet this is among the app's sheets; its click handlers read it. */
    public static int SHEET_ID;
    /** The state a sheet starts in; its list animators read it as they redraw. */
    public static int initState;
    /** The filter under which chats picked on the third page are kept. */
    public static final int FILTER_ADD = 0;

    public final int currentAccount;
    /** Obfuscated name of {@link #currentAccount}. */
    public final int a;
    public final ThemeDelegate themeDelegate;
    /** The screen the sheet was opened over; it presents what the sheet opens. */
    public final BaseFragment ownerFragment;
    public final long communityId;
    /** The community's dialog id (its chat id negated). */
    public final long dialogId;
    /** The community. */
    public TLRPC.Chat currentChat;
    /** The sheet shows its main page alone: no pager, and a close button instead of back. */
    public boolean singlePageMode;
    /** The option of the community shown on the main page. */
    public boolean optionChecked;

    /** The sheet's content: the pager, with bulletins shown at its bottom. */
    public final FrameLayout b;
    /** The frame that item menus float in: the sheet's content. */
    public final FrameLayout c;
    /** Keeps the pages clear of the keyboard and the system bars. */
    public final zz insetsContainer;
    /** The sheet's background, behind the pages. */
    public final View backgroundView;
    public i0.b_2 imeInsets = i0.b_2.e;
    public i0.b_2 systemInsets = i0.b_2.e;

    /** The pager and its pages, in order: the main page, the requests, the chats to add. */
    public final Pager pager;
    public View firstPage;
    public View secondPage;
    public View thirdPage;
    public MainListPage mainPage;
    public MainListPage requestsPage;
    public SearchListPage resultsPage;

    /** How far the main page's search is open, 0 to 1; the main list's top follows it. */
    public final ToggleAnimator mainSearchAnimation = new ToggleAnimator(0f, 320L, CubicBezierInterpolator.DEFAULT);
    /** How far the third page's search is open, 0 to 1. */
    public final ToggleAnimator chatSearchAnimation = new ToggleAnimator(0f, 320L, CubicBezierInterpolator.DEFAULT);
    /** A search was closed and its field let go. */
    public boolean searchClosed;
    /** The main page's search: its field, its results over the list, and the overlay above both. */
    public final k00 mainSearchField;
    public final UniversalRecyclerView mainResultsView;
    public final View mainOverlayView;
    public String mainQuery = "";
    /** The third page's search: its field, the search it runs, and the overlay above its list. */
    public final k00 chatSearchField;
    public final PeerSearchView chatResultsView;
    public final View chatOverlayView;
    public String chatQuery = "";
    /** The main page's button at the bottom, made by the page. */
    public LoadingButton mainActionButton;
    /** The third page's button: adds the chats picked. Made by the page. */
    public LoadingButton chatActionButton;
    /** The button that shows a search for chats to add running; it stops loading when they come. */
    public LoadingButton actionButton;
    /** The chats found to add, as the last search gave them. */
    public ArrayList<TLRPC.Chat> loadedItems = new ArrayList<>();
    /** The view shown above the requests on their page. */
    public final View boost_preview_row;

    /** The community's pending link requests. */
    public final ClickActions requestsController;
    /** The members list of the sheet; dragging it hides the keyboard of its search. */
    public app.panels.ScrollablePanel listView;
    public SearchLayout searchLayout;

    /** The search bar over the members list. */
    public static class SearchLayout extends android.widget.FrameLayout {
        public final android.widget.EditText searchField;

        public SearchLayout(Context context) {
            super(context);
            searchField = new android.widget.EditText(context);
            addView(searchField);
        }
    }

    /** The sheet's pager; {@code E} moves to a page. */
    public static class Pager extends ViewPagerFixed {
        public Pager(Context context, ThemeDelegate resourcesProvider) {
            super(context, resourcesProvider);
        }

        public void E(int position) {
            scrollToPosition(position);
        }
    }

    /** The filter of the list shown: which members it lists. */
    public int currentFilter = FILTER_ADD;
    /** The chats taken in under each filter, by chat id. */
    public final SparseArray<HashSet<Long>> includedChats = new SparseArray<>();

    /** The users the sheet lists over its main page (the admins of a chat), or null. */
    public ArrayList<TLRPC.User> shownUsers;
    /** Told which of {@link #shownUsers} was picked. */
    public ChatActionCallback userPickCallback;

    /**
     * The sheet over {@code ownerFragment} listing {@code users} (the admins of a chat) over the
     * main page of the community {@code communityId}; a tap on one closes the sheet and tells
     * {@code onPick}.
     */
    public CommunityMembersFragment(BaseFragment ownerFragment, long communityId, ArrayList<TLRPC.User> users, ChatActionCallback onPick) {
        this(ownerFragment, ownerFragment.getParentActivity(), ownerFragment.getCurrentAccount(), communityId, ownerFragment.getResourceProvider());
        shownUsers = users;
        userPickCallback = onPick;
        mainResultsView.setVisibility(View.VISIBLE);
        updateLists();
    }

    public CommunityMembersFragment(Context context, int currentAccount, ThemeDelegate themeDelegate) {
        this(null, context, currentAccount, 0L, themeDelegate);
    }

    /** The sheet of the community {@code communityId}, over {@code ownerFragment}. */
    public CommunityMembersFragment(BaseFragment ownerFragment, Context context, int currentAccount, long communityId, ThemeDelegate themeDelegate) {
        super(1, context, themeDelegate, false);
        this.ownerFragment = ownerFragment;
        this.currentAccount = currentAccount;
        this.a = currentAccount;
        this.themeDelegate = themeDelegate;
        this.communityId = communityId;
        this.dialogId = -communityId;
        MessagesController messagesController = MessagesController.getInstance(currentAccount);
        currentChat = messagesController.getChat(communityId);
        optionChecked = messagesController.getCommunityOption(communityId);

        b = new FrameLayout(context);
        c = b;
        backgroundView = new View(context);
        backgroundView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray, themeDelegate));
        b.addView(backgroundView, LayoutHelper.createFrameMatchParent());
        insetsContainer = new zz(context);
        b.addView(insetsContainer, LayoutHelper.createFrameMatchParent());
        a0_2.i(b, new CommunityClickHandler(this, 0));

        requestsController = new ClickActions(context, themeDelegate, new BulletinFactory(b, themeDelegate), currentAccount, communityId);
        requestsController.clickHandler = new ClickHandler() {
            @Override
            public void onUserClick(long userId) {
                openDialog(userId);
            }

            @Override
            public void refresh() {
                updateLists();
            }
        };
        requestsController.onUpdate = this::updateLists;

        mainSearchField = new k00(context, themeDelegate);
        mainSearchField.r.addTextChangedListener(new FieldTextWatcher(this, 1));
        mainResultsView = new UniversalRecyclerView(context, currentAccount, 0, false, new CommunityRowsBuilder(this, 0), new ClassTokenEntry(this, 2), null, themeDelegate);
        mainResultsView.setVisibility(View.GONE);
        mainOverlayView = new View(context);
        mainOverlayView.setVisibility(View.GONE);

        chatSearchField = new k00(context, themeDelegate);
        chatSearchField.r.addTextChangedListener(new FieldTextWatcher(this, 0));
        chatResultsView = new PeerSearchView(context, this);
        chatOverlayView = new View(context);
        chatOverlayView.setVisibility(View.GONE);
        boost_preview_row = new View(context);

        mainPage = new MainListPage(this, context, 0);
        requestsPage = new MainListPage(this, context, 1);
        resultsPage = new SearchListPage(this, context);
        firstPage = mainPage;
        secondPage = requestsPage;
        thirdPage = resultsPage;

        pager = new Pager(context, themeDelegate);
        pager.setAdapter(new ScreenAdapter(this, 0));
        insetsContainer.addView(pager, LayoutHelper.createFrameMatchParent());
        customView = b;

        // A sheet of a user list (the admins of a chat) has no community whose requests it loads.
        if (communityId != 0) {
            requestsController.load();
            requestsController.refresh();
            messagesController.loadFullChat(communityId);
        }
    }

    @Override
    public void show() {
        NotificationCenter.getInstance(currentAccount).addObserver(this, NotificationCenter.chatInfoDidLoad);
        super.show();
    }

    @Override
    public void dismiss() {
        NotificationCenter.getInstance(currentAccount).removeObserver(this, NotificationCenter.chatInfoDidLoad);
        super.dismiss();
    }

    /** The community's full info came: its linked chats may have changed. */
    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.chatInfoDidLoad && args.length > 0 && args[0] instanceof TLRPC.ChatFull
                && ((TLRPC.ChatFull) args[0]).id == communityId) {
            currentChat = MessagesController.getInstance(currentAccount).getChat(communityId);
            updateLists();
        }
    }

    /** Rebuilds the rows of every page. */
    public void updateLists() {
        mainPage.listView.adapter.update(true);
        requestsPage.listView.adapter.update(true);
        resultsPage.listView.adapter.update(true);
        if (mainResultsView.getVisibility() == View.VISIBLE) {
            mainResultsView.adapter.update(true);
        }
    }

    /**
     * Rows of a search: with {@code main}, the community's chats whose title contains the main
     * page's query (none, and the results hidden, without a query); else the chats found to add,
     * each with a check that tells whether it is picked.
     */
    public void fillItems(ArrayList<Object> items, boolean main) {
        if (main) {
            String query = mainQuery == null ? "" : mainQuery.trim().toLowerCase();
            if (shownUsers != null) {
                mainResultsView.setVisibility(View.VISIBLE);
                for (TLRPC.User user : shownUsers) {
                    String name = UserObject.getUserName(user);
                    if (query.isEmpty() || name.toLowerCase().contains(query)) {
                        i31 item = i31.K(CommunityCellFactory.class);
                        item.id = (int) user.id;
                        item.G = user;
                        items.add(item);
                    }
                }
                return;
            }
            // The results cover the main list only while there is a query.
            mainResultsView.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            if (query.isEmpty()) {
                return;
            }
            for (no peer : MessagesController.getInstance(currentAccount).x(communityId).all()) {
                if (PeerUtils.getName(peer.peer).toLowerCase().contains(query)) {
                    items.add(CommunityCellFactory.createItem(peer, this));
                }
            }
            return;
        }
        HashSet<Long> picked = includedChats.get(currentFilter);
        for (TLRPC.Chat chat : loadedItems) {
            i31 item = new i31(39);
            item.d = (int) chat.id;
            item.G = chat;
            item.l = chat.title;
            item.L(picked != null && picked.contains(chat.id));
            items.add(item);
        }
    }

    /**
     * Handles a tap that every page treats alike: a link request's row opens its chat, a row of
     * {@link #shownUsers} goes to {@link #userPickCallback}. True when the row was one.
     */
    public boolean handleCommonClick(i31 item) {
        if (item.G instanceof TLRPC.User && userPickCallback != null) {
            dismiss();
            userPickCallback.onUserPicked(((TLRPC.User) item.G).id);
            return true;
        }
        if (!(item.G instanceof RowData)) {
            return false;
        }
        openDialog(((RowData) item.G).peerId);
        return true;
    }

    /** A tap on a row of the chats found to add: picks it, or lets it go when picked. */
    public void onItemClick(i31 item) {
        if (handleCommonClick(item) || !(item.G instanceof TLRPC.Chat)) {
            return;
        }
        TLRPC.Chat chat = (TLRPC.Chat) item.G;
        HashSet<Long> picked = includedChats.get(currentFilter);
        boolean include = picked == null || !picked.contains(chat.id);
        new app.callbacks.SwitchCallback(26, this, chat).a(include);
        resultsPage.listView.adapter.update(true);
    }

    /** Opens the chat with {@code dialogId} over the owner screen, closing the sheet. */
    public void openDialog(long dialogId) {
        BaseFragment owner = ownerFragment != null ? ownerFragment : org.telegram.ui.LaunchActivity.T();
        if (owner == null) {
            return;
        }
        dismiss();
        owner.presentFragment(ChatActivity.ofDialog(dialogId));
    }

    /** Shows the page of chats to add and looks for them, all of them at first. */
    public void showAddChats() {
        pager.E(2);
        chatResultsView.search(0L, dialogId, 0L, 0L, null, false, chatQuery, true);
    }

    /** Adds the chats picked on the third page to the community, then shows the main page again. */
    public void addPickedChats() {
        HashSet<Long> picked = includedChats.get(currentFilter);
        if (picked == null || picked.isEmpty()) {
            return;
        }
        MessagesController messagesController = MessagesController.getInstance(currentAccount);
        ArrayList<Long> chats = new ArrayList<>(picked);
        int[] left = {chats.size()};
        chatActionButton.setLoading(true);
        for (long chatId : chats) {
            TL_communities.TL_communities_linkPeer req = new TL_communities.TL_communities_linkPeer();
            req.community = messagesController.getInputPeer(dialogId);
            req.peer = messagesController.getInputPeer(-chatId);
            ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
                new CommunityRowsBuilder(this, 1).a(response, error);
                if (error == null) {
                    picked.remove(chatId);
                }
                if (--left[0] == 0) {
                    chatActionButton.setLoading(false);
                    messagesController.loadFullChat(communityId);
                    pager.E(0);
                }
            }));
        }
    }

    /** Takes {@code chat} in among the members listed under {@code filter} ({@code include}), or leaves it out. */
    public void toggleMember(TLRPC.Chat chat, int filter, boolean include) {
        HashSet<Long> chats = includedChats.get(filter);
        if (chats == null) {
            chats = new HashSet<>();
            includedChats.put(filter, chats);
        }
        if (include) {
            chats.add(chat.id);
        } else {
            chats.remove(chat.id);
        }
    }
}
