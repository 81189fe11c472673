/*
 * Builds an action bar as a FrameLayout: a title row, a back button, and optional views created on
 * demand by the ensure and create methods, which are a right-hand menu pill, an action-mode pill
 * with a count title, a search field and a done button. Three MediaCallbacks animators hold the
 * search, action-mode and clear-button progress, and onMediaUpdate turns their values into view
 * changes. updatePositions derives every child's alpha, scale and translation from the search and
 * action-mode factors. computeSearchPillRect gives one rectangle that morphs from the menu pill
 * into the search field; drawing, clipping and menu geometry all reuse it. Glass drawables are
 * painted behind the back button, done button and pill before the children. State changes animate
 * only after the view is attached and has drawn once.
 */
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import layout.LayoutHelper;

import widgets.BackButtonView;
import widgets.SearchEditorActionListener;

import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MathUtils;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationObserver;
import org.telegram.messenger.ValueProvider;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.FadingTextView;
import org.telegram.ui.Components.Interpolators;
import ui.style.ChipStyle;
import ui.style.ThemeStyle;
import animation.MediaCallbacks;
import animation.MediaListener;
import animation.ValueAnimation;
import glass.GlassDrawable;
import blur.GlassFactory;
import frost.FrostedGlass;
import widget.SearchEditText;
import outline.Arith;
import app.gift.MultiTextWatcher;

