/*
 * Bottom sheet that lets the user pick up to maxCountries countries, searchable and shown with a
 * removable span for each chosen country. The constructor builds a sticky header (search bar,
 * spans strip, info cell with reset), a bottom apply button, a bulletin area and the list, then
 * requests the country list; the response reaches onCountriesLoaded through ResultDispatcher
 * action 0. Selection state lives in selectedSpans (iso2 to span) and is changed by
 * CountryClickListener, ActionClickListener and onSpanClick, each change being followed by an
 * adapter update and a new button count. Two animated values, ids 3 and 4, drive the spans height
 * and the header apply button through onValueChanged.
 */
package app.countrypicker;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import animators.AnimatedValue;
import animators.AnimatedValueListener;
import animators.MediaCallbacks;

import app.pelnerio.android.R;

import buttons.HeaderTextButton;

import cells.SearchEditText;

import headers.HeaderLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layout.LayoutHelper;
import layout.ViewPressEffect;

import listeners.SheetScrollListener;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.CountLimit;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MultiRoleHandler;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ActionBar.ThemeViews;
import org.telegram.ui.Cells.InfoActionCell;
import org.telegram.ui.Components.BottomSheet;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ComponentView;
import org.telegram.ui.Components.CountrySpan;
import org.telegram.ui.Components.Easing;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.SearchBar;
import org.telegram.ui.Components.SpansScrollView;
import org.telegram.ui.Components.ViewAnimations;
import org.telegram.ui.Wallet.SearchTextWatcher;
import org.telegram.ui.web.ListFillCallback;

import r0.a0_2;

import requests.RequestCallback;

import v4.j_2;

import widget.LoadingButton;

