/*
 * Backs a paged list view in one of several modes chosen by viewType, which each constructor
 * fixes. Each override (title, item type, id, count, page creation and binding) switches on that
 * mode and casts host and items to the types that mode expects. Because of those casts, the
 * constructor used must match the mode: the general one stores a Context in items, the filter and
 * settings ones store a tab list, and the giveaway one stores the screen. Pages are either built
 * fresh in onCreateView and filled in onBindView, or taken from views the host already owns and
 * caches.
 */
package app.animation;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeUtils;
import org.telegram.ui.Components.BaseRecyclerAdapter;
import org.telegram.ui.Components.ChatSectionModel;
import org.telegram.ui.Components.FilterItemCallback;
import org.telegram.ui.Components.FilterTab;
import org.telegram.ui.Components.ListPageView;
import org.telegram.ui.Components.PageScrollListener;
import org.telegram.ui.Components.PagerItemCallback;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.SectionNames;
import org.telegram.ui.Components.WalletScrollListener;
import org.telegram.ui.ActionFragmentPager;
import org.telegram.ui.ChatActionCallback;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.ChatSearchFragment;
import org.telegram.ui.DialogsPageView;
import org.telegram.ui.FilterMenuFragment;
import org.telegram.ui.FilterState;
import org.telegram.ui.FragmentHolder;
import org.telegram.ui.HashtagPageView;
import org.telegram.ui.HashtagSearchCell;
import org.telegram.ui.PageClickHandler;
import org.telegram.ui.PageContainer;
import org.telegram.ui.SearchContext;
import org.telegram.ui.SettingsFragment;
import org.telegram.ui.SettingsItemModel;
import org.telegram.ui.SettingsScrollListener;
import org.telegram.ui.SettingsSearchContext;
import org.telegram.ui.TabClickHandler;
import org.telegram.ui.ViewHolderItem;
import org.telegram.ui.ViewItemModel;
import org.telegram.ui.Wallet.WalletFragment;
import org.telegram.ui.Wallet.WalletListCallback;
import app.callbacks.ChatListView;
import app.callbacks.WalletListView;
import app.compose.ComposeCell;
import app.filters.FilterPreset;
import app.filters.FilterPresets;
import app.giveaway.GiveawayPage;
import app.giveaway.GiveawayScreen;
import layout.LayoutHelper;
import app.ui.listeners.SectionListView;

public final class MultiTypeAdapter extends BaseRecyclerAdapter
{
    /**
     * Holds a Context, an ArrayList of tab models (modes 3 and 7) or a GiveawayScreen (mode 10),
     * depending on the constructor. Every read casts it to the type its mode expects.
     */
    public final Object items;
    /**
     * Owner of the pages; its type also depends on the mode, for example TwoStepPasswordFlow in
     * mode 0 or WalletFragment in mode 9.
     */
    public final Object host;
    /**
     * Mode selector for every override below, fixed at construction.
     */
    public final int viewType;

    /**
     * General constructor: items becomes the Context. Modes 3 and 7 must use their own
     * constructors, since they cast items to ArrayList.
     */
    public MultiTypeAdapter (int viewType, Context context, Object host) {
        this.viewType = viewType;
        this.host = host;
        this.items = context;
    }