public class ActionBarSearchLayout extends FrameLayout
        implements MediaListener, NotificationObserver, ColorKeysProvider, MenuHost {

    /**
     * Scratch rectangle shared by getMenuPillLeft, updatePositions, drawChild and dispatchDraw;
     * each of them refills it through computeSearchPillRect, so its contents are only valid right
     * after such a call.
     */
    public final RectF pillRect = new RectF();
    public final TitleContainer titleLayout;
    public final BackButtonView backButton;
    public final ThemeDelegate menuResourcesProvider;

    /**
     * Progress 0..1 of the search transition, read back as getSearchFactor; onMediaUpdate gets
     * index 0 for it and responds by repositioning views.
     */
    public final MediaCallbacks searchAnimator =
            new MediaCallbacks(0, this, Interpolators.EASE_OUT, 380L, false);
    /**
     * Progress of the action-mode transition, read as getActionModeFactor; its updates (index 1)
     * also go through updatePositions.
     */
    public final MediaCallbacks actionModeAnimator =
            new MediaCallbacks(1, this, Interpolators.EASE_OUT, 380L, false);
    /**
     * Reveal progress of the clear button; onMediaUpdate treats index 2 as this animator and only
     * touches clearButton for it.
     */
    public final MediaCallbacks searchFieldAnimator =
            new MediaCallbacks(2, this, Interpolators.EASE_OUT, 250L, false);
    /**
     * attached is set and cleared by the window callbacks. attachedForAnimation is copied from
     * attached at every dispatchDraw and cleared on detach. As a result, canAnimate stays false
     * between attaching and the first draw, so changes made in that window jump straight to their
     * end state.
     */
    public boolean attached;
    public boolean attachedForAnimation;

    public int titleColor;
    public int subtitleColor;
    public int searchTextColor;
    public int actionModeTitleColor;
    public int buttonTintColor;
    public int rippleColor;
    /**
     * Once a color is set through setTitleColor or setSubtitleColor, its flag keeps
     * updateThemeColors from overwriting it on later theme refreshes.
     */
    public boolean titleColorSet;
    public boolean subtitleColorSet;
    public boolean searchColorSet;
    /**
     * Extra pixels added below the action bar row in onMeasure; they change the height only, not
     * where the row content sits.
     */
    public int extraHeight;
    /**
     * Last corner radius pushed to glassPill. dispatchDraw only calls setCornerRadius again when
     * the pill height moves this value by more than half a pixel.
     */
    public float pillRadius = -1f;
    /**
     * Multiplies the title alpha in updatePositions on top of the search and action-mode fade.
     */
    public float titlesAlpha = 1f;

    /**
     * When true, the row starts below AndroidUtilities.statusBarHeight (see getRowTop), and the
     * measured height includes that inset.
     */
    public boolean occupyStatusBar = true;

    public SearchMenuItem searchItem;
    public ActionBarMenuPill menu;
    public ActionBarMenuPill actionMode;
    public FadingTextView actionModeTitle;
    public FadingTextView actionModeSubtitle;
    public FrameLayout searchContainer;
    public TextView searchCaption;
    public SearchEditText searchField;
    public CharSequence searchHint;
    /**
     * Text requested before the search field existed; openSearch applies it and clears it.
     */
    public CharSequence pendingSearchText;
    public ImageView clearButton;

    /**
     * These flags change immediately when a mode is entered or left, while the matching animator
     * factors follow over time. Code that needs the visual state reads the factors; guards read
     * the flags.
     */
    public boolean searchActive;
    public boolean actionModeActive;

    public MenuItemClickListener actionBarMenuListener;
    /**
     * When true, onTouchEvent returns false, so touches that reach this view are not consumed.
     */
    public boolean forceSkipTouches;
    public FrostedGlass frostedGlass;
    public boolean menuGlassStroke = true;
    public ValueProvider menuOverlayProvider;
    /**
     * While openMenuView sits inside menu, drawChild skips the menu view and dispatchDraw skips
     * the pill glass.
     */
    public MenuOverlay openMenuOverlay;
    public MenuItemView openMenuView;
    public GlassDrawable glassBackground;
    public GlassDrawable glassPill;
    public GlassDrawable glassDoneButton;
    /**
     * createOpenMenuGlass prefers glassFactoryOverride, and the button drawables prefer
     * glassFactory; both fall back to defaultGlassFactory.
     */
    public GlassFactory glassFactoryOverride;
    public GlassFactory glassFactory;
    public GlassFactory defaultGlassFactory;
    public ChipStyle glassColorProvider;
    public ThemeStyle glassColorOverride;
    public ActionBarDoneButton doneButton;

    /**
     * Theme colors are read before any child is built, so children can take their colors as they
     * are made. The back button is added last, and every ensure method inserts at its index, which
     * keeps the back button drawn above lazily added views.
     */
    public ActionBarSearchLayout(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        this.menuResourcesProvider = resourcesProvider;
        setClipChildren(false);
        setWillNotDraw(false);
        updateThemeColors();

        titleLayout = new TitleContainer(this, context);
        addView(titleLayout, LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.TOP));

        backButton = new BackButtonView(this, context);
        backButton.setVisibility(View.GONE);
        backButton.setContentDescription(LocaleController.getString(
                app.pelnerio.android.R.string.AccDescrGoBack, null));
        backButton.setOnClickListener(new ActionBarClickListener(this, 0));
        addView(backButton, LayoutHelper.createFrame(46, 46, Gravity.LEFT | Gravity.TOP));
    }

    /**
     * The && groups bind tighter than ||, so this fires on the IME search action, on a hardware
     * search key release, or on an enter key press. A null event only passes through the actionId
     * check. The keyboard is hidden before the listener is told.
     */
    public static void onSearchEditorAction(ActionBarSearchLayout actionBar, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null
                && (event.getAction() == KeyEvent.ACTION_UP
                        && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH
                        || event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            AndroidUtilities.hideKeyboard(actionBar.searchField);
            SearchListener listener = actionBar.getSearchListener();
            if (listener != null) {
                listener.onSearchPressed(actionBar.searchField);
            }
        }
    }

    // Static access to the private search listener getter.
    public static SearchListener getSearchListenerOf(ActionBarSearchLayout actionBar) {
        return actionBar.getSearchListener();
    }

    @Override
    public View getMenuHostView() {
        return this;
    }

    @Override
    public View getMenuView() {
        return menu;
    }

    @Override
    public ThemeDelegate getMenuResourcesProvider() {
        return menuResourcesProvider;
    }

    @Override
    public void setMenuGlassFrostedProgress(float progress) {
        // Without a FrostedGlass the progress is dropped.
        if (frostedGlass != null) {
            frostedGlass.setProgress(progress);
        }
    }

    /**
     * Recomputes the shared pill rect, so the value follows the current search and action-mode
     * factors and the done button width.
     */
    public float getMenuPillLeft() {
        computeSearchPillRect(pillRect);
        return pillRect.left;
    }

    @Override
    public ThemeStyle getMenuGlassColorProvider() {
        return glassColorProvider;
    }

    @Override
    public ThemeStyle getButtonsGlassColorProvider() {
        // A non-null override always takes precedence over glassColorProvider.
        if (glassColorOverride != null) {
            return glassColorOverride;
        }
        return glassColorProvider;
    }

    @Override
    public int getButtonsGlassBackgroundColor() {
        ThemeStyle provider = glassColorOverride;
        if (provider == null) {
            provider = glassColorProvider;
        }
        // Returns 0 when neither provider is set.
        return provider != null ? provider.getRippleColor() : 0;
    }

    public MenuOverlay getMenuOverlay() {
        // The value from menuOverlayProvider.run() is cast to MenuOverlay; any other type would
        // throw a ClassCastException here.
        return menuOverlayProvider != null ? (MenuOverlay) menuOverlayProvider.run() : null;
    }

    @Override
    public int getMenuRise() {
        return 0;
    }

    public void setMenuGlassStroke(boolean menuGlassStroke) {
        this.menuGlassStroke = menuGlassStroke;
    }

    public void setMenuOverlayProvider(ValueProvider menuOverlayProvider) {
        this.menuOverlayProvider = menuOverlayProvider;
    }

    /**
     * The glass drawables are rebuilt only when defaultGlassFactory is non-null. Otherwise the new
     * factory is just stored until createGlassDrawables runs.
     */
    public void setButtonsGlass(GlassFactory factory) {
        this.glassFactory = factory;
        if (defaultGlassFactory != null) {
            createGlassDrawables();
        }
    }

    /**
     * Passing null falls back to glassColorProvider. The three glass drawables are always created
     * together in createGlassDrawables, so checking glassBackground covers all three.
     */
    public void setButtonsGlassColorProvider(final ThemeStyle provider) {
        this.glassColorOverride = provider;
        ThemeStyle p = provider != null ? provider : glassColorProvider;
        if (glassBackground != null) {
            glassBackground.setColorProvider(p);
            glassPill.setColorProvider(p);
            glassDoneButton.setColorProvider(p);
        }
        invalidate();
    }

    public ActionBarMenuPill getActionMode() {
        return actionMode;
    }

    public FadingTextView getActionModeTitle() {
        // Calling this creates the action-mode pill and title if they are missing.
        ensureActionMode();
        return actionModeTitle;
    }

    @Override
    public final boolean getViewPillRect(MenuItemView view, RectF out) {
        if (view.getParent() == menu && getSearchFactor() == 0f && getActionModeFactor() == 0f) {
            computeSearchPillRect(out);
            return true;
        }
        float r = AndroidUtilities.dp(23);
        View grid = (View) view.getParent();
        float gridX = grid != null ? grid.getX() : 0f;
        float cx = gridX + view.getX() + view.getWidth() / 2f;
        float cy = getRowTop() + ActionBarDimens.getCurrentActionBarHeight() / 2f;
        out.set(cx - r, cy - r, cx + r, cy + r);
        return false;
    }

    @Override
    public final boolean hasMenuGlassStroke() {
        return menuGlassStroke;
    }

    @Override
    public MenuOverlay getOpenMenuOverlay() {
        return openMenuOverlay;
    }

    @Override
    public final void setOpenMenuOverlay(final MenuOverlay overlay, MenuItemView openingFrom) {
        this.openMenuOverlay = overlay;
        this.openMenuView = openingFrom;
        invalidate();
    }

    @Override
    public final GlassDrawable createOpenMenuGlass(final MenuOverlay overlay) {
        // Returns null when no factory exists. Unlike the button glass, it always uses
        // glassColorProvider and ignores the override.
        final GlassFactory factory = glassFactoryOverride != null ? glassFactoryOverride : defaultGlassFactory;
        if (factory == null) return null;
        final GlassDrawable glass = factory.createGlass(overlay, null, false);
        glass.setColorProvider(glassColorProvider);
        MathUtils.setRoundRadius(glass, AndroidUtilities.dp(23), 6f);
        return glass;
    }

    @Override
    public final void addColorKeys(HashSet out) {
    }

    private int getRowTop() {
        // Top of the action bar row; every vertical position in this class is offset by it.
        return occupyStatusBar ? AndroidUtilities.statusBarHeight : 0;
    }

    private float getSearchPillLeft() {
        // Having a back drawable moves the search pill's left edge to 58dp, which is the 6dp
        // back-button margin, its 46dp width and a 6dp gap. Without one it sits 6dp from the edge.
        boolean hasBack = (Drawable) backButton.backDrawable != null;
        return AndroidUtilities.dp(hasBack ? 58 : 6);
    }

    public View getBackButton() {
        return backButton;
    }

    public Drawable getBackButtonDrawable() {
        return (Drawable) backButton.backDrawable;
    }

    public TitleTextView getTitleTextView() {
        // Slot 0 always holds the current title, because setTitleAnimated swaps the two slots
        // before animating.
        return ((TitleTextView[]) titleLayout.titleViews)[0];
    }

    public TitleTextView getTitleTextView2() {
        return ((TitleTextView[]) titleLayout.titleViews)[1];
    }

    public TitleTextView getSubtitleTextView() {
        return (TitleTextView) titleLayout.subtitleView;
    }

    public String getTitle() {
        // Returns null if the title view has not been created or has no text.
        TitleTextView active = ((TitleTextView[]) titleLayout.titleViews)[0];
        CharSequence title = active != null ? active.getText() : null;
        return title != null ? title.toString() : null;
    }

    public String getSubtitle() {
        CharSequence subtitle = (CharSequence) titleLayout.subtitleText;
        return subtitle != null ? subtitle.toString() : null;
    }

    public Paint.FontMetricsInt getTitleFontMetricsInt() {
        // Ensures title slot 0 exists first, so the font metrics are available before any title is
        // set.
        titleLayout.ensureTitleView(0);
        return ((TitleTextView[]) titleLayout.titleViews)[0].getTextPaint().getFontMetricsInt();
    }

    public EditTextBoldCursor getSearchField() {
        ensureSearchField();
        return searchField;
    }

    public void setSearchItem(SearchMenuItem item) {
        // The search is closed before the item is dropped, because getSearchListener depends on
        // searchItem. The listener may refuse to collapse, and the item is replaced anyway.
        if (item == null && searchItem != null && searchActive) {
            closeSearch(true);
        }
        searchItem = item;
    }

    /**
     * Fails when there is no search item, search is already open, or action mode is active, and
     * the listener can also veto. The steps run in order: the field is created, the flag is set,
     * and pending text is applied before focus and keyboard. The animation starts before the
     * listener hears onSearchExpand.
     */
    public final boolean openSearch(boolean showKeyboard, boolean animated) {
        if (searchItem == null || searchActive || actionModeActive) return false;
        if (getSearchListener() == null || getSearchListener().canExpandSearch()) {
            ensureSearchField();
            searchActive = true;
            if (menu != null) {
                menu.hideSubMenus();
            }
            // Empty when nothing was queued, so text from a previous session does not carry over.
            searchField.setText(pendingSearchText != null ? pendingSearchText : "");
            pendingSearchText = null;
            searchField.requestFocus();
            if (showKeyboard) {
                AndroidUtilities.showKeyboard(searchField);
            }
            // The animation is skipped when the caller asks for none or canAnimate is false; the
            // factor then jumps straight to 1.
            searchAnimator.setActive(true, animated && canAnimate());
            updatePositions();
            if (getSearchListener() != null) {
                getSearchListener().onSearchExpand();
            }
            return true;
        }
        return false;
    }

    public final void closeSearch(boolean hideKeyboard) {
        if (!searchActive) return;
        // When the listener refuses, nothing changes: the flag, focus and keyboard all stay as
        // they were.
        if (getSearchListener() != null && !getSearchListener().canCollapseSearch()) return;
        searchActive = false;
        searchField.clearFocus();
        if (hideKeyboard) {
            AndroidUtilities.hideKeyboard(searchField);
        }
        // Closing animates whenever canAnimate allows it; there is no parameter to skip the
        // animation.
        searchAnimator.setActive(false, canAnimate());
        updatePositions();
        if (getSearchListener() != null) {
            getSearchListener().onSearchCollapse();
        }
    }

    public void setSearchFieldHint(CharSequence hint) {
        searchHint = hint;
        if (searchField != null) {
            searchField.setHint(hint);
        }
    }

    public void setSearchFieldText(CharSequence text) {
        // Before the field exists the text is only buffered, and openSearch applies it later.
        if (searchField == null) {
            pendingSearchText = text;
            return;
        }
        searchField.setText(text);
        // Puts the cursor at the end of non-empty text. Empty or null text skips setSelection.
        if (!TextUtils.isEmpty(text)) {
            searchField.setSelection(text.length());
        }
    }

    public void setSearchFieldCaption(CharSequence caption) {
        // Creates the search field if needed. A null or empty caption hides the caption view, and
        // the clear button is re-evaluated because a visible caption can keep it shown.
        ensureSearchField();
        searchCaption.setText(caption);
        searchCaption.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
        updateClearButton();
    }

    /**
     * Needs ensureSearchField to have run, since searchCaption is used without a null check. With
     * no listener the caption is always hidden; otherwise canClearCaption decides.
     */
    public final void refreshSearchCaption() {
        SearchListener listener = getSearchListener();
        if (listener == null || listener.canClearCaption()) {
            searchCaption.setVisibility(View.GONE);
            updateClearButton();
            if (listener != null) {
                listener.onCaptionCleared();
            }
        }
    }

    public final void updateClearButton() {
        if (searchField == null) return;
        SearchListener listener = getSearchListener();
        // The clear button shows when there is text, or when the caption is visible and the
        // listener (if any) allows a clear button for it, or when the listener forces it. Example:
        // empty text, caption visible, and both listener callbacks false gives a hidden button.
        boolean visible = searchField.length() > 0
                || searchCaption != null && searchCaption.getVisibility() == View.VISIBLE
                        && (listener == null || listener.showClearButtonForCaption())
                || listener != null && listener.forceClearButton();
        // Animates only while search is active, so setting up the button while search is closed
        // jumps straight to the end state.
        searchFieldAnimator.setActive(visible, canAnimate() && searchActive);
        clearButton.setEnabled(visible);
    }

    /**
     * Without canAnimate this falls back to setTitle. Otherwise the slots are swapped so slot 0 is
     * the incoming title. It slides 16dp in from below when fromBottom (above otherwise) while the
     * old title slides out the opposite way. HideViewAction runs when the old title's fade ends.
     */
    public final void setTitleAnimated(CharSequence title, boolean fromBottom, long duration,
                                       Interpolator interpolator) {
        if (!canAnimate()) {
            setTitle(title);
            return;
        }
        titleLayout.ensureTitleView(0);
        titleLayout.ensureTitleView(1);
        TitleTextView[] titleViews = (TitleTextView[]) titleLayout.titleViews;
        TitleTextView oldTitle = titleViews[0];
        TitleTextView newTitle = titleViews[1];
        titleViews[0] = newTitle;
        titleViews[1] = oldTitle;
        // Cancelling first stops a still-running fade-out from an earlier swap, whose end action
        // would otherwise hide this view again.
        newTitle.animate().cancel();
        newTitle.setText(title);
        newTitle.setVisibility(VISIBLE);
        newTitle.setAlpha(0f);
        newTitle.setTranslationY(fromBottom ? AndroidUtilities.dp(16) : -AndroidUtilities.dp(16));
        newTitle.animate().alpha(1f).translationY(0).setDuration(duration)
                .setInterpolator(interpolator).start();
        oldTitle.animate().cancel();
        oldTitle.animate().alpha(0f).translationY(fromBottom ? -AndroidUtilities.dp(16) : AndroidUtilities.dp(16))
                .setDuration(duration).setInterpolator(interpolator)
                .withEndAction(new HideViewAction(oldTitle, 1)).start();
        titleLayout.requestLayout();
    }

    /**
     * Cuts off any running title swap: slot 1 is hidden, and slot 0 is reset to full alpha with no
     * offset. An empty title makes the view INVISIBLE, which keeps its layout space.
     */
    public void setTitle(CharSequence title) {
        titleLayout.ensureTitleView(0);
        TitleTextView[] titleViews = (TitleTextView[]) titleLayout.titleViews;
        if (titleViews[1] != null) {
            titleViews[1].animate().cancel();
            titleViews[1].setVisibility(GONE);
        }
        titleViews[0].animate().cancel();
        titleViews[0].setAlpha(1f);
        titleViews[0].setTranslationY(0f);
        titleViews[0].setText(title);
        titleViews[0].setVisibility(TextUtils.isEmpty(title) ? INVISIBLE : VISIBLE);
    }

    public void setSubtitle(CharSequence subtitle) {
        titleLayout.setSubtitle(subtitle);
    }

    /**
     * Animates only when a visible subtitle exists and the new text is non-empty and different. In
     * every other case the text is set directly if it changed. The animation swaps the current and
     * spare subtitle views with a 6dp upward slide over 380ms.
     */
    public void setSubtitleAnimated(CharSequence subtitle) {
        if (!canAnimate()) {
            setSubtitle(subtitle);
            return;
        }
        TitleTextView currentSubtitle = (TitleTextView) titleLayout.subtitleView;
        if (currentSubtitle == null || currentSubtitle.getVisibility() == GONE || TextUtils.isEmpty(subtitle)
                || TextUtils.equals((CharSequence) titleLayout.subtitleText, subtitle)) {
            if (!TextUtils.equals((CharSequence) titleLayout.subtitleText, subtitle)) {
                titleLayout.setSubtitle(subtitle);
            }
            return;
        }
        // subtitleText is written here because titleLayout.setSubtitle is bypassed on the animated
        // path, and getSubtitle reads this field.
        titleLayout.subtitleText = subtitle;
        if (titleLayout.nextSubtitleView == null) {
            titleLayout.nextSubtitleView = titleLayout.createSubtitleView();
        }
        TitleTextView oldSubtitle = (TitleTextView) titleLayout.subtitleView;
        TitleTextView newSubtitle = (TitleTextView) titleLayout.nextSubtitleView;
        titleLayout.subtitleView = newSubtitle;
        titleLayout.nextSubtitleView = oldSubtitle;
        newSubtitle.animate().cancel();
        newSubtitle.setText(subtitle, false);
        newSubtitle.setVisibility(VISIBLE);
        newSubtitle.setAlpha(0f);
        newSubtitle.setTranslationY(AndroidUtilities.dp(6));
        newSubtitle.animate().alpha(1f).translationY(0).setDuration(380L)
                .setInterpolator(Interpolators.EASE_OUT).start();
        oldSubtitle.animate().cancel();
        oldSubtitle.animate().alpha(0f).translationY(-AndroidUtilities.dp(6)).setDuration(380L)
                .setInterpolator(Interpolators.EASE_OUT)
                .withEndAction(new HideViewAction(oldSubtitle, 0)).start();
        titleLayout.requestLayout();
    }

    public float getActionModeFactor() {
        return actionModeAnimator.value;
    }

    public float getSearchFactor() {
        return searchAnimator.value;
    }

    public ActionBarMenuPill getMenu() {
        return menu;
    }

    public void setActionBarMenuOnItemClick(MenuItemClickListener actionBarMenuListener) {
        this.actionBarMenuListener = actionBarMenuListener;
    }

    public MenuItemClickListener getActionBarMenuOnItemClick() {
        return actionBarMenuListener;
    }

    public void setBackButtonContentDescription(CharSequence contentDescription) {
        backButton.setContentDescription(contentDescription);
    }

    public void setBackButtonImage(int resId) {
        // Resource id 0 clears the drawable. mutate gives this button its own drawable state, so
        // tinting it does not change other users of the same resource.
        setBackButtonDrawable(resId != 0 ? getContext().getDrawable(resId).mutate() : null);
    }

    /**
     * When a drawable already exists and animation is allowed, the old drawable is stored as
     * previousDrawable and drawableAnimation runs from 0 to 1 to blend them. Otherwise the
     * drawable is swapped instantly. Layout is redone only when going from no drawable to one,
     * since that changes the title inset and the search pill left (6dp to 58dp).
     */
    public void setBackButtonImageAnimated(int resId) {
        Drawable next = getContext().getDrawable(resId).mutate();
        Drawable current = (Drawable) backButton.backDrawable;
        boolean hadDrawable = current != null;
        ValueAnimation animator = (ValueAnimation) backButton.drawableAnimation;
        if (current != null && ((ActionBarSearchLayout) backButton.actionBar).canAnimate()) {
            Drawable from = (Drawable) backButton.backDrawable;
            backButton.setBackButtonDrawable(next);
            backButton.previousDrawable = from;
            animator.setValue(0f);
            animator.animateTo(1f);
        } else {
            backButton.setBackButtonDrawable(next);
        }
        if (!hadDrawable) {
            updatePositions();
            requestLayout();
        }
    }

    public void setBackButtonDrawable(Drawable drawable) {
        backButton.setBackButtonDrawable(drawable);
        updatePositions();
        requestLayout();
    }

    public final void hideActionMode() {
        // Does nothing when action mode was never created or is already hidden. A global
        // actionModeStateChanged notification is posted after the animation starts.
        if (actionMode == null || !actionModeActive) return;
        actionModeActive = false;
        actionMode.hideSubMenus();
        actionModeAnimator.setActive(false, canAnimate());
        updatePositions();
        backButton.setBackButtonAnimateEditing(false, canAnimate());
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.actionModeStateChanged);
    }

    public final boolean isActionModeShowed() {
        return actionMode != null && actionModeActive;
    }

    /**
     * Created on first use and inserted just below the back button in drawing order; later calls
     * return the same pill.
     */
    public final ActionBarMenuPill ensureMenu() {
        if (menu == null) {
            menu = new ActionBarMenuPill(getContext(), this, false);
            addView(menu, indexOfChild(backButton), LayoutHelper.createFrame(-2, -2, Gravity.RIGHT | Gravity.TOP));
            updatePositions();
        }
        return menu;
    }

    /**
     * The text is used only when the button is first created. Later calls return the existing
     * button unchanged, whatever text is passed.
     */
    public final ActionBarDoneButton createDoneButton(String text) {
        if (doneButton == null) {
            doneButton = new ActionBarDoneButton(getContext(), this, text);
            addView(doneButton, indexOfChild(backButton),
                    LayoutHelper.createFrame(-2, 46, Gravity.RIGHT | Gravity.TOP));
            updatePositions();
        }
        return doneButton;
    }

    public ActionBarDoneButton getDoneButton() {
        return doneButton;
    }

    /**
     * Horizontal space the done button takes from the right edge: its width plus a 12dp gap, times
     * a visibility factor. The target form uses the final factor and returns 0 when the button is
     * GONE. The current form also fades out with search and action mode. Example: 80px width, 12dp
     * = 36px, and factor 0.5 give 58px.
     */
    public final float getMenuWidth(boolean target) {
        if (doneButton == null || doneButton.getVisibility() == GONE && target) {
            return 0;
        }
        float factor;
        if (target) {
            factor = doneButton.getTargetVisibleFactor();
        } else {
            factor = doneButton.getVisibleFactor()
                    * (1f - getSearchFactor()) * (1f - getActionModeFactor());
        }
        return (doneButton.getButtonWidth() + AndroidUtilities.dp(12)) * factor;
    }

    public final ActionBarMenuPill ensureActionMode() {
        // The pill and its title are created together, and both are inserted below the back
        // button. The title starts with the current actionModeTitleColor, and updatePositions then
        // sets their initial alpha from the action-mode factor.
        if (actionMode == null) {
            actionMode = new ActionBarMenuPill(getContext(), this, true);
            addView(actionMode, indexOfChild(backButton), LayoutHelper.createFrame(-2, -2, Gravity.TOP | Gravity.RIGHT));
            actionModeTitle = new FadingTextView(getContext(), true, true, true);
            actionModeTitle.setTextSize(AndroidUtilities.dp(18));
            actionModeTitle.setTypeface(AndroidUtilities.getBoldTypeface());
            actionModeTitle.setTextColor(actionModeTitleColor);
            actionModeTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            actionModeTitle.setEllipsizeByGradient(true);
            actionModeTitle.setAnimationProperties(0.6f, 320L, Interpolators.EASE_OUT);
            addView(actionModeTitle, indexOfChild(backButton), LayoutHelper.createFrame(-1, -2, Gravity.LEFT | Gravity.TOP));
            updatePositions();
        }
        return actionMode;
    }

    public final void ensureSearchField() {
        // Runs only once, keyed on searchContainer. The container starts INVISIBLE until
        // updatePositions fades it in with the search factor.
        if (searchContainer != null) return;
        Context context = getContext();
        searchContainer = new FrameLayout(context);
        searchContainer.setVisibility(INVISIBLE);
        addView(searchContainer, indexOfChild(backButton), LayoutHelper.createFrame(-1,
                46, Gravity.LEFT | Gravity.TOP));

        LinearLayout searchRow = new LinearLayout(context);
        searchRow.setOrientation(LinearLayout.HORIZONTAL);
        // The 42dp right margin leaves room for the clear button, which sits at the container's
        // right edge outside the row.
        searchContainer.addView(searchRow, LayoutHelper.createFrameMargins(-1,
                -1, Gravity.LEFT | Gravity.TOP, 18, 0, 42, 0));

        searchCaption = new TextView(context);
        searchCaption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        searchCaption.setSingleLine(true);
        searchCaption.setEllipsize(TextUtils.TruncateAt.END);
        searchCaption.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        searchCaption.setPadding(0, 0, AndroidUtilities.dp(4), 0);
        searchCaption.setVisibility(GONE);
        searchRow.addView(searchCaption, LayoutHelper.createLinear(-2, -1));

        searchField = new SearchEditText(4, context, this);
        searchField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        searchField.setSingleLine(true);
        searchField.setBackground(null);
        searchField.setPadding(0, 0, 0, 0);
        searchField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        searchField.setInputType(searchField.getInputType()
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        searchField.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN
                | EditorInfo.IME_ACTION_SEARCH);
        searchField.setTextIsSelectable(false);
        searchField.setCursorSize(AndroidUtilities.dp(20));
        searchField.setCursorWidth(1.5f);
        // Applies a hint that setSearchFieldHint stored before the field existed.
        if (searchHint != null) {
            searchField.setHint(searchHint);
        }
        searchField.setOnEditorActionListener(new SearchEditorActionListener(this, 4));
        searchField.addTextChangedListener(new MultiTextWatcher(this, 14));
        searchRow.addView(searchField, LayoutHelper.createLinearWeighted(1f, 0, -1));

        clearButton = new ImageView(context);
        clearButton.setScaleType(ImageView.ScaleType.CENTER);
        clearButton.setImageResource(app.pelnerio.android.R.drawable.ic_close_white);
        clearButton.setContentDescription(LocaleController.getString(app.pelnerio.android.R.string.Clear, null));
        clearButton.setOnClickListener(new ActionBarClickListener(this, 1));
        searchContainer.addView(clearButton, LayoutHelper.createFrameMargins(42, 42, Gravity.RIGHT | Gravity.CENTER_VERTICAL,
                0, 0, 2, 0));
        // The last call replays the current clear-button animator value, so the new button starts
        // with matching alpha, scale and visibility.
        updateSearchColors();
        updateClearButton();
        onMediaUpdate(2, searchFieldAnimator.value, 0f, null);
    }

    @Override
    public void onMediaUpdate(int animatorIndex, float value, float velocity, ValueAnimation caller) {
        if (animatorIndex == 2) {
            if (clearButton != null) {
                clearButton.setAlpha(value);
                // Scale runs from 0.5 to 1 with the value. For example, 0.4 gives alpha 0.4 and
                // scale 0.7, and at exactly 0 the button becomes INVISIBLE.
                clearButton.setScaleX(0.5f + value * 0.5f);
                clearButton.setScaleY(0.5f + value * 0.5f);
                clearButton.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
            }
        } else {
            updatePositions();
        }
    }

    /**
     * Requires the search views to exist. Text, caption and cursor share the action bar title
     * color, and the clear icon is tinted with SRC_IN so only its shape takes the color.
     */
    public final void updateSearchColors() {
        int text = Theme.getColor(Theme.key_actionBarTitle, menuResourcesProvider);
        searchField.setTextColor(text);
        searchCaption.setTextColor(text);
        searchField.setHintTextColor(Theme.getColor(Theme.key_actionBarSearchHint, menuResourcesProvider));
        searchField.setCursorColor(text);
        searchField.setHighlightColor(Theme.getColor(Theme.key_textSelectionHighlight, menuResourcesProvider));
        searchField.setHandlesColor(Theme.getColor(Theme.key_textSelectionHandles, menuResourcesProvider));
        PorterDuffColorFilter filter = new PorterDuffColorFilter(
                Theme.getColor(Theme.key_actionBarClearIcon, menuResourcesProvider), PorterDuff.Mode.SRC_IN);
        clearButton.setColorFilter(filter);
        clearButton.setBackground(Theme.createSelectorDrawable(buttonTintColor, 1, -1));
    }

    /**
     * Fills {@code out} with the menu pill bounds, morphing into the search field while searching,
     * and returns the pill's visibility factor.
     */
    public final float computeSearchPillRect(RectF out) {
        float gap = AndroidUtilities.dp(6);
        float radius = AndroidUtilities.dp(23);
        float top = getRowTop();
        float cy = top + ActionBarDimens.getCurrentActionBarHeight() / 2f;
        float searchFactor = getSearchFactor();
        float actionFactor = getActionModeFactor();

        // A hidden or missing menu counts as width 0, so the pill follows the action-mode pill
        // alone.
        float menuWidth = menu != null && menu.getVisibility() != GONE
                ? menu.getPillWidth() : 0f;
        float actionWidth = actionMode != null ? actionMode.getPillWidth() : 0f;
        float pillWidth;
        float widthFactor;
        // With only the action pill, the pill grows in as action mode appears. With only the menu,
        // it fades as action mode appears. With both, the width blends from menu to action width
        // and stays fully sized.
        if (menuWidth <= 0f) {
            pillWidth = actionWidth;
            widthFactor = actionFactor;
        } else if (actionWidth <= 0f) {
            pillWidth = menuWidth;
            widthFactor = 1f - actionFactor;
        } else {
            pillWidth = AndroidUtilities.lerp(menuWidth, actionWidth, actionFactor);
            widthFactor = 1f;
        }
        // How far the pill has become the search field; an active action mode holds it back toward
        // 0.
        float pillFactor = searchFactor * (1f - actionFactor);
        // The width compared with a 46dp circle; pills narrower than a circle shrink
        // proportionally.
        float pillWidthFactor = pillWidth / (radius * 2f);
        float factor = Math.min(1f, pillWidthFactor);
        // Drops a further 20% as widthFactor falls to 0. Example: a circle-wide pill with
        // widthFactor 0.5 gives 1 × lerp(0.8, 1, 0.5) = 0.9, so the pill is drawn at 90% around
        // its center.
        float collapsedFactor = factor * AndroidUtilities.lerp(0.8f, 1f, widthFactor);
        // The right edge stops short of the done button's current width, so the pill sits to its
        // left.
        float fullRight = getWidth() - gap - getMenuWidth(false);
        // The container is never narrower than a full circle, even when the pill width is smaller.
        float containerLeft = fullRight - Math.max(pillWidth, radius * 2f);

        float left = containerLeft;
        float right = fullRight;
        float pillTop = cy - radius;
        float pillBottom = cy + radius;
        // When shrunk, the height scales by collapsedFactor around cy and the half width comes
        // from Arith.scaledHalfSpan, both kept centered on the original span.
        if (collapsedFactor < 1f) {
            float center = (left + right) / 2f;
            float half = Arith.scaledHalfSpan(1f, collapsedFactor, radius, (right - left) / 2f);
            left = center - half;
            right = center + half;
            pillTop = cy - radius * collapsedFactor;
            pillBottom = cy + radius * collapsedFactor;
        }
        // The search target runs from getSearchPillLeft to 6dp short of the right edge, and
        // ignores the done button, which fades out during search.
        float actionTargetLeft = getSearchPillLeft();
        float targetRight = getWidth() - gap;
        float finalLeft = AndroidUtilities.lerp(left, actionTargetLeft, pillFactor);
        float finalTop = AndroidUtilities.lerp(pillTop, cy - radius, pillFactor);
        float finalRight = AndroidUtilities.lerp(right, targetRight, pillFactor);
        float finalBottom = AndroidUtilities.lerp(pillBottom, cy + radius, pillFactor);
        out.set(finalLeft, finalTop, finalRight, finalBottom);

        // The returned alpha rises to 1 as search opens, so the search pill is fully visible even
        // when there is no menu.
        return AndroidUtilities.lerp(Math.min(1f, pillWidthFactor) * widthFactor, 1f, pillFactor);
    }

    @Override
    public final void onScrollProgress(float progress, int visibilityDirection) {
    }

    public final void showActionMode() {
        // Needs ensureActionMode first; with no pill this returns silently. An open search keeps
        // its flag, and only the keyboard is hidden, while the search factor is suppressed
        // visually through the action factor.
        if (actionMode == null || actionModeActive) return;
        actionModeActive = true;
        if (menu != null) {
            menu.hideSubMenus();
        }
        if (searchField != null && searchActive) {
            AndroidUtilities.hideKeyboard(searchField);
        }
        actionModeAnimator.setActive(true, canAnimate());
        updatePositions();
        backButton.setBackButtonAnimateEditing(true, canAnimate());
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.actionModeStateChanged);
    }

    public final void updatePositions() {
        float s = getSearchFactor();
        float a = getActionModeFactor();
        // normal is the share of the plain state. Example: s=0.5 and a=0 give normal 0.5, titles
        // at half alpha, and title scale lerp(1, 0.94, 0.5) = 0.97.
        float normal = (1f - s) * (1f - a);
        float alpha = titlesAlpha * normal;

        float titleScale = AndroidUtilities.lerp(1f, 0.94f, Math.max(s, a));
        setViewAlphaAndVisibility(titleLayout, alpha);
        titleLayout.setScaleX(titleScale);
        titleLayout.setScaleY(titleScale);

        if (doneButton != null) {
            float doneAlpha = normal * doneButton.getVisibleFactor();
            setViewAlphaAndVisibility(doneButton, doneAlpha);
            // A GLASS-style button scales from 0.6 with its own alpha, so it tracks its glass
            // background. Other styles scale from 0.8 with normal only.
            float donenScale = doneButton.style == DoneButtonStyle.GLASS
                    ? AndroidUtilities.lerp(0.6f, 1f, doneAlpha)
                    : AndroidUtilities.lerp(0.8f, 1f, normal);
            doneButton.setScaleX(donenScale);
            doneButton.setScaleY(donenScale);
        }

        if (menu != null) {
            // Shifts the menu left by the done button's current width, so both sit side by side as
            // the button appears.
            menu.setTranslationX(-getMenuWidth(false));
            if (menu.getVisibility() != GONE) {
                setViewAlphaAndVisibility(menu, normal);
            }
            float scale = AndroidUtilities.lerp(0.7f, 1f, normal);
            // The pivot sits 19dp in from the right edge, so the pill shrinks toward its rightmost
            // icon.
            menu.setPivotX(menu.getWidth() - AndroidUtilities.dp(19));
            menu.setPivotY(menu.getHeight() / 2f);
            menu.setScaleX(scale);
            menu.setScaleY(scale);
        }

        // Children added by callers fade with the plain state; GONE ones are left untouched so
        // they stay out of layout.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (!isCustomChild(child) && child.getVisibility() != GONE) {
                setViewAlphaAndVisibility(child, normal);
            }
        }

        if (actionMode != null) {
            setViewAlphaAndVisibility(actionMode, a);
            float scale = AndroidUtilities.lerp(0.7f, 1f, a);
            actionMode.setPivotX(actionMode.getWidth() - AndroidUtilities.dp(19));
            actionMode.setPivotY(actionMode.getHeight() / 2f);
            actionMode.setScaleX(scale);
            actionMode.setScaleY(scale);
        }
        if (actionModeTitle != null) {
            setViewAlphaAndVisibility(actionModeTitle, a);
            actionModeTitle.setTranslationX(-AndroidUtilities.dp(16) * (1f - a));
        }
        if (actionModeSubtitle != null) {
            setViewAlphaAndVisibility(actionModeSubtitle, a);
            actionModeSubtitle.setTranslationX(-AndroidUtilities.dp(16) * (1f - a));
        }

        if (searchContainer != null) {
            setViewAlphaAndVisibility(searchContainer, s * (1f - a));
            computeSearchPillRect(pillRect);
            // Moves the field content right to where the morphing pill currently starts, and
            // clamps at 0 so it never slides left of its resting margin.
            searchContainer.setTranslationX(Math.max(0f, pillRect.left - getSearchPillLeft()));
        }
        boolean hasBackButton = (Drawable) backButton.backDrawable != null;
        // With a back drawable the button is always fully shown. Without one it only appears with
        // action mode, scaling from 0.6 as it fades in.
        if (hasBackButton) {
            backButton.setVisibility(VISIBLE);
            backButton.setAlpha(1f);
            backButton.setScaleX(1f);
            backButton.setScaleY(1f);
        } else {
            backButton.setVisibility(a > 0 ? VISIBLE : GONE);
            backButton.setAlpha(a);
            backButton.setScaleX(AndroidUtilities.lerp(0.6f, 1f, a));
            backButton.setScaleY(AndroidUtilities.lerp(0.6f, 1f, a));
        }
        backButton.invalidate();
        invalidate();
    }

    @Override
    public final void updateColors() {
        updateThemeColors();
        titleLayout.updateColors();
        backButton.updateColors();
        if (menu != null) {
            menu.updateColors();
        }
        if (actionMode != null) {
            actionMode.updateColors();
        }
        if (actionModeTitle != null) {
            actionModeTitle.setTextColor(actionModeTitleColor);
        }
        if (doneButton != null) {
            doneButton.updateColors();
        }
        if (actionModeSubtitle != null) {
            actionModeSubtitle.setTextColor(subtitleColor);
        }
        if (searchField != null) {
            updateSearchColors();
        }
        if (glassBackground != null) {
            glassBackground.updateColors();
        }
        if (glassPill != null) {
            glassPill.updateColors();
        }
        if (glassDoneButton != null) {
            glassDoneButton.updateColors();
        }
        invalidate();
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args) {
        // Only colorsChanged is handled, which is the one id registered in onAttachedToWindow.
        if (id == NotificationCenter.colorsChanged) {
            updateColors();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Also updates the back button, menu and done button so they stop taking clicks together
        // with the bar.
        super.setEnabled(enabled);
        backButton.setEnabled(enabled);
        if (menu != null) {
            menu.setEnabled(enabled);
        }
        if (doneButton != null) {
            doneButton.setEnabled(enabled);
        }
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // While a menu opened from the menu pill is showing, the pill view is not drawn here.
        if (child == menu && openMenuView != null && openMenuView.getParent() == menu) {
            return false;
        }
        // During the search transition the field is clipped to the morphing pill rect, so it shows
        // only inside the pill; at full search no clip is applied.
        if (child == searchContainer && getSearchFactor() < 1f) {
            computeSearchPillRect(pillRect);
            canvas.save();
            canvas.clipRect(pillRect);
            boolean result = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
            return result;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Records that a draw pass happened while attached, which is what canAnimate waits for.
        attachedForAnimation = attached;
        int pad = AndroidUtilities.dp(6);
        // The glass sits behind the back button, padded 6dp on each side. It follows the button's
        // current scale and takes its alpha as 0..255.
        if (glassBackground != null && backButton.getVisibility() == VISIBLE && backButton.getAlpha() > 0) {
            float cx = backButton.getX() + backButton.getWidth() / 2f;
            float cy = backButton.getY() + backButton.getHeight() / 2f;
            float hw = backButton.getWidth() / 2f * backButton.getScaleX();
            float hh = backButton.getHeight() / 2f * backButton.getScaleY();
            glassBackground.setBounds((int) (cx - hw) - pad, (int) (cy - hh) - pad,
                    (int) (cx + hw) + pad, (int) (cy + hh) + pad);
            glassBackground.setAlpha((int) (backButton.getAlpha() * 255));
            glassBackground.draw(canvas);
        }
        // Done-button glass is drawn only for the GLASS style, with the same padding and scale
        // rule as the back button.
        if (glassDoneButton != null && doneButton != null
                && doneButton.style == DoneButtonStyle.GLASS
                && doneButton.getVisibility() == VISIBLE
                && doneButton.getAlpha() > 0) {
            float cx = doneButton.getX() + doneButton.getWidth() / 2f;
            float cy = doneButton.getY() + doneButton.getHeight() / 2f;
            float hw = doneButton.getWidth() / 2f * doneButton.getScaleX();
            float hh = doneButton.getHeight() / 2f * doneButton.getScaleY();
            glassDoneButton.setBounds((int) (cx - hw) - pad, (int) (cy - hh) - pad,
                    (int) (cx + hw) + pad, (int) (cy + hh) + pad);
            glassDoneButton.setAlpha((int) (doneButton.getAlpha() * 255));
            glassDoneButton.draw(canvas);
        }

        if (glassPill != null) {
            // The alpha comes from computeSearchPillRect. The pill is skipped when invisible,
            // empty, or merged into an open menu, and its radius is half its height, so it stays a
            // capsule.
            float pillAlpha = computeSearchPillRect(pillRect);
            boolean merged = openMenuView != null && openMenuView.getParent() == menu;
            if (pillAlpha > 0 && pillRect.width() > 0 && !merged) {
                float radius = pillRect.height() / 2f;
                if (Math.abs(radius - pillRadius) > 0.5f) {
                    pillRadius = radius;
                    glassPill.setCornerRadius(radius);
                }
                glassPill.setBounds((int) pillRect.left - pad, (int) pillRect.top - pad,
                        (int) pillRect.right + pad, (int) pillRect.bottom + pad);
                glassPill.setAlpha((int) (pillAlpha * 255));
                glassPill.draw(canvas);
            }
        }
        // Children are drawn after the glass, so they appear on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed unless forceSkipTouches is set, so touches do not reach views
        // underneath the bar.
        super.onTouchEvent(event);
        return !forceSkipTouches;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // This registration is paired with removeObserver in onDetachedFromWindow, which prevents
        // duplicate observers across reattachment.
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.colorsChanged);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        attachedForAnimation = false;
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.colorsChanged);
    }

    @Override
    public final void onMeasure(int childWidthMeasureSpec, int childHeightMeasureSpec) {
        int width = View.MeasureSpec.getSize(childWidthMeasureSpec);
        int top = getRowTop();
        int actionBarHeight = ActionBarDimens.getCurrentActionBarHeight();
        // The height is the row plus the status-bar inset and extraHeight, and it is forced with
        // EXACTLY below.
        int height = actionBarHeight + top + extraHeight;
        boolean back = (Drawable) backButton.backDrawable != null;
        // Centers the 46dp buttons vertically in the row. Example: a 56dp row gives top + 5dp.
        int topMargin = top + (actionBarHeight - AndroidUtilities.dp(46)) / 2;
        setViewMargins(backButton, AndroidUtilities.dp(6), topMargin, 0);

        float menuPillWidth = 0f;
        if (menu != null && menu.getVisibility() != GONE) {
            menuPillWidth = menu.getTargetPillWidth();
        }
        float doneWidth = getMenuWidth(true);
        // The title inset is the larger of the left need (64dp with back, 18dp without) and the
        // right need (18dp plus the target menu and done widths). Example: no back, 100px menu,
        // and 18dp = 54px give max(54, 154) = 154.
        int leftMargin = back ? AndroidUtilities.dp(64) : AndroidUtilities.dp(18);
        int rightMinimal = menuPillWidth > 0f || doneWidth > 0f
                ? AndroidUtilities.dp(18) + (int) (menuPillWidth + doneWidth) : 0;
        int titleLeftMargin = Math.max(leftMargin, rightMinimal);
        // Relayout of the title row is requested only when the inset actually changes.
        if (titleLayout.sideInset != titleLeftMargin) {
            titleLayout.sideInset = titleLeftMargin;
            titleLayout.requestLayout();
        }

        setViewMargins(titleLayout, 0, top, 0);
        titleLayout.getLayoutParams().height = actionBarHeight;
        if (menu != null) {
            setViewMargins(menu, 0, top, AndroidUtilities.dp(10));
            menu.getLayoutParams().height = actionBarHeight;
        }
        if (actionMode != null) {
            setViewMargins(actionMode, 0, top, AndroidUtilities.dp(10));
            actionMode.getLayoutParams().height = actionBarHeight;
        }
        if (actionModeTitle != null) {
            float actionModeWidth = actionMode != null ? actionMode.getTargetPillWidth() : 0f;
            int right = AndroidUtilities.dp(18) + (int) actionModeWidth;
            // When actionModeSubtitle has a tag, the title and subtitle are stacked: the title is
            // 22dp tall and ends at the row middle, and the subtitle starts 1dp below the middle
            // and is 18dp tall.
            if (actionModeSubtitle != null && actionModeSubtitle.getTag() != null) {
                setViewMargins(actionModeTitle, AndroidUtilities.dp(66),
                        top + actionBarHeight / 2 - AndroidUtilities.dp(22), right);
                actionModeTitle.getLayoutParams().height = AndroidUtilities.dp(22);
                setViewMargins(actionModeSubtitle, AndroidUtilities.dp(66),
                        top + actionBarHeight / 2 + AndroidUtilities.dp(1), right);
                actionModeSubtitle.getLayoutParams().height = AndroidUtilities.dp(18);
            } else {
                setViewMargins(actionModeTitle, AndroidUtilities.dp(66), top, right);
                actionModeTitle.getLayoutParams().height = actionBarHeight;
            }
        }
        if (searchContainer != null) {
            // The search container rests at the pill's final left edge; updatePositions adds the
            // translation used during the morph.
            setViewMargins(searchContainer, (int) getSearchPillLeft(),
                    topMargin, AndroidUtilities.dp(6));
        }
        if (doneButton != null) {
            setViewMargins(doneButton, 0, topMargin, AndroidUtilities.dp(6));
        }
        // The margins set above are applied by the FrameLayout measure and layout in this same
        // pass.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // After the normal FrameLayout layout, visible children that are not built-in are
        // re-placed. They go horizontally by gravity and are centered vertically in the row.
        // Built-in views keep the margins set in onMeasure.
        super.onLayout(changed, left, top, right, bottom);
        int rowTop = getRowTop();
        int actionBarHeight = ActionBarDimens.getCurrentActionBarHeight();
        int parentRight = right - left;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (isCustomChild(child) || child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int gravity = lp.gravity;
            // & 7 keeps only the horizontal gravity bits after resolving start/end for the layout
            // direction.
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & 7;
            int childLeft;
            switch (horizontal) {
                case Gravity.CENTER_HORIZONTAL:
                    childLeft = (parentRight - width) / 2 + lp.leftMargin - lp.rightMargin;
                    break;
                case Gravity.RIGHT:
                    childLeft = parentRight - width - lp.rightMargin;
                    break;
                case Gravity.LEFT:
                default:
                    childLeft = lp.leftMargin;
                    break;
            }
            // Other children are centered vertically inside the action bar row.
            int childTop = Arith.centeredOffset(actionBarHeight, height, 2, rowTop)
                    + lp.topMargin - lp.bottomMargin;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }

    public final boolean isCustomChild(View view) {
        // Fields that are still null never match a real child, so views not yet created are simply
        // not counted.
        return view == backButton
                || view == titleLayout
                || view == menu
                || view == actionMode
                || view == actionModeTitle
                || view == actionModeSubtitle
                || view == searchContainer
                || view == doneButton;
    }

    public final boolean canAnimate() {
        // True only while attached and after a draw since attaching; see attachedForAnimation.
        return attachedForAnimation && attached;
    }

    public final void updateThemeColors() {
        if (!titleColorSet) {
            titleColor = Theme.getColor(Theme.key_actionBarTitle, menuResourcesProvider);
        }
        if (!subtitleColorSet) {
            subtitleColor = Theme.getColor(Theme.key_actionBarSubtitle, menuResourcesProvider);
        }
        if (!searchColorSet) {
            searchTextColor = Theme.getColor(Theme.key_actionBarTitle, menuResourcesProvider);
        }
        // The action-mode title color, button tint and ripple color are always refreshed from the
        // theme, because they have no override flags.
        actionModeTitleColor = Theme.getColor(Theme.key_actionBarTitle, menuResourcesProvider);
        buttonTintColor = Theme.getColor(Theme.key_actionBarButton, menuResourcesProvider);
        rippleColor = Theme.getColor(Theme.key_actionBarButton, menuResourcesProvider);
    }

    public final void setSelectedCount(int count, boolean animated) {
        // The number is formatted with a space as the separator. The text animates only when
        // requested, allowed, and while action mode is already active, so a count set before
        // showing just appears.
        String text = LocaleController.formatNumber(count, ' ');
        ensureActionMode();
        actionModeTitle.setText(text, animated && canAnimate() && actionModeActive, true);
    }

    public static void setViewAlphaAndVisibility(View view, float alpha) {
        view.setAlpha(alpha);
        // INVISIBLE rather than GONE at alpha 0 keeps the view's layout space, so positions do not
        // jump as transitions finish.
        view.setVisibility(alpha > 0 ? VISIBLE : INVISIBLE);
    }

    public static void setViewMargins(View view, int left, int top, int right) {
        // Bottom margins are left as they are, and no relayout is requested; onMeasure calls this
        // just before super.onMeasure.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = right;
    }

    public int getExtraHeight() {
        return extraHeight;
    }

    public void setExtraHeight(int extraHeight) {
        // Unchanged values skip the relayout.
        if (this.extraHeight == extraHeight) return;
        this.extraHeight = extraHeight;
        requestLayout();
    }

    public void setSubtitleColor(int color) {
        // Locks the color against theme refreshes; only the title row is recolored here.
        subtitleColorSet = true;
        subtitleColor = color;
        titleLayout.updateColors();
    }

    public void setTitleColor(int color) {
        titleColorSet = true;
        titleColor = color;
        titleLayout.updateColors();
    }

    public void setOccupyStatusBar(boolean occupyStatusBar) {
        if (this.occupyStatusBar == occupyStatusBar) return;
        this.occupyStatusBar = occupyStatusBar;
        requestLayout();
    }

    public void setForceSkipTouches(boolean forceSkipTouches) {
        this.forceSkipTouches = forceSkipTouches;
    }

    public void setTitlesAlpha(float alpha) {
        // Applies at once through updatePositions, combined with the mode fade.
        if (titlesAlpha == alpha) return;
        titlesAlpha = alpha;
        updatePositions();
    }

    public float getTitlesAlpha() {
        return titlesAlpha;
    }

    public boolean getOccupyStatusBar() {
        return occupyStatusBar;
    }

    private SearchListener getSearchListener() {
        // Null when there is no search item, and every caller treats that as no veto.
        return searchItem != null ? searchItem.getSearchListener() : null;
    }

    /**
     * Builds three separate glass drawables, for the back button, the pill and the done button,
     * each with a 23dp radius and the same color provider. They replace any earlier set.
     * pillRadius is reset to match, so dispatchDraw updates it only when the pill height changes.
     */
    public final void createGlassDrawables() {
        GlassFactory factory = glassFactory != null ? glassFactory : defaultGlassFactory;
        if (factory == null) return;
        ThemeStyle provider = glassColorOverride != null ? glassColorOverride : glassColorProvider;

        GlassDrawable bg = factory.createGlass(this, null, false);
        bg.setColorProvider(provider);
        MathUtils.setRoundRadius(bg, AndroidUtilities.dp(23), 6f);
        glassBackground = bg;

        GlassDrawable pill = factory.createGlass(this, null, false);
        pill.setColorProvider(provider);
        MathUtils.setRoundRadius(pill, AndroidUtilities.dp(23), 6f);
        glassPill = pill;

        GlassDrawable donenBack = factory.createGlass(this, null, false);
        donenBack.setColorProvider(provider);
        MathUtils.setRoundRadius(donenBack, AndroidUtilities.dp(23), 6f);
        glassDoneButton = donenBack;
        pillRadius = AndroidUtilities.dp(23);
        invalidate();
    }
}