public final class CountryPickerFragment extends BottomSheet implements AnimatedValueListener {
    public static final int DEFAULT_FLAGS;
    public String searchQuery;
    public ListBuilder adapter;
    /**
     * Its data is cast to CountrySelectionHost when applying; while it is null, applying only
     * dismisses the sheet.
     */
    public MultiRoleHandler callback;
    /**
     * The last target given to spansHeightAnimator by LayoutInsetsListener, used there to skip
     * repeated animations to the same height.
     */
    public int spansHeight;
    /**
     * iso2 codes to preselect; they are read only in onCountriesLoaded, so they must be set before
     * the country list arrives.
     */
    public HashSet initialSelection;
    /**
     * The span that is waiting for a second tap to delete it; onSpanClick lets only one span be in
     * that state at a time.
     */
    public CountrySpan selectedSpan;
    /**
     * Id 3: eases the spans strip height over 350 ms and feeds the info cell offset, the clip top
     * and the shadow position.
     */
    public final AnimatedValue spansHeightAnimator;
    /**
     * Id 4: shows the header apply button while the IME inset is non-zero, over 320 ms.
     */
    public final MediaCallbacks buttonVisibility;
    /**
     * Section key to that section's country list, filled from the load result; sectionKeys holds
     * the order in which sections are searched.
     */
    public final HashMap countriesBySection = new HashMap();
    public final ArrayList sectionKeys = new ArrayList();
    /**
     * Every loaded country in one flat list, appended section by section in HashMap iteration
     * order by MapEntryConsumer action 0.
     */
    public final ArrayList allCountries = new ArrayList();
    public final HashMap selectedSpans = new HashMap();
    public final Rect clipRect = new Rect();
    /**
     * The server-side limit, read once here; a later change to the limit does not reach an open
     * sheet.
     */
    public final int maxCountries;
    public final LoadingButton applyButton;
    public final HeaderTextButton headerApplyButton;
    public final SpansScrollView spansScrollView;
    public final HeaderLayout headerLayout;
    public final InfoActionCell infoCell;
    public final FrameLayout bulletinContainer;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CountryPickerFragment(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider, true);
        Easing easing = Easing.EASE_OUT;
        this.spansHeightAnimator = new AnimatedValue(3, this, easing, 350L);
        this.buttonVisibility = new MediaCallbacks(4, this, easing, 320L, false);
        this.fixNavigationBar = true;
        this.canDismissWithSwipe = false;
        this.showHandle = false;
        this.closeOnTouchOutside = false;
        this.maxCountries = ((CountLimit) MessagesController.getInstance(this.currentAccount).limits.giveawayCountries.current).max;
        AndroidUtilities.configureWindow(getWindow());
        // The 68dp bottom padding matches the apply button area: 10dp top padding, a 48dp button
        // and 10dp bottom padding, plus the navigation bar, so the last row can scroll clear of
        // the button.
        this.listView.setPadding(this.backgroundPaddingLeft, 0, this.backgroundPaddingLeft, AndroidUtilities.dp(68.0f) + AndroidUtilities.navigationBarHeight);
        this.listView.setClipToPadding(false);
        this.listView.j(new SheetScrollListener(this, 1));
        this.listView.setOnItemClickListener(new CountryClickListener(context, resourcesProvider, this));
        LoadingButton loadingButton = new LoadingButton(context, resourcesProvider, true);
        this.applyButton = loadingButton;
        loadingButton.setupStyle();
        loadingButton.setCountFilled(true);
        loadingButton.setText(LocaleController.getString(R.string.ApplyFilter, null));
        loadingButton.setOnClickListener(new ActionClickListener(this, 0));
        HeaderTextButton headerButton = new HeaderTextButton(this, context);
        this.headerApplyButton = headerButton;
        ThemeViews.setSelectableBackground(headerButton, Theme.accentKey, resourcesProvider);
        headerButton.setText(LocaleController.getString(R.string.ApplyFilter, null));
        headerButton.setTypeface(AndroidUtilities.getBoldTypeface());
        headerButton.setTextSize(1, 14.0f);
        headerButton.setGravity(17);
        headerButton.setPadding(AndroidUtilities.dp(16.0f), 0, AndroidUtilities.dp(16.0f), 0);
        // Starts hidden (8 is View.GONE); buttonVisibility brings it in only while the keyboard is
        // open, when the bottom button may be covered.
        headerButton.setVisibility(8);
        ViewPressEffect.apply(headerButton);
        this.actionBar.getContentLayout().addView(headerButton, LayoutHelper.createLinear(-2, 48, 16, 12, 0, 12, 0));
        headerButton.setOnClickListener(new ActionClickListener(this, 1));
        SearchBar searchBar = new SearchBar(context, resourcesProvider);
        String hint = LocaleController.getString(R.string.SearchCountries, null);
        SearchEditText searchEditText = searchBar.searchField;
        searchEditText.setHint(hint);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 4));
        // 144dp is the strip's maximum height, the same cap LayoutInsetsListener applies before
        // animating.
        this.spansScrollView = new SpansScrollView(context, AndroidUtilities.dp(144.0f));
        this.spansScrollView.setDelegate(new LayoutInsetsListener(this));
        HeaderLayout header = new HeaderLayout(context, resourcesProvider, this);
        this.headerLayout = header;
        header.setPadding(this.backgroundPaddingLeft, 0, this.backgroundPaddingLeft, 0);
        header.addView(searchBar, LayoutHelper.createFrameMargins(-1, 40.0f, 48, 10.0f, 0.0f, 10.0f, 0.0f));
        // The strip starts 40dp down, directly under the 40dp search bar.
        header.addView(this.spansScrollView, LayoutHelper.createFrameMargins(-1, 144.0f, 48, -3.0f, 40.0f, -3.0f, 0.0f));
        InfoActionCell infoActionCell = new InfoActionCell(18, context, resourcesProvider);
        this.infoCell = infoActionCell;
        // 48dp is the info cell's resting offset with no spans; onValueChanged moves it to 48dp
        // plus the animated spans height.
        infoActionCell.setTranslationY(AndroidUtilities.dp(48.0f));
        infoActionCell.setTextAndAction(LocaleController.getString(R.string.ApplyFiltersInfo, null), LocaleController.getString(R.string.Reset, null), new ActionClickListener(this, 2));
        header.addView(infoActionCell, LayoutHelper.createFrame(-1, 32, 48));
        // The header is 216dp tall, the sum of the 40dp search bar, the 144dp strip and the 32dp
        // info cell.
        this.containerView.addView(header, LayoutHelper.createFrame(-1, 216, 48));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(this.backgroundPaddingLeft + AndroidUtilities.dp(10.0f), AndroidUtilities.dp(10.0f), this.backgroundPaddingLeft + AndroidUtilities.dp(10.0f), AndroidUtilities.navigationBarHeight + AndroidUtilities.dp(10.0f));
        frameLayout.addView(loadingButton, LayoutHelper.createFrameHeight(48.0f, -1));
        this.containerView.addView(frameLayout, LayoutHelper.createFrame(-1, -2, 80));
        FrameLayout container = new FrameLayout(context);
        this.bulletinContainer = container;
        // Raised by the same 68dp plus the navigation bar, so limit bulletins appear above the
        // apply button and not behind it.
        container.setTranslationY((-AndroidUtilities.navigationBarHeight) - AndroidUtilities.dp(68.0f));
        this.containerView.addView(container, LayoutHelper.createFrame(-1, 150, 80));
        j_2 itemAnimator = new j_2();
        // The item animations use the same 350 ms and ease-out easing as the spans height
        // animation.
        itemAnimator.n(350L);
        itemAnimator.o(easing);
        itemAnimator.C = false;
        itemAnimator.m = false;
        this.listView.setItemAnimator(itemAnimator);
        this.listView.i(new CountryDecoration(this, resourcesProvider));
        ResultDispatcher onLoaded = new ResultDispatcher(this, 0);
        ConnectionsManager connectionsManager = ConnectionsManager.getInstance(UserConfig.selectedAccount);
        TLRPC.TL_help_getCountriesList tL_help_getCountriesList = new TLRPC.TL_help_getCountriesList();
        // The system locale's country code is the fallback when LocaleController has no current
        // locale.
        tL_help_getCountriesList.lang_code = LocaleController.getInstance().currentLocale != null ? LocaleController.getInstance().currentLocale.getLangCode() : Locale.getDefault().getCountry();
        connectionsManager.sendRequest(tL_help_getCountriesList, new RequestCallback(onLoaded, 26));
        a0_2.i(this.windowView, new LayoutInsetsListener(this));
    }

    /**
     * pair.first maps section keys to country lists and pair.second lists the section keys; both
     * are appended to existing data, so a second call would add duplicates.
     */
    public static void onCountriesLoaded(CountryPickerFragment sheet, Pair pair) {
        HashMap selected = sheet.selectedSpans;
        HashMap sections = sheet.countriesBySection;
        sections.putAll((Map) pair.first);
        ArrayList keys = sheet.sectionKeys;
        keys.addAll((Collection) pair.second);
        // Flattens every section into allCountries before the initial selection is resolved.
        sections.forEach(new MapEntryConsumer(sheet, 0));
        HashSet initial = sheet.initialSelection;
        // Each initial code is looked up section by section in key order and the first match wins;
        // a code that matches no country is skipped and gets no span.
        if (initial != null) {
            Iterator iterator = initial.iterator();
            while (iterator.hasNext()) {
                String iso2 = (String) iterator.next();
                int size = keys.size();
                TLRPC.TL_help_country found = null;
                TLRPC.TL_help_country match = null;
                for (int index = 0; index < size; index++) {
                    Iterator countries = ((List) sections.get((String) keys.get(index))).iterator();
                    while (true) {
                        if (!countries.hasNext()) {
                            break;
                        }
                        TLRPC.TL_help_country country = (TLRPC.TL_help_country) countries.next();
                        if (TextUtils.equals(iso2, country.iso2)) {
                            match = country;
                            break;
                        }
                    }
                    if (match != null) {
                        found = match;
                        break;
                    }
                }
                if (found != null) {
                    CountrySpan span = new CountrySpan(sheet.getContext(), found);
                    // Spans restored here get action 3 and spans from list taps get action 4, but
                    // both lead to onSpanClick.
                    span.setOnClickListener(new ActionClickListener(sheet, 3));
                    sheet.spansScrollView.addItem(span);
                    selected.put(found.iso2, span);
                }
            }
        }
        // The adapter and count are refreshed once, after all initial spans have been added.
        sheet.adapter.update(true);
        sheet.applyButton.setCount(selected.size(), true);
    }

    @Override // animators.AnimatedValueListener
    public final void onProgress(float progress, int id) {
    }

    @Override // org.telegram.ui.Components.BottomSheet
    public final ComponentView createAdapter(ComponentContext componentContext) {
        // The adapter is kept in a field because the click listeners and onSpanClick call
        // update(true) on it directly.
        ListBuilder listBuilder = new ListBuilder(componentContext, getContext(), this.currentAccount, 0, true, new ListFillCallback(this, 2), this.resourcesProvider);
        this.adapter = listBuilder;
        listBuilder.animateUpdates = false;
        return listBuilder;
    }

    @Override // org.telegram.ui.Components.BottomSheet
    public final CharSequence getTitle() {
        return LocaleController.getString(R.string.Filters, null);
    }

    @Override // animators.AnimatedValueListener
    public final void onValueChanged(int id, float value, float velocity, AnimatedValue animatedValue) {
        // Id 3 is the spans height: with a strip of 100px the info cell sits at dp(48) + 100, and
        // the clip top moves down by the same amount.
        if (id == 3) {
            updateClipBounds();
            float translationY = AndroidUtilities.dp(48.0f) + value;
            this.infoCell.setTranslationY(translationY);
            this.headerLayout.invalidate();
            return;
        }
        if (id == 4) {
            ViewAnimations.applyProgress(this.headerApplyButton, value);
        }
    }

    @Override // animators.AnimatedValueListener
    public final void onAnimationsEnd() {
        // Recomputes once more when animations finish, so the final resting values are applied
        // even if no list frame is drawn afterward.
        updateClipBounds();
        updateListTranslation();
    }

    public final void updateClipBounds() {
        // The list is visible only below the status bar, the action bar, 56dp and the current
        // spans height; for example 72 + 168 + 168 + 0 = 408px at density 3 with no spans.
        int top = AndroidUtilities.statusBarHeight + ActionBar.getCurrentActionBarHeight() + AndroidUtilities.dp(56.0f) + ((int) this.spansHeightAnimator.value);
        int bottom = (this.containerView.getMeasuredHeight() - AndroidUtilities.navigationBarHeight) - AndroidUtilities.dp(34.0f);
        Rect rect = this.clipRect;
        // Only changes to top or bottom trigger an invalidate; the rect is still reset on each
        // call so a new width takes effect with the next draw.
        boolean changed = rect.top != top || rect.bottom != bottom;
        rect.set(0, top, this.containerView.getMeasuredWidth(), bottom);
        View list = this.listView;
        list.setClipBounds(rect);
        if (changed) {
            list.invalidate();
        }
    }

    // keeps the header just above the topmost visible country row
    public final void updateListTranslation() {
        // The screen height acts as a start value, so when no country row is on screen the header
        // moves down to the bottom of the display.
        float top = AndroidUtilities.displaySize.y;
        ComponentContext list = this.listView;
        for (int index = 0; index < list.getChildCount(); index++) {
            View childAt = list.getChildAt(index);
            // Adapter position 0 is the header item and is ignored, so only country rows set the
            // header's position.
            if (list.getChildAdapterPosition(childAt) >= 1 && childAt.getY() < top) {
                top = childAt.getY();
            }
        }
        // The header sits 8dp above the top visible country row but never rises above the action
        // bar: with a row at y=300 and 8dp = 24px it goes to 324.
        float max = Math.max(AndroidUtilities.statusBarHeight + ActionBar.getCurrentActionBarHeight(), top + AndroidUtilities.dp(8.0f));
        View header = this.headerLayout;
        if (header.getTranslationY() != max) {
            header.setTranslationY(max);
            list.invalidate();
        }
    }

    /**
     * Deleting takes two taps: the first puts a span in deleting mode and cancels the mode on any
     * previous span, and a second tap on that span removes it from the strip and the map and
     * refreshes the count and the list.
     */
    public final void onSpanClick(View view) {
        CountrySpan span = (CountrySpan) view;
        if (span.deleting) {
            this.selectedSpan = null;
            this.spansScrollView.removeItem(span);
            this.selectedSpans.remove(span.getCountryIso2());
            this.applyButton.setCount(this.selectedSpans.size(), true);
            this.adapter.update(true);
            return;
        }
        CountrySpan previous = this.selectedSpan;
        if (previous != null) {
            previous.cancelDeleting();
        }
        this.selectedSpan = span;
        span.startDeleting();
    }
}