    @Override
    public CharSequence getPageTitle (int position) {
        CharSequence title;
        switch (this.viewType) {
            case 1: {
                // Page 0 has a fixed title; every later page maps to sections[position - 1], so
                // position 1 is the first section.
                if (position == 0) {
                    title = LocaleController.getString(2131746578, null);
                } else {
                    ChatSectionModel sectionModel = (ChatSectionModel) this.host;
                    ComposeCell list = (ComposeCell) sectionModel.sections.get(position - 1);
                    String key = SectionNames.getTitle(list.sectionKey, null, null);
                    if (key != null) {
                        // Capitalises only the first character, so a key of "recent" becomes
                        // "Recent". The key must be non-empty, since substring(0, 1) throws on an
                        // empty string.
                        title = key.substring(0, 1).toUpperCase() + key.substring(1);
                    } else {
                        title = null;
                    }
                }
                break;
            }
            case 2:
            {
                // Positions 1 and 2 have their own titles; every other position, including 0, gets
                // the third.
                if (position == 1) {
                    title = LocaleController.getString(2131745608, null);
                } else if (position == 2) {
                    title = LocaleController.getString(2131745582, null);
                } else {
                    title = LocaleController.getString(2131745579, null);
                }
                break;
            }
            case 3:
            {
                ArrayList<?> list = (ArrayList<?>) this.items;
                // Kinds 0, 1, 4, 6, 2 and 5 have fixed titles. Any other kind, such as the kind 3
                // preset tabs built by rebuildItems, takes its title from a filter preset.
                if (((FilterTab) list.get(position)).kind == 0) {
                    title = LocaleController.getString(2131745693, null);
                } else if (((FilterTab) list.get(position)).kind == 1) {
                    title = LocaleController.getString(2131752257, null);
                } else if (((FilterTab) list.get(position)).kind == 4) {
                    title = LocaleController.getString(2131754177, null);
                } else if (((FilterTab) list.get(position)).kind == 6) {
                    title = LocaleController.getString(2131745603, null);
                } else if (((FilterTab) list.get(position)).kind == 2) {
                    title = LocaleController.getString(2131751343, null);
                } else if (((FilterTab) list.get(position)).kind == 5) {
                    title = LocaleController.getString(2131746452, null);
                } else {
                    // filterIndex indexes FilterPresets.presets directly; rebuildItems sets it to
                    // 0 through 4.
                    FilterPreset model = FilterPresets.presets[((FilterTab) list.get(position)).filterIndex];
                    // An explicit preset title wins over the preset's string resource.
                    if (model.title != null) {
                        title = model.title;
                    } else {
                        title = LocaleController.getString(model.titleRes, null);
                    }
                }
                break;
            }
            case 7:
            {
                ArrayList<?> list = (ArrayList<?>) this.items;
                // Settings kinds 0 and 1 have fixed titles; any other kind is looked up as a
                // filter preset, like the filter tabs above.
                if (((SettingsItemModel) list.get(position)).kind == 0) {
                    title = LocaleController.getString(2131745626, null);
                } else if (((SettingsItemModel) list.get(position)).kind == 1) {
                    title = LocaleController.getString(2131751343, null);
                } else {
                    FilterPreset model = FilterPresets.presets[((SettingsItemModel) list.get(position)).filterIndex];
                    if (model.title != null) {
                        title = model.title;
                    } else {
                        title = LocaleController.getString(model.titleRes, null);
                    }
                }
                break;
            }
            case 9: {
                // Page 0 has one title and any other page has the second. A second page exists
                // only when hasNfts is set.
                title = LocaleController.getString(position == 0 ? 2131742785 : 2131742973, null);
                break;
            }
            default: {
                title = super.getPageTitle(position);
                break;
            }
        }
        return title;
    }

    @Override
    public int getItemViewType (int position) {
        switch (this.viewType) {
            case 0:
                // Shifts types so that the current flow is always type 1. With a previous flow,
                // positions 0, 1 and 2 give types 0, 1 and 2; without one, positions 0 and 1 give
                // 1 and 2. onBindView reads type 0 as the previous flow and 2 as the next.
                return position - (((TwoStepPasswordFlow) this.host).hasAdjacentFlow(false) ? 1 : 0) + 1;
            case 2:
                return position;
            case 3: {
                ArrayList<?> list = (ArrayList<?>) this.items;
                int type;
                // Fixed kinds map to types 1 to 6. Any other kind adds its position, so a kind 3
                // preset tab at position 5 gets type 8.
                if (((FilterTab) list.get(position)).kind == 0) {
                    type = 1;
                } else if (((FilterTab) list.get(position)).kind == 1) {
                    type = 3;
                } else if (((FilterTab) list.get(position)).kind == 4) {
                    type = 4;
                } else if (((FilterTab) list.get(position)).kind == 2) {
                    type = 2;
                } else if (((FilterTab) list.get(position)).kind == 5) {
                    type = 5;
                } else if (((FilterTab) list.get(position)).kind == 6) {
                    type = 6;
                } else {
                    type = ((FilterTab) list.get(position)).kind + position;
                }
                return type;
            }
            case 5:
                // Only the first page gets type 0; binding passes that type to
                // ViewHolderItem.setViewType.
                return position == 0 ? 0 : 1;
            case 7: {
                ArrayList<?> list = (ArrayList<?>) this.items;
                int type;
                if (((SettingsItemModel) list.get(position)).kind == 0) {
                    type = 1;
                } else if (((SettingsItemModel) list.get(position)).kind == 1) {
                    type = 2;
                } else {
                    // Same scheme as the filter tabs: kinds 0 and 1 map to 1 and 2, and any other
                    // kind adds its position.
                    type = ((SettingsItemModel) list.get(position)).kind + position;
                }
                return type;
            }
            case 9:
            case 10:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemId (int position)
    {
        switch (this.viewType)
        {
            case 1:
                // Page 0 gets id 0. Section pages use the hash of their sectionKey, so an id
                // follows the section rather than its index.
                return position == 0 ? 0 : ((ComposeCell) ((ChatSectionModel) this.host).sections.get(position - 1)).sectionKey.hashCode();
            default:
                return position;
        }
    }

    @Override
    public final int getItemCount ()
    {
        int count;
        switch (this.viewType)
        {
            case 0: {
                // One page for the current flow plus one for each adjacent flow that exists, so
                // having both gives 3.
                int i = ((TwoStepPasswordFlow) this.host).hasAdjacentFlow(false) ? 1 : 0;
                count = 1 + i;

                i = ((TwoStepPasswordFlow) this.host).hasAdjacentFlow(true) ? 1 : 0;
                count = count + i;
                break;
            }
            case 1: {
                ChatSectionModel sectionModel = (ChatSectionModel) this.host;
                // The main page plus one page per section, matching the position - 1 lookup in
                // getPageTitle.
                count = 1 + sectionModel.sections.size();
                break;
            }
            case 2: {
                count = 3;
                break;
            }
            case 3: {
                count = ((ArrayList<?>) this.items).size();
                break;
            }
            case 5: {
                count = 5;
                break;
            }
            case 7: {
                count = ((ArrayList<?>) this.items).size();
                break;
            }
            case 8: {
                count = 1 + 3;
                break;
            }
            case 9: {
                // The second wallet page exists only while hasNfts is set.
                count = ((WalletFragment) this.host).hasNfts ? 2 : 1;
                break;
            }
            case 4:
            case 6: {
                count = 2;
                break;
            }
            case 10:
            default:
                // Modes 4, 6 and 10, and any mode not listed, show two pages.
                count = 2;
        }
        return count;
    }

    @Override
    public final View onCreateView (int position)
    {
        View view = null;

        switch (this.viewType) {
            case 0: {
                ChatListView list = null;
                TwoStepPasswordFlow flow = (TwoStepPasswordFlow) this.host;

                // Creation reads the raw position: 0 is the previous flow, 1 the current and 2 the
                // next. No page is created when the requested adjacent flow is null, and none for
                // positions past 2.
                if (position == 0) {
                    // Runs before previousFlow is read; if the field is still null afterwards, no
                    // page is made.
                    TwoStepPasswordFlow.prepareAdjacentFlow(flow, false);

                    if (flow.previousFlow != null) {
                        list = flow.previousFlow.listView;
                    } else {
                        return null;
                    }
                } else if (position == 1)  {
                    list = flow.listView;
                } else if (position == 2) {
                    TwoStepPasswordFlow.prepareAdjacentFlow(flow, true);

                    if (flow.nextFlow != null) {
                        list = flow.nextFlow.listView;
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }

                // Detached from any earlier parent first, since Android refuses to add a View that
                // already has a parent.
                AndroidUtilities.removeFromParent(list);

                view = new FrameLayout((Context) this.items);
                ((FrameLayout) view).addView(
                    list, LayoutHelper.createFrame(-1, -1, 119));
                break;
            }
            case 1: {
                Context context = (Context) this.items;
                ChatSectionModel sectionModel = (ChatSectionModel) this.host;
                view = new SectionListView(sectionModel, context);
                break;
            }
            case 2: {
                Context context = (Context) this.items;
                ChatActivity chat = (ChatActivity) this.host;

                // Position 0 is the hashtag page. Later positions become an embedded chat search,
                // with searchType set to the position.
                if (position == 0) {
                    view = new HashtagPageView(chat, context);
                } else {
                    Bundle args = new Bundle();
                    args.putInt("chatMode", 7);
                    args.putInt("searchType", position);
                    args.putString("searchHashtag", chat.searchHashtag);
                    view = new ChatSearchFragment(
                        context, chat.getParentLayout(), args, 0);
                    ChatSearchFragment fragment = (ChatSearchFragment) view;
                    // Links the embedded chat to the parent chat's shared state, search mode and
                    // activity, and sets an action callback on this adapter.
                    fragment.enabled = false;
                    fragment.chatActivity.sharedState.parent = chat.sharedState;
                    fragment.chatActivity.parentSearchMode = chat.searchMode;
                    fragment.chatActivity.parentChatActivity = chat;
                    fragment.chatActivity.actionCallback = new ChatActionCallback(this, 11);
                }
                break;
            }
            case 3: {
                FilterMenuFragment fragment = (FilterMenuFragment) this.host;
                SearchContext resources = fragment.searchContext;

                // Positions 1, 3, 4, 5 and 6 return pages the fragment already holds. Position 2
                // builds a new list page, and 0 or any other position builds a new dialogs page.
                if (position == 1) {
                    view = fragment.firstPage;
                }
                else if (position == 3) {
                    view = fragment.thirdPage;
                } else if (position == 4) {
                    view = fragment.fourthPage;
                } else if (position == 5) {
                    view = fragment.fifthPage;
                } else if (position == 2) {
                    // Each creation of position 2 replaces fragment.listPage with a new instance,
                    // so the fragment always points at the latest one.
                    fragment.listPage = new ListPageView(fragment.listPageSource, resources);
                    fragment.listPage.setup(fragment.searchQuery, fragment.searchFilter, false);
                    fragment.listPage.listView.setClipToPadding(false);
                    // The scroll listener argument differs between the list page (0) and the
                    // dialogs page (1).
                    fragment.listPage.listView.addOnScrollListener(new PageScrollListener(this, 0));
                    fragment.listPage.listView.setItemCallback(new FilterItemCallback(fragment, 19));
                    fragment.listPage.setUiCallback(fragment);
                    view = fragment.listPage;
                } else if (position == 6) {
                    view = fragment.sixthPage;
                } else {
                    DialogsPageView dialogCell = new DialogsPageView(resources);
                    dialogCell.setChatPreviewDelegate(fragment.chatPreviewDelegate);
                    dialogCell.setUiCallback(fragment);
                    dialogCell.setup(fragment.searchQuery, fragment.searchFilter, false);
                    // The blurred background factory is applied only when the fragment has one.
                    if (fragment.blurredBackgroundFactory != null) {
                        dialogCell.setBlurredBackgroundDrawableFactory(fragment.blurredBackgroundFactory);
                    }
                    dialogCell.listView.setClipToPadding(false);
                    dialogCell.listView.addOnScrollListener(new PageScrollListener(this, 1));
                    dialogCell.listView.setItemCallback(new FilterItemCallback(fragment, 19));
                    view = dialogCell;
                }
                break;
            }
            case 8: {
                Context context = (Context) this.items;
                view = new PageContainer(context, 16);
                break;
            }
            case 4:
            {
                Context context = (Context) this.items;
                view = new FrameLayout(context);
                view.setOnClickListener(new PageClickHandler(this, 25));
                break;
            }
            case 6:
            {
                Context context = (Context) this.items;
                view = new FrameLayout(context);
                view.setOnClickListener(new TabClickHandler(this, 11));
                break;
            }
            case 9: {
                WalletFragment fragment = (WalletFragment) this.host;
                // List views are cached in fragment.pageLists, indexed directly by position. Each
                // one is built once and reused on later calls.
                view = fragment.pageLists[position];

                if (view == null) {
                    // The second page passes 3 where the first passes -1, and both pages share one
                    // WalletListCallback type for two callback slots.
                    WalletListView list = new WalletListView(
                        (Context) this.items,
                        fragment.currentAccount,
                        fragment.classGuid,
                        false,
                        new PagerItemCallback(this, position, 2),
                        new WalletListCallback(fragment),
                        new WalletListCallback(fragment),
                        fragment.getResourceProvider(), position == 1 ? 3 : -1, 1);

                    // Only the second page gets the extra 9/4/9/12 dp padding.
                    if (position == 1) {
                        list.setPadding(AndroidUtilities.dp(9.0F), AndroidUtilities.dp(4.0F),
                            AndroidUtilities.dp(9.0F), AndroidUtilities.dp(12.0F));
                    }

                    list.setFocusableInTouchMode(false);
                    list.setClipChildren(false);
                    list.setClipToPadding(false);

                    // The first page keeps the default selector; the other uses selector type 9
                    // with colour 0.
                    if (position == 0) {
                        list.useDefaultSelector();
                    } else {
                        list.setSelectorType(9);
                        list.setSelectorDrawableColor(0);
                    }

                    list.scrollHelper.enabled = false;
                    list.addOnScrollListener(new WalletScrollListener(this, position));

                    view = list;
                    // Stored in the cache so that later creations of this position return the same
                    // list.
                    fragment.pageLists[position] = list;
                }
                break;
            }
            case 5: {
                Context context = (Context) this.items;
                ViewItemModel model = (ViewItemModel) this.host;
                view = new ViewHolderItem(model, context);
                break;
            }
            case 7: {
                SettingsFragment fragment = (SettingsFragment) this.host;
                SettingsSearchContext searchContext = fragment.searchContext;

                // Position 1 returns the fragment's prebuilt page, position 2 builds a list page,
                // and any other position builds a dialogs page, each with its own scroll listener
                // argument.
                if (position == 1) {
                    view = fragment.firstPage;
                } else if (position == 2) {
                    ListPageView list = new ListPageView(SettingsSearchContext.getListSource (searchContext), searchContext);
                    list.listView.addOnScrollListener(new SettingsScrollListener(0));
                    list.setUiCallback(fragment);
                    view = list;
                } else {
                    DialogsPageView dialogCell = new DialogsPageView(searchContext);
                    dialogCell.setChatPreviewDelegate(fragment.chatPreviewDelegate);
                    dialogCell.setUiCallback(fragment);
                    dialogCell.listView.addOnScrollListener(new SettingsScrollListener(1));
                    view = dialogCell;
                }
                break;
            }
            default:
            {
                // Mode 10 and any unlisted mode land here: page 0 shows the screen's content, and
                // any other page shows the host page's content.
                if (position == 0) {
                    view = ((GiveawayScreen) this.items).contentView;
                } else {
                    view = ((GiveawayPage) this.host).contentView;
                }
                break;
            }
        }
        return view;
    }

    @Override
    public final void onBindView (View holder, int position, int viewType)
    {
        switch (this.viewType)
        {
            case 0:
            {
                ChatListView list = null;
                TwoStepPasswordFlow view = (TwoStepPasswordFlow) host;

                // Only types 0 (previous) and 2 (next) are rebound here. Type 1, the current flow,
                // keeps the list attached at creation.
                if (viewType == 0)
                {
                    TwoStepPasswordFlow.prepareAdjacentFlow(view, false);

                    if (view.previousFlow != null) {
                        list = view.previousFlow.listView;
                    } else {
                        break;
                    }
                } else if (viewType == 2) {
                    TwoStepPasswordFlow.prepareAdjacentFlow(view, true);

                    if (view.nextFlow != null) {
                        list = view.nextFlow.listView;
                    } else {
                        break;
                    }
                } else {
                    break;
                }

                FrameLayout frame = (FrameLayout) holder;
                // Cleared so that a reused frame holds just this one list, which is detached from
                // any old parent first.
                frame.removeAllViews();
                AndroidUtilities.removeFromParent(list);
                frame.addView(list);
                break;
            }
            case 1:
            {
                SectionListView listView = (SectionListView) holder;
                ChatSectionModel view = (ChatSectionModel) host;

                ComposeCell cell;
                if (position == 0) {
                    cell = view.mainSection;
                } else {
                    cell = (ComposeCell) view.sections.get(position - 1);
                }

                // The section's query is reset to null before the list is shown.
                cell.setQuery(null);
                listView.setList(cell);
                listView.setVisibleHeight(view.visibleHeight);
                break;
            }
            case 2: {
                // Only the hashtag page receives the current hashtag; search pages get only the
                // insets request below.
                if (holder instanceof HashtagSearchCell) {
                    HashtagSearchCell cell = (HashtagSearchCell) holder;
                    ChatActivity fragment = (ChatActivity) host;
                    cell.searchView.setHashtag(fragment.searchHashtag);
                }
                // Reading the map triggers the class's static initialisation.
                WeakHashMap<?, ?> weakMap = r0.i0_2.a;
                // Requests insets again after binding, so the reattached page receives the window
                // insets.
                ViewCompat.requestApplyInsets(holder);
                break;
            }
            case 3:
            {
                FilterMenuFragment view = (FilterMenuFragment) host;
                view.bindPage(holder, position, view.pageState, true);
                break;
            }
            // Modes 4 and 6 need no binding; their click listeners are set at creation.
            case 4: {

                break;
            }
            case 6: {
                break;
            }
            case 5: {
                ViewHolderItem cellFrame = (ViewHolderItem) holder;
                cellFrame.setViewType (viewType);
                break;
            }
            case 7: {
                SettingsFragment fragment = (SettingsFragment) host;
                fragment.bindPage(holder, position, fragment.pageState, true);
                break;
            }
            case 8: {
                ActionFragmentPager fragmentPager = ((ActionFragmentPager) this.host);
                SparseArray<FragmentHolder> fragments = fragmentPager.fragments;
                BaseFragment fragment;
                // Fragments are created on demand and kept per position in the pager's
                // SparseArray. The created flag ensures onFragmentCreate runs once for each
                // holder.
                FragmentHolder fragmentHolder = fragments.get(position);
                if (fragmentHolder != null) {
                    fragment = fragmentHolder.fragment;
                } else {
                    fragment = fragmentPager.createFragment(position);
                    fragmentHolder = new FragmentHolder(fragment);
                    fragments.put(position, fragmentHolder);
                }
                if (!fragmentHolder.created) {
                    fragment.onFragmentCreate();
                    fragmentHolder.created = true;
                }
                fragment.setParentLayout(fragmentPager.getParentLayout());
                fragment.setSimpleMenuOverlayHost(fragmentPager);
                // The fragment view is built only once; the title overlay text is set only on that
                // first build.
                if (fragment.getFragmentView() == null) {
                    fragment.performCreateView((Context) this.items);
                    fragment.setTitleOverlayText(fragmentPager.titleOverlayText, fragmentPager.titleOverlayTextId, fragmentPager.titleOverlayAction);
                }
                FrameLayout view = (FrameLayout) holder;
                view.removeAllViews();
                View fragmentView = fragment.getFragmentView();
                AndroidUtilities.removeFromParent(fragmentView);
                // The theme window background is applied only when the fragment has no background
                // of its own and its view has none.
                if (!fragment.hasOwnBackground() && fragmentView.getBackground() == null) {
                    ThemeUtils.applyBackground(Theme.windowBackgroundKey, fragmentView, null);
                }
                view.addView(fragmentView, LayoutHelper.createFrame(-1.0F, -1));
                // The action bar is added after the content, so in the FrameLayout it is drawn on
                // top of it.
                if (fragment.getActionBar() != null && fragment.getActionBar().addToContainer) {
                    AndroidUtilities.removeFromParent(fragment.getActionBar());
                    view.addView(fragment.getActionBar());
                }
                // Reading the map triggers the class's static initialisation.
                WeakHashMap<?, ?> weakMap = r0.i0_2.a;
                ViewCompat.requestApplyInsets(view);
                // After the fragment is attached, the pager refreshes the system bar colours and
                // is told that a fragment was bound.
                fragmentPager.checkSystemBarColors();
                fragmentPager.onFragmentBound();
                break;
            }
            case 9: {
                // Mode 9 only refreshes the cached list passed as holder.
                WalletFragment.updateList((org.telegram.ui.Components.UniversalRecyclerView) holder, false);
                break;
            }

        }
    }

    /**
     * Clears and refills the filter tab list; only valid in mode 3, which holds the list in items.
     * Tab 0 always comes first. When dialogId is 0, tabs 5 (if showFifthPage), 1, 4 and 6 follow,
     * and unless hideFilterTabs is set: preset 0, tab 2 (left out when filterState is restricted),
     * then presets 1 to 4. With everything enabled that makes 11 tabs; a non-zero dialogId leaves
     * one.
     */
    public void rebuildItems () {
        ArrayList<Object> list = (ArrayList) this.items;
        list.clear();

        FilterMenuFragment fragment = (FilterMenuFragment) this.host;

        list.add(new FilterTab(0));

        if (fragment.dialogId == 0L) {
            if (fragment.showFifthPage) {
                list.add(new FilterTab(5));
            }
            list.add(new FilterTab(1));
            list.add(new FilterTab(4));
            list.add(new FilterTab(6));

            if (!fragment.hideFilterTabs) {
                FilterTab model = new FilterTab(3);
                model.filterIndex = 0;
                list.add(model);

                FilterState filterState = fragment.hostFragment.filterState;
                if (filterState == null || !filterState.isRestricted()) {
                    list.add(new FilterTab(2));
                }

                model = new FilterTab(3);
                model.filterIndex = 1;
                list.add(model);

                model = new FilterTab(3);
                model.filterIndex = 2;
                list.add(model);

                model = new FilterTab(3);
                model.filterIndex = 3;
                list.add(model);

                model = new FilterTab(3);
                model.filterIndex = 4;
                list.add(model);
            }
        }
    }

    /**
     * Filter menu mode (3): items is a new list that rebuildItems fills at once.
     */
    public MultiTypeAdapter (FilterMenuFragment host) {
        this.viewType = 3;
        this.host = host;
        this.items = new ArrayList<>();

        this.rebuildItems();
    }
    /**
     * Settings mode (7): a fixed list of six items, one kind 0 item followed by preset items for
     * indices 0 to 4.
     */
    public MultiTypeAdapter (SettingsFragment host) {
        this.viewType = 7;
        this.host = host;
        this.items = new ArrayList<>();
        ((ArrayList<SettingsItemModel>) items).add(new SettingsItemModel(0));

        SettingsItemModel model = new SettingsItemModel(2);
        model.filterIndex = 0;
        ((ArrayList<SettingsItemModel>) items).add(model);

        model = new SettingsItemModel(2);
        model.filterIndex = 1;
        ((ArrayList<SettingsItemModel>) items).add(model);

        model = new SettingsItemModel(2);
        model.filterIndex = 2;
        ((ArrayList<SettingsItemModel>) items).add(model);

        model = new SettingsItemModel(2);
        model.filterIndex = 3;
        ((ArrayList<SettingsItemModel>) items).add(model);

        model = new SettingsItemModel(2);
        model.filterIndex = 4;
        ((ArrayList<SettingsItemModel>) items).add(model);
    }
    /**
     * Giveaway mode (10): items holds the screen and host holds the page, the two views
     * onCreateView returns.
     */
    public MultiTypeAdapter (GiveawayScreen screen, GiveawayPage page) {
        this.viewType = 10;
        this.items = screen;
        this.host = page;
    }

}
