/*
 * Builds and drives the wallet screen for one account. The screen is a list whose items are an
 * action-row header, an empty slot for the card, two action buttons, and then either intro feature
 * cells or a paged area of transactions and NFTs. The card lives in its own layer above the list.
 * On each pass, updateCard reads where the slot has scrolled, then moves, scales and fades the
 * card; once the card starts leaving, it moves the balance text into an overlay on the action bar,
 * where updateBalanceMatrix bends it toward the title with a four-corner perspective matrix.
 * WalletController supplies the balance, transactions, rates and pending transfers, and
 * notifications re-run updateBalance, updateActions and updateLists. Static helpers build the
 * standalone sheets for a transaction, receiving, an NFT and the about screen. createView must run
 * before the update methods, which use the views it creates.
 */
package org.telegram.ui.Wallet;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import app.pelnerio.android.R;
import browser.Browser;
import bubbles.BubbleTextView;
import camera.QrFilter;
import colors.ColorMath;
import app.qrscan.QrScanOverlay;
import details.BuyClickListener;
import details.TransactionBinder;
import dispatch.ResponseExecutor;
import helpers.TextStyler;
import helpers.WalletLoadTask;
import layout.LayoutHelper;
import layouts.PressEffects;
import org.dorveno.auth.LayoutMath;
import org.dorveno.auth.Views;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.CommentUpdater;
import org.telegram.messenger.CurrencyConfig;
import org.telegram.messenger.Emoji;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.ImageLocation;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationDelegate;
import org.telegram.messenger.SendConfirmation;
import org.telegram.messenger.SheetFactory;
import org.telegram.messenger.TransactionListener;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.video.SendButtonClickListener;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.ActionBarMenuItem;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AnimationEndListener;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.BubbleBackground;
import org.telegram.ui.ActionBar.ColorSpec;
import org.telegram.ui.ActionBar.FloatUtils;
import org.telegram.ui.ActionBar.MenuGapView;
import org.telegram.ui.ActionBar.MenuSubItem;
import org.telegram.ui.ActionBar.ResourcesProvider;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeBinder;
import org.telegram.ui.Cells.SelectorDrawable;
import org.telegram.ui.Cells.TransactionAction;
import org.telegram.ui.Components.BalanceTextView;
import org.telegram.ui.Components.CollapsibleLayout;
import org.telegram.ui.Components.ColoredImageSpan;
import org.telegram.ui.Components.CubicBezierInterpolator;
import org.telegram.ui.Components.FlickerLoadingView;
import org.telegram.ui.Components.HeaderContainer;
import org.telegram.ui.Components.HoldRelease;
import org.telegram.ui.Components.ItemOptions;
import org.telegram.ui.Components.LinksTextView;
import org.telegram.ui.Components.ListScrollListener;
import org.telegram.ui.Components.LoadingSpan;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.RoundImageView;
import org.telegram.ui.Components.TableView;
import org.telegram.ui.Components.TextStyle;
import org.telegram.ui.Components.TextStyleSpan;
import org.telegram.ui.Components.ThemeColorSpan;
import org.telegram.ui.Components.TiltRunnable;
import org.telegram.ui.Components.UItem;
import org.telegram.ui.Components.UniversalAdapter;
import org.telegram.ui.Components.UniversalFragment;
import org.telegram.ui.Components.UniversalRecyclerView;
import org.telegram.ui.Components.ViewPagerFixed;
import org.telegram.ui.Components.ViewPagerTabs;
import org.telegram.ui.ButtonsLayout;
import org.telegram.ui.CardOverlayLayout;
import org.telegram.ui.CommentHintRunnable;
import org.telegram.ui.FragmentAnimatorListener;
import org.telegram.ui.FragmentContainer;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.OptionsRunnable;
import org.telegram.ui.RunnableClickListener;
import org.telegram.ui.UrlHandler;
import org.telegram.ui.WalletReadyCallback;
import overlay.OverlayHost;
import sheets.BalanceProvider;
import sheets.CommentDecryptListener;
import sheets.GiftSheet;
import app.animation.MultiTypeAdapter;
import sheets.PagesLayout;
import sheets.TransactionMenuListener;
import spans.ClickSpan;
import widgets.CommentHint;
import widget.LoadingButton;
import widgets.ResolveCallback;
import widgets.TabsPager;

public final class WalletFragment extends UniversalFragment implements NotificationDelegate {
    /**
     * Shared by every instance and filled lazily by getMonoTypeface; it stays null until the first
     * call and is never replaced afterwards.
     */
    public static Typeface monoTypeface;
    public ButtonsLayout buttonsLayout;
    public float buttonsProgress;
    public LoadingButton leftButton;
    public LoadingButton rightButton;
    public View anchorView;
    public TransactionsList transactionsList;
    public CardOverlayLayout cardOverlay;
    public NftLoader nftLoader;
    /**
     * True while balanceLayout sits in cardOverlay instead of inside the card. updateCard flips it
     * only when the card's collapse progress crosses zero, so the view is moved once per crossing,
     * not on every frame.
     */
    public boolean balanceMoved;
    public boolean openNftTab;
    /**
     * Animated value of the floating-card animation, running between 0 and collapseTarget.
     * updateCard reads it on every frame to place the card below the action bar.
     */
    public float collapseProgress;
    /**
     * Either 0 or 1. It is set by animateCollapse and forced back to 0 by updateCard once the
     * floating card has landed back on its slot in the list.
     */
    public float collapseTarget;
    /**
     * At most one animator runs at a time: animateCollapse cancels the previous one before it
     * starts a new one, and updateCard clears it when the card lands.
     */
    public ValueAnimator collapseAnimator;
    public ActionBarMenuItem scanItem;
    /**
     * Non-null only while the camera overlay is attached. openScanner refuses to attach a second
     * one, and onPause and onFragmentDestroy dismiss and clear it.
     */
    public QrScanOverlay qrScanner;
    /**
     * Last color applied to both buttons. updateButtonColors compares against it and skips the
     * setColor calls when nothing changed; it starts at 0.
     */
    public int buttonsColor;
    /**
     * Cached one-character "G" carrying the CardGramSpan. updateBalance builds it once and reuses
     * it on every rebuild, so gramSpan keeps pointing at the span that is on screen.
     */
    public SpannableString gramIcon;
    public HeaderContainer actionsContainer;
    /**
     * Set once a password response arrives. Together with hasPassword it decides, in fillItems,
     * whether the protect row is shown.
     */
    public boolean passwordLoaded;
    public ActionsLayout actionsLayout;
    public boolean hasPassword;
    public FrameLayout backupRow;
    public HoldRelease holdRelease;
    public TextView backupText;
    public FrameLayout pendingRow;
    public TextView pendingText;
    public FrameLayout balanceRow;
    public TextView balanceText;
    public LinksTextView termsView;
    public CardSpaceView emptyCardSpace;
    public boolean termsShown;
    public FrameLayout protectContainer;
    public FragmentCardView cardView;
    public FrameLayout protectButton;
    public CardSpaceView cardSpace;
    public boolean hasNfts;
    /**
     * Adapter index of the card slot. fillItems records it as the list size right after adding the
     * actions header, and every findViewByPosition lookup of the card uses it.
     */
    public int cardPosition;
    public ViewPagerTabs tabs;
    public FrameLayout tabsContainer;
    public SearchBar searchBar;
    public NftDragHelper nftDragHelper;
    /**
     * Ranges from 0 (tab strip hidden, zero height) to 1 (full 52dp height); it is only changed
     * through setTabsProgress.
     */
    public float tabsProgress;
    public CardLayer cardLayer;
    public ValueAnimator tabsAnimator;
    public PagesLayout pagesLayout;
    /**
     * Records whether the last fillItems chose intro cells. updateLists compares it with
     * shouldShowIntro to decide whether the whole main list must be rebuilt.
     */
    public boolean showingIntro;
    public TabsPager pager;
    public int unusedValue;
    public ScrollHelper scrollHelper;
    public boolean tiltActive;
    public LinearLayout balanceLayout;
    public BalanceTextView balanceView;
    public BalanceTextView fiatBalanceView;
    public CardGramSpan gramSpan;
    public CurrencySpan currencySpan;
    public FrameLayout titleContainer;
    /**
     * Collapse used for drawing: 0 with the card fully in place, 1 with it fully scrolled out.
     * Scale, alpha, tilt, text colors and the balance morph all read it.
     */
    public float cardCollapse;
    /**
     * Raw fraction of the card slot scrolled above the list's top padding, before the
     * floating-card adjustment; isCardVisible treats values below 0.5 as visible.
     */
    public float scrollProgress;
    public final TiltRunnable tiltRunnable = new TiltRunnable(this, 25);
    public final OverscrollListener overscrollListener = new OverscrollListener(this);
    /**
     * Bounds of balanceLayout inside the card, captured when it is moved into the overlay. It is
     * emptied in createView, and updateBalanceMatrix does nothing while it is empty.
     */
    public final Rect balanceRect = new Rect();
    /**
     * Transform from the card into overlay coordinates, filled by
     * FragmentCardView.computeBalanceMatrix on each updateBalanceMatrix pass.
     */
    public final Matrix cardMatrix = new Matrix();
    /**
     * Transform currently used for the balance in the overlay. It is compared with tempMatrix so
     * the overlay is invalidated only when the transform actually changes.
     */
    public final Matrix balanceMatrix = new Matrix();
    public final Matrix tempMatrix = new Matrix();
    /**
     * Each array holds four x,y corner pairs for setPolyToPoly: the balance rect's own corners,
     * the same corners as placed on the card, and the interpolated destinations.
     */
    public final float[] srcPoints = new float[8];
    public final float[] cardPoints = new float[8];
    public final float[] dstPoints = new float[8];
    /**
     * Reusable buffers for getLocationInWindow, so the per-frame layout code does not allocate.
     */
    public final int[] anchorLocation = new int[2];
    public final int[] overlayLocation = new int[2];
    public final int[] listLocation = new int[2];
    public final int[] rootLocation = new int[2];
    /**
     * Selected page: 0 is the transaction list and 1 the NFT list, matching the pageLists indices
     * that checkLoadTransactions and checkLoadNfts read.
     */
    public int currentTab = 0;
    public String searchQuery = "";
    /**
     * Page lists indexed like currentTab. createView clears both slots before building the pager.
     */
    public final UniversalRecyclerView[] pageLists = new UniversalRecyclerView[2];
    /**
     * Registered with the NftLoader in onFragmentCreate and removed in onFragmentDestroy. Because
     * the same instance is always used, the contains check stops it being added twice.
     */
    public final FragmentRunnable nftsChangedRunnable = new FragmentRunnable(this, 3);
    /**
     * Posted by scrollToCard to end a floating card after a delay. Every path that starts or stops
     * the floating animation cancels it first, so a stale reset cannot fire later.
     */
    public final FragmentRunnable collapseResetRunnable = new FragmentRunnable(this, 4);
    /**
     * Lazily built loading texts: index 0 is for the main balance and index 1 for the fiat line.
     */
    public final CharSequence[] placeholderTexts = new CharSequence[2];
    /**
     * Runnables run after each walletStateUpdated notification; showOptions adds its currency-row
     * updater here.
     */
    public final HashSet balanceListeners = new HashSet<>();

    // Hosts of Telegram links
    public static boolean isTelegramHost(String host) {
        return host != null && ("t.me".equalsIgnoreCase(host) || "telegram.me".equalsIgnoreCase(host)
                || "telegram.dog".equalsIgnoreCase(host));
    }

    /**
     * ton: and tc: URIs are accepted outright. http and https links count only on a Telegram host
     * with exactly one path segment that is either "sendgrams" or a valid username. So
     * t.me/sendgrams passes, while t.me/a/b fails on the segment count.
     */
    public static boolean isWalletLink(Uri uri) {
        String scheme = uri.getScheme();
        if (!"ton".equalsIgnoreCase(scheme) && !"tc".equalsIgnoreCase(scheme)) {
            if (("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) && isTelegramHost(uri.getHost())) {
                List<String> pathSegments = uri.getPathSegments();
                // getUsername repeats the host check, which has already passed at this point, so
                // only its segment rule matters here.
                if (pathSegments.size() == 1 && ("sendgrams".equalsIgnoreCase(pathSegments.get(0)) || getUsername(uri) != null)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static void showTransaction(Context context, int account, TL_wallet.walletTransaction transaction,
            SendConfirmation confirmation, TransactionListener listener, byte[] commentKey,
            TransactionAction action, ResourcesProvider resourcesProvider) {
        // Returns silently when there is no context; nothing is built.
        if (context == null) {
            return;
        }
        // A Telegram-gift transaction whose NFT is a unique star gift opens the gift sheet and
        // returns. Any other peer, a missing NFT or another gift type falls through to the regular
        // transaction sheet.
        if (transaction.peer instanceof TL_wallet.walletTransactionPeerTelegramGift) {
            TL_wallet.nftItem nft = transaction.nft;
            if (nft != null) {
                TL_stars.StarGift gift = nft.gift;
                if (gift instanceof TL_stars.TL_starGiftUnique) {
                    TL_stars.TL_starGiftUnique unique = (TL_stars.TL_starGiftUnique) gift;
                    GiftSheet giftSheet = new GiftSheet(context, account, 0L, resourcesProvider, null);
                    giftSheet.transaction = transaction;
                    giftSheet.setGift(unique.slug, unique, null);
                    giftSheet.show();
                    return;
                }
            }
        }
        // One-slot arrays let listeners built before the sheet reach it; slot 0 is filled once the
        // TransactionSheet exists.
        WalletBottomSheet[] sheetHolder = new WalletBottomSheet[1];
        View[] viewHolder = new View[1];
        TransactionsList loaded = WalletController.getInstance(account).getTransactions();
        // A copy of the loaded items, so the pager's positions stay fixed even if the controller's
        // list grows while the sheet is open.
        ArrayList list = new ArrayList<>(loaded.items);
        int position = -1;
        // Matches by identity first, then by WalletController.isSameTransaction. position stays -1
        // when the transaction is not among the loaded items.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == transaction
                    || WalletController.isSameTransaction(transaction, (TL_wallet.walletTransaction) list.get(i))) {
                position = i;
                break;
            }
        }
        ViewGroup content;
        // The pager is used only for plain viewing of a loaded transaction, where swiping moves to
        // its neighbours. A confirmation, an action button, or a transaction missing from the list
        // gets a single view from createTransactionView.
        if (confirmation == null && action == null && position >= 0) {
            Rect padding = new Rect();
            // The padding of the rounded sheet shadow is measured once and handed to both the
            // pager and its adapter.
            context.getResources().getDrawable(R.drawable.sheet_shadow_round).getPadding(padding);
            ViewPagerFixed transactionsPager = new WalletCardPager(context, resourcesProvider, list, loaded, account,
                    padding, viewHolder);
            transactionsPager.setPosition(position);
            transactionsPager.setAdapter(new TransactionsPagerAdapter(list, context, resourcesProvider, padding, account,
                    sheetHolder));
            content = transactionsPager;
        } else {
            content = createTransactionView(context, account, transaction, confirmation, listener, commentKey, action,
                    resourcesProvider, sheetHolder, false);
        }
        TransactionSheet transactionSheet = new TransactionSheet(context, content, resourcesProvider, content,
                viewHolder, context);
        sheetHolder[0] = transactionSheet;
        // The dismiss callback is set only in pager mode with a listener. In single-view mode the
        // listener goes to createTransactionView, whose attach listener receives it.
        if (content instanceof ViewPagerFixed && listener != null) {
            transactionSheet.setDismissListener(new WalletCallback(0, listener, transaction));
        }
        // The sheet is in editing mode only when a send confirmation is shown.
        sheetHolder[0].setEditing(confirmation != null);
        WalletBottomSheet sheet = sheetHolder[0];
        sheet.smoothKeyboardAnimationEnabled = false;
        sheet.show();
    }

    public static void showAbout(Context context, ResourcesProvider resourcesProvider) {
        // Sheet layout from top to bottom: logo, title, subtitle, three feature rows, a full-width
        // button, and a terms line whose "**" part becomes a link.
        BottomSheet sheet = SheetFactory.createSheet(1, context, resourcesProvider, false);
        FrameLayout container = new FrameLayout(context);
        int radius = AndroidUtilities.dp(16.0F);
        int backgroundKey = Theme.key_sheetBackground;
        ShapeDrawable background = Theme.createRoundRectDrawable(radius, Theme.getColor(backgroundKey, resourcesProvider));
        ColorSpec backgroundSpec = ThemeBinder.of(backgroundKey);
        container.setBackground(background);
        ThemeBinder.bindBackground(container, background, backgroundSpec, null, resourcesProvider);
        container.setPadding(AndroidUtilities.dp(36.0F), 0, AndroidUtilities.dp(36.0F), AndroidUtilities.dp(14.0F));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(1);
        layout.setGravity(1);
        container.addView(layout, LayoutHelper.createFrame(-2.0F, -1));
        layout.addView(new GramLogoView(160, context, false), LayoutHelper.createLinearFull(160, 160, 1, 0, -12, 0, -8));
        TextView titleView = new TextView(context);
        titleView.setText(LocaleController.getString(2131742900, null));
        ThemeBinder.bindTextColor(titleView, Theme.key_sheetTitle, resourcesProvider);
        titleView.setTextSize(1, 17.0F);
        titleView.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        titleView.setGravity(17);
        TextView subtitleView = Views.addAndCreateTextView(layout, titleView,
                LayoutHelper.createLinearFull(-1, -2, 1, 0, 0, 0, 6), context);
        subtitleView.setText(LocaleController.getString(2131742899, null));
        int grayKey = Theme.key_textGray;
        ThemeBinder.bindTextColor(subtitleView, grayKey, resourcesProvider);
        subtitleView.setTextSize(1, 14.0F);
        subtitleView.setGravity(17);
        subtitleView.setLineSpacing(AndroidUtilities.dp(1.0F), 1.0F);
        layout.addView(subtitleView, LayoutHelper.createLinearFull(-1, -2, 1, 0, 0, 0, 24));
        FeatureRow instantRow = new FeatureRow(context, resourcesProvider);
        instantRow.setPadding(AndroidUtilities.dp(0.0F), AndroidUtilities.dp(8.0F),
                AndroidUtilities.dp(0.0F), AndroidUtilities.dp(8.0F));
        instantRow.set(R.drawable.wallet_learn_instant, LocaleController.getString(2131742822, null),
                LocaleController.getString(2131742821, null));
        layout.addView(instantRow, LayoutHelper.createLinearMargins(0.0F, 0.0F, 0.0F, 0.0F, -1, -2));
        FeatureRow feesRow = new FeatureRow(context, resourcesProvider);
        feesRow.setPadding(AndroidUtilities.dp(0.0F), AndroidUtilities.dp(8.0F),
                AndroidUtilities.dp(0.0F), AndroidUtilities.dp(8.0F));
        feesRow.set(R.drawable.wallet_learn_fees, LocaleController.getString(2131742871, null),
                LocaleController.getString(2131742870, null));
        layout.addView(feesRow, LayoutHelper.createLinearMargins(0.0F, 0.0F, 0.0F, 0.0F, -1, -2));
        FeatureRow verifiedRow = new FeatureRow(context, resourcesProvider);
        verifiedRow.setPadding(AndroidUtilities.dp(0.0F), AndroidUtilities.dp(8.0F),
                AndroidUtilities.dp(0.0F), AndroidUtilities.dp(8.0F));
        verifiedRow.set(R.drawable.wallet_learn_verified, LocaleController.getString(2131742985, null),
                LocaleController.getString(2131742984, null));
        // Only the last feature row gets a 14dp bottom margin, which separates the rows from the
        // button.
        layout.addView(verifiedRow, LayoutHelper.createLinearMargins(0.0F, 0.0F, 0.0F, 14.0F, -1, -2));
        LoadingButton button = SheetFactory.createButton(24, context, resourcesProvider, true);
        button.setText(LocaleController.getString(2131742904, null));
        layout.addView(button, LayoutHelper.createLinearFull(-1, 48, 1, 0, 0, 0, 0));
        PressEffects.addPressScale(button, 0.02F, 1.1F);
        TextView termsText = new LinksTextView(context, null);
        ThemeBinder.bindTextColor(termsText, grayKey, resourcesProvider);
        termsText.setTextSize(1, 13.0F);
        termsText.setGravity(17);
        // replaceLink strips the markers; tapping the linked part runs ContextAction(context, 1).
        termsText.setText(replaceLink(LocaleController.getString(2131742809, null), Theme.key_link, resourcesProvider,
                new ContextAction(context, 1)));
        layout.addView(termsText, LayoutHelper.createLinearMargins(0.0F, 12.0F, 0.0F, 6.0F, -1, -2));
        sheet.customView = container;
        // Holder array so the button listener created below can reach the sheet it dismisses.
        BottomSheet[] sheetHolder = {sheet};
        sheetHolder[0].setFullWidth(true);
        sheetHolder[0].fixNavigationBar();
        button.setOnClickListener(new SheetButtonListener(sheetHolder, 1));
        sheetHolder[0].show();
    }

    public static void showReceive(int account, Context context, ResourcesProvider resourcesProvider) {
        WalletController controller = WalletController.getInstance(account);
        // Does nothing without a wallet or with an empty address, so the sheet is never built
        // without an address for its QR card.
        if (controller.hasWallet()) {
            String address = controller.getAddress();
            if (!TextUtils.isEmpty(address)) {
                BottomSheet sheet = new BottomSheet(1, context, resourcesProvider, false);
                // The same fixed color is used for the sheet background and the navigation bar.
                // The bar color is set again after show(), both on the sheet and through
                // AndroidUtilities, so it also holds once the window exists.
                sheet.setBackgroundColor(-12207881);
                sheet.setNavBarColor(-12207881);
                FrameLayout container = new FrameLayout(context);
                container.setBackground(new ArrowDrawable());
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(1);
                layout.setGravity(1);
                // The bottom padding adds navigationBarHeight because applyBottomPadding is turned
                // off below and the sheet draws its own navigation bar area.
                container.addView(layout,
                        LayoutHelper.createFramePixels(-2.0F, -1, 55, AndroidUtilities.dp(12.0F),
                                AndroidUtilities.dp(30.0F), AndroidUtilities.dp(12.0F),
                                AndroidUtilities.dp(12.0F) + AndroidUtilities.navigationBarHeight));
                WalletCardView qrView = new WalletCardView(context, address);
                layout.addView(qrView, LayoutHelper.createLinearGravity(288, 302, 1));
                TextView hintView = new TextView(context);
                hintView.setText(LocaleController.getString(2131742844, null));
                hintView.setTextColor(-1);
                hintView.setTextSize(1, 14.0F);
                hintView.setGravity(17);
                hintView.setLineSpacing(AndroidUtilities.dp(1.0F), 1.0F);
                layout.addView(hintView, LayoutHelper.createLinearFull(-1, -2, 1, 24, 0, 24, 20));
                LoadingButton button = new LoadingButton(context, null, true);
                button.setRoundRadius(24);
                button.setColor(-1);
                button.setTextColor(-15556886);
                SpannableStringBuilder buttonText = new SpannableStringBuilder();
                // "$" is only a placeholder character covered by the buy icon span. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so the label appended next does not take on the icon.
                buttonText.append("$");
                buttonText.setSpan(new ColoredImageSpan(R.drawable.wallet_buy, 0), 0, buttonText.length(), 33);
                buttonText.append(" ").append(LocaleController.getString(2131742983, null));
                button.setText(buttonText);
                layout.addView(button, LayoutHelper.createLinearFull(-1, 48, 1, 0, 0, 0, 0));
                ImageView closeView = new ImageView(context);
                closeView.setImageResource(R.drawable.ic_close_white);
                closeView.setPadding(AndroidUtilities.dp(12.0F), AndroidUtilities.dp(12.0F),
                        AndroidUtilities.dp(12.0F), AndroidUtilities.dp(12.0F));
                closeView.setContentDescription(LocaleController.getString(2131752040, null));
                PressEffects.addBounce(closeView);
                container.addView(closeView, LayoutHelper.createFrameMargins(48, 48.0F, 51, 4.0F, 2.0F, 0.0F, 0.0F));
                sheet.customView = container;
                sheet.drawNavigationBar = true;
                sheet.applyTopPadding = false;
                sheet.applyBottomPadding = false;
                sheet.setNavBarColor(-12207881);
                closeView.setOnClickListener(new CloseClickListener(sheet, 0));
                // Tapping the address on the QR card runs AddressCopyAction with the same address.
                qrView.onAddressClick = new AddressCopyAction(address, 1);
                sheet.show();
                sheet.fixNavBarColor(-12207881);
                AndroidUtilities.setNavigationBarColor(sheet, -12207881, false, null);
                AndroidUtilities.setLightNavigationBar(sheet, false);
                // From API 29 the system may draw a contrast scrim over the navigation bar;
                // turning that off keeps the colored bar uniform.
                if (Build.VERSION.SDK_INT >= 29 && sheet.getWindow() != null) {
                    sheet.getWindow().setNavigationBarContrastEnforced(false);
                }
                button.setOnClickListener(new BuyClickListener(button, account, sheet, resourcesProvider, 8));
            }
        }
    }

    // Removes the "**" marks and makes the text between them a link
    public static SpannableStringBuilder replaceLink(String text, int colorKey, ResourcesProvider resourcesProvider,
            Runnable onClick) {
        // Example: "Read **terms** here" gives start 5 and end 12, so distance is 7 and linkLength
        // 5. In the plain "Read terms here", characters 5 to 10 ("terms") get the ClickSpan. Only
        // the first pair is linked, though every "**" is removed.
        int start = text.indexOf("**");
        int end = text.indexOf("**", start + 1);
        String plain = text.replace("**", "");
        int distance;
        int linkLength;
        // A missing closing marker (end is -1) and markers that are adjacent or overlapping
        // (distance 2 or less) both fall back to plain text with no span.
        if (start >= 0 && end >= 0 && (distance = end - start) > 2) {
            linkLength = distance - 2;
        } else {
            start = -1;
            linkLength = 0;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(plain);
        if (start >= 0) {
            builder.setSpan(new ClickSpan(colorKey, resourcesProvider, onClick), start, linkLength + start, 0);
        }
        return builder;
    }

    public static void updateList(UniversalRecyclerView list, boolean animated) {
        // Read before the update. If the list was at its very top, it is pinned there afterwards
        // so rows inserted above stay in view. If the user had scrolled down, the position is left
        // alone.
        boolean canScrollUp = list.canScrollVertically(-1);
        list.adapter.update(animated);
        list.updateEmptyView();
        if (!canScrollUp) {
            list.layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    public static Uri parseLink(String text) {
        Uri uri = Uri.parse(text.trim());
        if (uri.getScheme() == null) {
            Uri httpsUri = Uri.parse("https://" + text.trim());
            if (isTelegramHost(httpsUri.getHost())) {
                return httpsUri;
            }
        }
        return uri;
    }

    public static String getUsername(Uri uri) {
        if (isTelegramHost(uri.getHost())) {
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments.size() == 1) {
                String segment = pathSegments.get(0);
                // The regex needs a leading letter followed by 3 to 31 letters, digits or
                // underscores, so 4 to 32 characters in total. "t.me/abc" therefore yields null.
                // "sendgrams" is excluded even though it matches.
                if (!"sendgrams".equalsIgnoreCase(segment) && segment.matches("[a-zA-Z][a-zA-Z0-9_]{3,31}")) {
                    return segment;
                }
            }
        }
        return null;
    }

    public static void onRightButtonClick(WalletFragment fragment) {
        WalletController controller = WalletController.getInstance(fragment.currentAccount);
        LoadingButton button = fragment.rightButton;
        // The loading flag guards against double taps: a second tap returns while the first task
        // is pending. This method never clears the flag itself.
        if (button.loading) {
            return;
        }
        button.setLoading(true);
        WalletReadyCallback callback = new WalletReadyCallback(13, fragment, controller);
        controller.runWithWallet(new WalletLoadTask(controller, callback, false, false, 4));
    }

    public static void openActionUrl(WalletFragment fragment) {
        // Opens the controller's actionUrl; updateActions shows the row that leads here only when
        // that URL is non-empty.
        Browser.openUrl(fragment.getContext(), WalletController.getInstance(fragment.currentAccount).actionUrl);
    }

    /**
     * Same as openReceiveFromCard: shows the receive sheet for the fragment's account.
     */
    public static void openReceive(WalletFragment fragment) {
        Context context = fragment.getContext();
        showReceive(fragment.currentAccount, context, fragment.getResourceProvider());
    }

    public static void addCurrencyItem(WalletFragment fragment, String selected, WalletController controller,
            ItemOptions options, LinearLayout layout, TL_wallet.currencyRate rate) {
        // Null rates are skipped, so callers may pass list entries without checking them.
        if (rate == null) {
            return;
        }
        MenuSubItem item = new MenuSubItem(2, fragment.getContext(), fragment.resourceProvider, false, false);
        item.setPadding(AndroidUtilities.dp(18.0F), 0, AndroidUtilities.dp(18.0F), 0);
        item.setText(rate.currency);
        // The subtitle prefers the translated title and falls back to the plain one when that is
        // empty.
        item.setSubtext(!TextUtils.isEmpty(rate.translatedTitle) ? rate.translatedTitle : rate.title);
        boolean checked = TextUtils.equals(selected, rate.currency);
        // The checked row reserves 42dp of right padding for its check mark; unchecked rows
        // reserve none.
        item.textView.setPadding(0, 0, AndroidUtilities.dp(checked ? 42.0F : 0.0F), 0);
        item.setChecked(checked);
        item.setOnClickListener(new CurrencyClickListener(controller, rate, options, 2));
        layout.addView(item, LayoutHelper.createLinear(200, -2));
    }

    public static void attachOverlay(WalletFragment fragment) {
        // Does nothing before createView has made the overlay.
        if (fragment.cardOverlay != null) {
            View actionBar = fragment.actionBar;
            if (actionBar != null && actionBar.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) fragment.actionBar.getParent();
                // Clipping is turned off on the action bar's parent so the overlay, as a child of
                // the bar, can draw the balance outside the bar's bounds.
                parent.setClipChildren(false);
                parent.setClipToPadding(false);
                // Moves the overlay into the action bar only when it is not already there, so
                // repeated calls leave the view tree alone.
                if (fragment.cardOverlay.getParent() != fragment.actionBar) {
                    AndroidUtilities.removeFromParent(fragment.cardOverlay);
                    fragment.actionBar.addView(fragment.cardOverlay, LayoutHelper.createFrame(-1.0F, -1));
                }
                // The overlay is raised within the action bar, then the bar within its parent, so
                // both draw above the list.
                fragment.cardOverlay.bringToFront();
                fragment.actionBar.bringToFront();
                fragment.cardOverlay.post(new FragmentRunnable(fragment, 10));
            }
        }
    }

    public static void openReceiveFromCard(WalletFragment fragment) {
        Context context = fragment.getContext();
        showReceive(fragment.currentAccount, context, fragment.getResourceProvider());
    }

    public static void openLink(WalletFragment fragment, String link) {
        // Tries three steps in order. A Telegram username link is resolved to a peer
        // asynchronously. Otherwise LaunchActivity's UrlHandler may handle the URI. If neither
        // applies, FragmentRunnable kind 11 runs on the UI thread.
        Uri uri = parseLink(link);
        String username = getUsername(uri);
        if (username != null) {
            int currentAccount = fragment.currentAccount;
            FormResultCallback callback = new FormResultCallback(fragment, 4);
            MessagesController.getInstance(currentAccount).getUsernameResolver().resolve(username, null,
                    new ResolveCallback(currentAccount, callback));
            return;
        }
        if (fragment.getParentActivity() instanceof LaunchActivity
                && new UrlHandler((LaunchActivity) fragment.getParentActivity(), fragment.currentAccount, null, false)
                        .handle(uri)) {
            return;
        }
        AndroidUtilities.runOnUIThread(new FragmentRunnable(fragment, 11));
    }

    public static void fillCurrencies(WalletFragment fragment, LinearLayout layout, WalletController controller,
            ItemOptions options) {
        // The list is rebuilt from scratch on every call. showOptions runs it once right away and
        // also hands it to an OptionsTask that it registers in balanceListeners.
        layout.removeAllViews();
        String selected = controller.currencyRates.getSelectedCurrency();
        TL_wallet.currencyRates rates = controller.currencyRates.getRates();
        // Without rates, three single-cell shimmer rows of view type 31 stand in for the currency
        // list.
        if (rates == null) {
            for (int i = 0; i < 3; i++) {
                FlickerLoadingView loadingView = new FlickerLoadingView(fragment.getContext(),
                        fragment.getResourceProvider());
                loadingView.setIsSingleCell(true);
                loadingView.setViewType(31);
                layout.addView(loadingView, LayoutHelper.createLinear(200, -2));
            }
        } else {
            CurrencyRates currencyRates = controller.currencyRates;
            ArrayList list = new ArrayList<>();
            TL_wallet.currencyRates allRates = currencyRates.getRates();
            TL_wallet.currencyRate usd = null;
            TL_wallet.currencyRate eur = null;
            if (allRates != null && allRates.rates != null) {
                ArrayList<TL_wallet.currencyRate> rateList = allRates.rates;
                int size = rateList.size();
                for (int i = 0; i < size; i++) {
                    TL_wallet.currencyRate rate = rateList.get(i);
                    // One pass picks out USD and EUR; continue skips the EUR test for the rate
                    // already matched as USD.
                    if (rate != null && TextUtils.equals(rate.currency, "USD")) {
                        usd = rate;
                        continue;
                    }
                    if (rate != null && TextUtils.equals(rate.currency, "EUR")) {
                        eur = rate;
                    }
                }
            }
            // USD always comes first, falling back to CurrencyRates.getDefaultRate when the server
            // list lacks it; EUR comes second, but only when present.
            list.add(usd == null ? CurrencyRates.getDefaultRate() : usd);
            if (eur != null) {
                list.add(eur);
            }
            if (allRates != null && allRates.rates != null) {
                // Currencies suggested by the selection, the keyboards, the config and the locales
                LinkedHashSet<String> suggested = new LinkedHashSet<>();
                suggested.add(currencyRates.getSelectedCurrency());
                // Keyboard queries are wrapped: a failure is logged, and the config and locale
                // sources still add their codes.
                try {
                    InputMethodManager inputMethodManager = (InputMethodManager) ApplicationLoader.applicationContext
                            .getSystemService("input_method");
                    if (inputMethodManager != null) {
                        CurrencyRates.addFromSubtype(suggested, inputMethodManager.getCurrentInputMethodSubtype());
                        Iterator<InputMethodInfo> iterator = inputMethodManager.getEnabledInputMethodList().iterator();
                        while (iterator.hasNext()) {
                            for (InputMethodSubtype subtype : inputMethodManager
                                    .getEnabledInputMethodSubtypeList(iterator.next(), true)) {
                                CurrencyRates.addFromSubtype(suggested, subtype);
                            }
                        }
                    }
                } catch (Exception e) {
                    FileLog.e(e);
                }
                CurrencyRates.addFromConfig(suggested, ((CurrencyConfig) MessagesController
                        .getInstance(currencyRates.account).walletConfig.currencyHolder.value).currencies);
                CurrencyRates.addFromLocale(suggested, LocaleController.getInstance().currencyLocale);
                CurrencyRates.addFromLocale(suggested, LocaleController.getInstance().systemLocale);
                // USD and EUR are skipped because they are already placed. Suggested codes with no
                // server rate are ignored, and the first matching rate wins.
                for (String currency : suggested) {
                    if (!TextUtils.equals(currency, "USD") && !TextUtils.equals(currency, "EUR")) {
                        ArrayList<TL_wallet.currencyRate> rateList = allRates.rates;
                        int size = rateList.size();
                        for (int i = 0; i < size; i++) {
                            TL_wallet.currencyRate rate = rateList.get(i);
                            if (rate != null && TextUtils.equals(rate.currency, currency)) {
                                list.add(rate);
                                break;
                            }
                        }
                    }
                }
            }
            // added holds the codes already drawn, so each currency row appears at most once even
            // when the top group repeats a code.
            HashSet added = new HashSet<>();
            for (int i = 0; i < list.size(); i++) {
                TL_wallet.currencyRate rate = (TL_wallet.currencyRate) list.get(i);
                if (rate != null && added.add(rate.currency)) {
                    addCurrencyItem(fragment, selected, controller, options, layout, rate);
                }
            }
            // The gap appears whenever the top group has rows and the server list is non-empty.
            // After it, every remaining server rate follows in server order.
            if (!added.isEmpty() && !rates.rates.isEmpty()) {
                layout.addView(new MenuGapView(fragment.getContext(), fragment.resourceProvider),
                        LayoutHelper.createLinear(-1, 8));
            }
            for (int i = 0; i < rates.rates.size(); i++) {
                TL_wallet.currencyRate rate = rates.rates.get(i);
                if (rate != null && !added.contains(rate.currency)) {
                    addCurrencyItem(fragment, selected, controller, options, layout, rate);
                }
            }
        }
    }

    public static void showOptions(WalletFragment fragment, Context context, View view) {
        WalletController controller = WalletController.getInstance(fragment.currentAccount);
        ItemOptions options = ItemOptions.makeOptions(fragment, view);
        // The menu is shifted up 48dp, without dimming, and anchored with gravity 5 (RIGHT).
        options.translate(0.0F, -AndroidUtilities.dp(48.0F));
        options.dimAlpha = 0;
        options.setGravity(5);
        // The swipeback page holds a back row, a gap, and a 350dp scroll view that fillTask fills
        // with currency rows.
        ItemOptions currencyOptions = options.makeSwipeback();
        currencyOptions.add(R.drawable.ic_ab_back, LocaleController.getString(2131742995, null),
                new OptionsRunnable(options, 27), false);
        currencyOptions.addGap();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(1);
        scrollView.addView(layout);
        OptionsTask fillTask = new OptionsTask(fragment, layout, controller, options, 11);
        currencyOptions.addView(scrollView, LayoutHelper.createLinear(-1, 350));
        options.add(R.drawable.wallet_globe, LocaleController.getString(2131742951, null),
                new SwipebackAction(fillTask, options, currencyOptions, 10), false);
        MenuSubItem currencyItem = options.getLast();
        CurrencyRates currencyRates = controller.currencyRates;
        CharSequence subtext = currencyRates.getSelectedTitle();
        // While no currency title is known, the row shows a loading text covered by a 75dp
        // LoadingSpan shimmer.
        if (TextUtils.isEmpty(subtext)) {
            currencyItem.setSubtext("USD");
            String loadingText = LocaleController.getString(2131748775, null);
            SpannableStringBuilder loading = new SpannableStringBuilder(loadingText);
            subtext = loading;
            TextView textView = currencyItem.textView;
            int width = AndroidUtilities.dp(75.0F);
            loading.setSpan(new LoadingSpan(width, textView), 0, loading.length(), 33);
        }
        currencyItem.setSubtext(subtext);
        // A one-element array, so the updater can flip the flag later; it starts true when rates
        // are already loaded.
        boolean[] ratesLoaded = {currencyRates.getRates() != null};
        OptionsTask updateTask = new OptionsTask(controller, ratesLoaded, currencyItem, fillTask, 12);
        // Registered so each walletStateUpdated runs it. The menu's dismiss callback receives the
        // same task.
        fragment.balanceListeners.add(updateTask);
        // Filled now, so the submenu already has rows or shimmer before the user swipes to it.
        fillTask.run();
        options.add(R.drawable.wallet_lock, LocaleController.getString(2131747653, null),
                new OptionsAction(fragment, options, 0), false);
        options.add(R.drawable.wallet_key, LocaleController.getString(2131742883, null),
                new OptionsAction(fragment, options, 1), false);
        // The apps row gets its dot only when the controller holds at least one session.
        boolean hasApps = !controller.state.sessions.isEmpty();
        options.addWithDot(R.drawable.wallet_apps, LocaleController.getString(2131742959, null),
                new OptionsAction(fragment, options, 2), hasApps);
        options.addGap();
        options.add(R.drawable.wallet_help, LocaleController.getString(2131742763, null),
                new OptionsAction(fragment, options, 3), false);
        options.dismissListener = new WalletCallback(2, fragment, updateTask);
        options.show();
    }

    public static void scrollToCard(WalletFragment fragment, long delay) {
        FragmentRunnable resetRunnable = fragment.collapseResetRunnable;
        if (fragment.listView != null) {
            SearchBar bar = fragment.searchBar;
            if (bar != null) {
                bar.hideKeyboard();
            }
            // Two paths. With no floating animation targeted and the card slot on screen, the list
            // scrolls just far enough to bring the slot's top to the padding edge, and a slot
            // already below that edge needs no scroll. Otherwise animateCollapse(true) brings the
            // card in as a floating overlay.
            if (fragment.collapseTarget <= 0.0F && fragment.isCardVisible()) {
                // findViewByPosition cannot return null here, because isCardVisible has just
                // confirmed the slot view exists.
                int offset = fragment.listView.layoutManager.findViewByPosition(fragment.cardPosition).getTop()
                        - fragment.listView.getPaddingTop();
                fragment.listView.stopScroll();
                if (offset < 0) {
                    fragment.listView.smoothScrollBy(0, offset, CubicBezierInterpolator.DEFAULT);
                }
            } else {
                fragment.listView.stopScroll();
                fragment.animateCollapse(true);
                // Any earlier reset is cancelled. With a positive delay, the reset fires delay +
                // 260ms later, 260ms being the collapse animation's duration; for example, 1000ms
                // gives a reset at 1260ms. With no delay, no reset is scheduled.
                AndroidUtilities.cancelRunOnUIThread(resetRunnable);
                if (delay > 0L) {
                    AndroidUtilities.runOnUIThreadDelayed(resetRunnable, delay + 260L);
                }
            }
        }
    }

    /**
     * accountOf and currentAccountOf both return currentAccount.
     */
    public static int accountOf(WalletFragment fragment) {
        return fragment.currentAccount;
    }

    public static int classGuidOf(WalletFragment fragment) {
        return fragment.classGuid;
    }

    public static ResourcesProvider resourceProviderOf(WalletFragment fragment) {
        return fragment.resourceProvider;
    }

    public static int currentAccountOf(WalletFragment fragment) {
        return fragment.currentAccount;
    }

    public static Typeface getMonoTypeface(Context context) {
        if (monoTypeface == null) {
            // From API 26 the variable mono font is built with its 'wght' axis and weight both at
            // 500; older systems load the static rmono face. The first result is cached for every
            // later context.
            if (Build.VERSION.SDK_INT >= 26) {
                AssetManager assets = context.getAssets();
                monoTypeface = new Typeface.Builder(assets, "fonts/rmono_var.ttf").setFontVariationSettings("'wght' 500")
                        .setWeight(500).build();
            } else {
                monoTypeface = AndroidUtilities.getTypeface("fonts/rmono.ttf");
            }
        }
        return monoTypeface;
    }

    public static LinearLayout createTransactionView(Context context, int account,
            TL_wallet.walletTransaction transaction, SendConfirmation confirmation, TransactionListener listener,
            byte[] commentKey, Runnable action, ResourcesProvider resourcesProvider, WalletBottomSheet[] sheetHolder,
            boolean animated) {
        boolean confirming = confirmation != null;
        LinearLayout layout = SheetFactory.createLinearLayout(context, 1);
        ViewGroup header = new FrameLayout(context);
        // A 56dp header: close button on the left (gravity 19), overflow menu on the right
        // (gravity 21).
        layout.addView(header, LayoutHelper.createLinear(-1, 56));
        int textKey = Theme.key_textBlack;
        Theme.getColor(textKey, resourcesProvider);
        int selectorKey = Theme.key_listSelector;
        int selectorColor = Theme.getColor(selectorKey, resourcesProvider);
        ImageView closeView = new ImageView(context);
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
        closeView.setScaleType(scaleType);
        closeView.setImageResource(R.drawable.ic_ab_close);
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        ThemeBinder.bindColorFilter(closeView, textKey, resourcesProvider, mode);
        SelectorDrawable closeSelector = Theme.createSelectorDrawable(selectorColor, 1, -1);
        ColorSpec closeSelectorSpec = ThemeBinder.of(selectorKey);
        closeView.setBackground(closeSelector);
        ThemeBinder.bindBackground(closeView, closeSelector, null, closeSelectorSpec, resourcesProvider);
        closeView.setContentDescription(LocaleController.getString(2131752040, null));
        header.addView(closeView, LayoutHelper.createFrameMargins(48, 48.0F, 19, 4.0F, -2.0F, 0.0F, 0.0F));
        ImageView menuView = new ImageView(context);
        menuView.setScaleType(scaleType);
        menuView.setImageResource(R.drawable.ic_ab_other);
        ThemeBinder.bindColorFilter(menuView, textKey, resourcesProvider, mode);
        SelectorDrawable menuSelector = Theme.createSelectorDrawable(selectorColor, 1, -1);
        ColorSpec menuSelectorSpec = ThemeBinder.of(selectorKey);
        menuView.setBackground(menuSelector);
        ThemeBinder.bindBackground(menuView, menuSelector, null, menuSelectorSpec, resourcesProvider);
        menuView.setContentDescription(LocaleController.getString(2131754839, null));
        // The menu is GONE (8) while a send confirmation is shown.
        menuView.setVisibility(confirmation != null ? 8 : 0);
        header.addView(menuView, LayoutHelper.createFrameMargins(44, 48.0F, 21, 0.0F, 2.0F, 4.0F, 0.0F));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(1);
        content.setGravity(1);
        layout.addView(content,
                LayoutHelper.createLinearMargins(14.0F, transaction.key_change ? -20.0F : -40.0F, 14.0F, 24.0F, -1, -2));
        View logoView = new GramLogoView(120, context, animated);
        logoView.setTag(CardTiltView.class);
        content.addView(logoView, LayoutHelper.createLinearFull(120, 120, 1, 0, 0, 0, -8));
        AmountView amountView = new AmountView(context);
        amountView.setSingleLine(true);
        amountView.setGravity(17);
        amountView.setIncludeFontPadding(false);
        amountView.setTextSize(1, 40.0F);
        amountView.setTypeface(AndroidUtilities.getBoldTypeface());
        content.addView(amountView, LayoutHelper.createLinearGravity(-1, 50, 1));
        TextView statusView = new TextView(context);
        statusView.setGravity(17);
        statusView.setIncludeFontPadding(false);
        statusView.setTextSize(1, 14.0F);
        int grayKey = Theme.key_textGray;
        ThemeBinder.bindTextColor(statusView, grayKey, resourcesProvider);
        content.addView(statusView, LayoutHelper.createLinearFull(-1, 20, 1, 0, 3, 0, 0));
        // Key-change and NFT transactions discard the logo, amount and status just added and show
        // their own header. amountView and statusView are still handed to the binder, although
        // they are no longer shown.
        if (transaction.key_change) {
            content.removeAllViews();
            FrameLayout keyIconLayout = new FrameLayout(context);
            keyIconLayout.setBackground(Theme.createGradientCircleDrawable(AndroidUtilities.dp(76.0F), -7956054,
                    -9534569));
            ImageView keyIcon = new ImageView(context);
            keyIcon.setImageResource(R.drawable.wallet_transaction_key);
            keyIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            keyIconLayout.addView(keyIcon, LayoutHelper.createFrameGravity(44, 44, 17));
            content.addView(keyIconLayout, LayoutHelper.createLinearGravity(76, 76, 1));
            TextView keyTitle = new TextView(context);
            keyTitle.setText(LocaleController.getString(2131742884, null));
            Views.setTextStyle(keyTitle, textKey, resourcesProvider, 1, 18.0F);
            keyTitle.setGravity(17);
            keyTitle.setIncludeFontPadding(false);
            content.addView(keyTitle, LayoutHelper.createLinearFull(-1, 24, 1, 12, 12, 12, 0));
        } else if (transaction.nft != null) {
            content.removeAllViews();
            TL_wallet.nftItem nft = transaction.nft;
            RoundImageView imageView = new RoundImageView(context);
            imageView.setRoundRadius(AndroidUtilities.dp(12.0F));
            imageView.setContentDescription(nft.name);
            Drawable placeholder = context.getResources().getDrawable(R.drawable.wallet_nft_placeholder).mutate();
            ThemeBinder.bindDrawableColorFilter(imageView, placeholder, grayKey, resourcesProvider, mode);
            // With no image location, only the gray-tinted placeholder drawable is shown.
            ImageLocation location = NftImages.getImageLocation(nft, false);
            if (location != null) {
                imageView.setImage(location, "120_120", placeholder, nft);
            } else {
                imageView.setImageDrawable(placeholder);
            }
            content.addView(imageView, LayoutHelper.createLinearGravity(120, 120, 1));
            TextView nameView = new TextView(context);
            // An NFT with an empty name shows a fallback string.
            nameView.setText(TextUtils.isEmpty(nft.name) ? LocaleController.getString(2131742979, null) : nft.name);
            Views.setTextStyle(nameView, textKey, resourcesProvider, 1, 17.0F);
            nameView.setGravity(17);
            content.addView(nameView, LayoutHelper.createLinearMargins(12.0F, 16.0F, 12.0F, 0.0F, -1, -2));
        }
        String address;
        // The address used for comment decryption is the peer's for incoming transactions and this
        // wallet's own for outgoing ones. An incoming transaction without a peer gets null, which
        // hides the encrypted placeholder unless it is still preparing.
        if (transaction.incoming) {
            TL_wallet.WalletTransactionPeer peer = transaction.peer;
            if (peer != null) {
                address = peer.address;
            } else {
                address = null;
            }
        } else {
            address = WalletController.getInstance(account).getAddress();
        }
        if (confirmation == null) {
            // Comments appear here only in view mode; a confirmation edits the comment in the
            // field below instead.
            if (!transaction.comment_encrypted && !transaction.comment_encrypted_preparing) {
                if (!TextUtils.isEmpty(transaction.comment)) {
                    BubbleTextView commentView = new BubbleTextView(context);
                    commentView.setTextSize(1, 15.0F);
                    ThemeBinder.bindTextColor(commentView, textKey, resourcesProvider);
                    commentView.setText(Emoji.replaceEmoji(transaction.comment,
                            commentView.getPaint().getFontMetricsInt(), false, null, 0));
                    commentView.setTextIsSelectable(true);
                    BubbleBackground bubble = new BubbleBackground(0, false, false, null);
                    bubble.drawTail = false;
                    bubble.color = Theme.getColor(Theme.key_bubbleBackground, resourcesProvider);
                    commentView.setBackground(bubble);
                    commentView.setPadding(AndroidUtilities.dp(19.0F), AndroidUtilities.dp(9.0F),
                            AndroidUtilities.dp(15.0F), AndroidUtilities.dp(8.0F));
                    content.addView(commentView, LayoutHelper.createLinearFull(-2, -2, 1, 32, 16, 32, 0));
                }
            } else if (transaction.comment_encrypted_preparing || !TextUtils.isEmpty(address)) {
                // Encrypted comment: a hidden placeholder until it is decrypted on click
                BubbleTextView commentView = new BubbleTextView(context, resourcesProvider, false);
                commentView.allowLinks = false;
                commentView.setTextSize(1, 15.0F);
                ThemeBinder.bindTextColor(commentView, textKey, resourcesProvider);
                // The hidden text is always 25 characters, whatever the length of the encrypted
                // comment, and is styled through TextStyleSpan with flag 0x100.
                StringBuilder placeholderText = new StringBuilder(25);
                for (int i = 0; i < 25; i++) {
                    placeholderText.append("a");
                }
                String hidden = placeholderText.toString();
                SpannableString hiddenText = new SpannableString(hidden);
                TextStyle style = new TextStyle(0);
                style.flags |= 0x100;
                hiddenText.setSpan(new TextStyleSpan(style, 0), 0, hiddenText.length(), 33);
                commentView.setText(hiddenText);
                BubbleBackground bubble = new BubbleBackground(0, false, false, null);
                bubble.drawTail = false;
                bubble.color = Theme.getColor(Theme.key_bubbleBackground, resourcesProvider);
                commentView.setBackground(bubble);
                commentView.setPadding(AndroidUtilities.dp(19.0F), AndroidUtilities.dp(6.0F),
                        AndroidUtilities.dp(15.0F), AndroidUtilities.dp(11.0F));
                content.addView(commentView, LayoutHelper.createLinearFull(-2, -2, 1, 32, 15, 32, 0));
                PressEffects.addBounce(commentView);
                // The decrypting flag lives in a one-element array so the click listener can
                // change it across taps.
                boolean[] decrypting = {false};
                commentView.setOnClickListener(new CommentDecryptListener(decrypting, sheetHolder, resourcesProvider,
                        commentView, transaction, account, address));
            }
        }
        SpannableString[] strings = new SpannableString[1];
        TextView[] views = new TextView[1];
        TableView table = new TableView(context, resourcesProvider);
        layout.addView(table, LayoutHelper.createLinearMargins(14.0F, 0.0F, 14.0F, 0.0F, -1, -2));
        // These one-element arrays are shared by the text watcher, the lock toggle, the send
        // listener and the attach listener, so each one sees the others' changes.
        String[] comments = {transaction.comment};
        // Starts encrypted only for an encrypted comment. During a confirmation it also needs
        // commentKey, so a confirmation without a key starts unencrypted.
        boolean[] encrypted = {transaction.comment_encrypted && (!confirming || commentKey != null)};
        CommentEditText editText;
        if (confirmation != null) {
            FrameLayout commentContainer = new FrameLayout(context);
            int topRadius = AndroidUtilities.dp(22.0F);
            int bottomRadius = AndroidUtilities.dp(22.0F);
            int backgroundKey = Theme.key_windowBackground;
            ShapeDrawable background = Theme.createTopBottomRoundRectDrawable(topRadius, bottomRadius,
                    Theme.getColor(backgroundKey, resourcesProvider));
            ColorSpec backgroundSpec = ThemeBinder.of(backgroundKey);
            commentContainer.setBackground(background);
            ThemeBinder.bindBackground(commentContainer, background, backgroundSpec, null, resourcesProvider);
            CommentHintRunnable hintRunnable = new CommentHintRunnable(29, views, strings);
            Runnable[] runnables = new Runnable[1];
            CommentUpdater updater = new CommentUpdater(runnables, views, account, resourcesProvider, transaction,
                    comments, encrypted, commentKey);
            editText = new CommentEditText(context, resourcesProvider);
            editText.setHint(LocaleController.getString(2131742862, null));
            editText.setText(comments[0]);
            editText.setPadding(AndroidUtilities.dp(16.0F), AndroidUtilities.dp(11.0F),
                    AndroidUtilities.dp(64.0F), AndroidUtilities.dp(12.0F));
            int editTextKey = Theme.key_textBlack;
            ThemeBinder.bindTextColor(editText, editTextKey, resourcesProvider);
            ColorSpec hintSpec = ThemeBinder.ofAlpha(0.65F, editTextKey);
            ThemeBinder.bindTextColors(editText, 1, hintSpec.key, -1, 2, hintSpec.alpha, resourcesProvider);
            editText.setMaxLines(4);
            // The 44dp right margin leaves room for the lock button, which is added under exactly
            // the same condition.
            commentContainer.addView(editText, LayoutHelper.createFrameMargins(-1, -2.0F, 119, 0.0F, 0.0F,
                    transaction.nft == null && commentKey != null ? 44.0F : 0.0F, 0.0F));
            editText.addTextChangedListener(new CommentWatcher(comments, hintRunnable, runnables, updater));
            // The encryption toggle exists only for transfers without an NFT that have a key.
            if (transaction.nft == null && commentKey != null) {
                FrameLayout lockButton = new FrameLayout(context);
                PressEffects.addBounce(lockButton);
                ImageView lockIcon = new ImageView(context);
                lockButton.addView(lockIcon, LayoutHelper.createFrame(-1.0F, -1));
                lockIcon.setScaleType(ImageView.ScaleType.CENTER);
                // The initial icon reflects the starting state: accent color with the locked icon,
                // or gray with the unlocked icon.
                ThemeBinder.bindColorFilter(lockIcon, encrypted[0] ? Theme.key_accent : Theme.key_textGray,
                        resourcesProvider, PorterDuff.Mode.SRC_IN);
                lockIcon.setImageResource(encrypted[0] ? R.drawable.wallet_comment_locked
                        : R.drawable.wallet_comment_unlocked);
                int lockSelectorKey = Theme.key_listSelector;
                SelectorDrawable lockSelector = Theme.createSelectorDrawable(
                        Theme.getColor(lockSelectorKey, resourcesProvider), 1, -1);
                ColorSpec lockSelectorSpec = ThemeBinder.of(lockSelectorKey);
                lockIcon.setBackground(lockSelector);
                ThemeBinder.bindBackground(lockIcon, lockSelector, null, lockSelectorSpec, resourcesProvider);
                CommentHint[] hints = new CommentHint[1];
                lockButton.setOnClickListener(new EncryptToggleListener(encrypted, lockIcon, resourcesProvider, hints,
                        layout, context, commentContainer, comments, hintRunnable, runnables, updater));
                // Gravity 85 (BOTTOM|RIGHT) places the lock at the field's trailing bottom corner.
                commentContainer.addView(lockButton, LayoutHelper.createFrameGravity(44, 44, 85));
            }
            layout.addView(commentContainer, LayoutHelper.createLinearMargins(14.0F, 12.0F, 14.0F, 8.0F, -1, -2));
        } else {
            editText = null;
        }
        LoadingButton button = SheetFactory.createButton(24, context, resourcesProvider, true);
        button.setText(LocaleController.getString(2131747827, null));
        layout.addView(button, LayoutHelper.createLinearMargins(14.0F, 14.0F, 14.0F, 14.0F, -1, 48));
        TL_wallet.walletTransaction[] transactionHolder = {transaction};
        // The binder fills the amount, status and table from a transaction. The transaction holder
        // array lets the refresher and the preview lookup swap in a newer transaction.
        TransactionBinder binder = new TransactionBinder(layout, amountView, resourcesProvider, account, statusView,
                sheetHolder, table, confirmation, context, views, strings);
        // The layout's tag carries a WalletCallback holding the binder and the transaction holder.
        layout.setTag(new WalletCallback(1, binder, transactionHolder));
        binder.bind(transaction);
        TransactionRefresher refresher;
        // The refresher exists only in view mode; a confirmation's transaction is not refreshed.
        if (!confirming) {
            refresher = new TransactionRefresher(account, transactionHolder, binder);
            if (transaction.preview) {
                // A preview is replaced by the stored transaction with the same id
                WalletController controller = WalletController.getInstance(account);
                String id = transaction.id;
                WalletResultCallback result = new WalletResultCallback(transaction, binder, transactionHolder, 4);
                HashMap byId = controller.transactionsById;
                TransactionsList loaded = controller.transactionsList;
                TL_wallet.walletTransaction found = null;
                if (loaded != null) {
                    ArrayList items = loaded.items;
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        TL_wallet.walletTransaction item = (TL_wallet.walletTransaction) items.get(i);
                        if (TextUtils.equals(item.id, id)) {
                            found = item;
                            break;
                        }
                    }
                }
                // Looks in three places in order: the loaded list, then transactionsById, then a
                // network request for that single id. The first two call the result synchronously;
                // the request answers through TransactionsResponse.
                if (found != null) {
                    result.onResult(found);
                } else if (byId.get(id) != null) {
                    result.onResult((TL_wallet.walletTransaction) byId.get(id));
                } else {
                    TL_wallet.getTransactionsByIDs request = new TL_wallet.getTransactionsByIDs();
                    request.id.add(id);
                    ConnectionsManager.getInstance(controller.account)
                            .sendRequestTyped(request, new ResponseExecutor(1),
                                    new TransactionsResponse(controller, result, id, 4));
                }
            }
        } else {
            refresher = null;
        }
        layout.addOnAttachStateChangeListener(new TransactionAttachListener(binder, transactionHolder, refresher,
                account, listener, sheetHolder, comments, encrypted));
        if (confirmation != null) {
            TL_wallet.nftItem nft = transaction.nft;
            // The label uses the NFT's name (or the fallback) or the absolute amount, so a signed
            // amount shows without its minus sign.
            button.setText(LocaleController.formatString(null, null, 2131742824,
                    nft != null ? TextUtils.isEmpty(nft.name) ? LocaleController.getString(2131742979, null)
                            : transaction.nft.name
                            : WalletController.formatAmount(Math.abs(transaction.amount), false)));
            button.setOnClickListener(new SendButtonClickListener(button, editText, confirmation, comments, encrypted,
                    sheetHolder, resourcesProvider));
        } else if (action != null) {
            button.setText(LocaleController.getString(2131742863, null));
            button.setOnClickListener(new RunnableClickListener(29, action, sheetHolder));
        } else {
            // In plain view mode the bottom button only closes the sheet.
            button.setOnClickListener(new SheetCloseListener(sheetHolder, 0));
        }
        closeView.setOnClickListener(new SheetCloseListener(sheetHolder, 1));
        menuView.setOnClickListener(new TransactionMenuListener(sheetHolder, resourcesProvider, menuView,
                transactionHolder, context, account));
        return layout;
    }

    // Groups the address into blocks of four characters
    public static String formatAddress(String address) {
        int length = address.length();
        // A capacity of length + length/4 covers the separators, since n characters need (n-1)/4
        // spaces. Example: "ABCDEFGHIJ" becomes "ABCD EFGH IJ".
        int capacity = address.length() / 4 + length;
        StringBuilder builder = new StringBuilder(capacity);
        for (int i = 0; i < address.length(); i++) {
            // A space goes before each index that is a multiple of four, except 0, so there is
            // never a leading space.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(address.charAt(i));
        }
        return builder.toString();
    }

    public static SpannableStringBuilder formatGrams(int account, long amount, org.telegram.ui.ActionBar.ThemeDelegate resourcesProvider) {
        // "G " is a placeholder: its first character is covered by a 16dp icon span, and
        // usePaintColor false keeps the icon's own colors.
        SpannableStringBuilder builder = new SpannableStringBuilder("G ");
        ColoredImageSpan icon = new ColoredImageSpan(R.drawable.wallet_gram_small, 2);
        icon.usePaintColor = false;
        icon.setSize(AndroidUtilities.dp(16.0F));
        builder.setSpan(icon, 0, 1, 33);
        // Amounts are stored in nano units
        BigDecimal decimal = new BigDecimal(amount).movePointLeft(9);
        // Example: 1500000000 becomes "1.5" and 2000000000 becomes "2". Zero is built with scale 0
        // so it prints "0" without going through stripTrailingZeros.
        builder.append((decimal.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : decimal.stripTrailingZeros())
                .toPlainString());
        CharSequence fiat = WalletController.getInstance(account).formatFiat(amount, true);
        if (!TextUtils.isEmpty(fiat)) {
            int start = builder.length();
            builder.append("  ~\u2009").append(fiat);
            builder.setSpan(new ThemeColorSpan(Theme.key_textGray, resourcesProvider), start, builder.length(), 33);
        }
        return builder;
    }

    public final boolean isCardVisible() {
        UniversalRecyclerView list = this.listView;
        if (list != null) {
            View view = list.layoutManager.findViewByPosition(cardPosition);
            // Needs all three: the slot laid out, less than half of it scrolled away, and its
            // bottom still below the top padding. A card 60% scrolled out counts as hidden.
            if (view != null && scrollProgress < 0.5F && view.getBottom() > this.listView.getPaddingTop()) {
                return true;
            }
        }
        return false;
    }

    public final void checkLoadNfts() {
        UniversalRecyclerView list = pageLists[1];
        if (currentTab == 1 && list != null && list.active) {
            NftLoader loader = nftLoader;
            // The loader must be idle: not loading, not at the end, and with no request in flight.
            // Example: with 20 items, a last visible index of 17 meets the threshold of 17 and
            // loads; 16 does not.
            if (loader != null && !loader.loading && !loader.endReached && loader.currentRequest == null
                    && list.layoutManager.findLastVisibleItemPosition() >= list.adapter.items.size() - 3) {
                nftLoader.loadNext();
            }
        }
    }

    public final void checkLoadTransactions() {
        UniversalRecyclerView list = pageLists[0];
        if (list != null && list.active) {
            TransactionsList transactions = transactionsList;
            // Uses the same "within three of the end" threshold as NFTs, on the transaction page
            // and whatever tab is current; only endReached blocks it.
            if (transactions != null && !transactions.endReached
                    && list.layoutManager.findLastVisibleItemPosition() >= list.adapter.items.size() - 3) {
                transactionsList.loadMore();
            }
        }
    }

    public final CharSequence getPlaceholder(int index) {
        CharSequence[] texts = placeholderTexts;
        // Built once per index. A one-character "l" is covered by a LoadingSpan that draws a
        // shimmer 100dp wide for the balance (index 0) or 50dp for fiat (index 1), in white at 45%
        // and 20% alpha, tied to the view current at creation.
        if (texts[index] == null) {
            texts[index] = new SpannableString("l");
            BalanceTextView view = index == 0 ? balanceView : fiatBalanceView;
            int width = AndroidUtilities.dp(index == 0 ? 100.0F : 50.0F);
            LoadingSpan span = new LoadingSpan(width, view);
            span.setColors(Theme.multAlpha(0.45F, -1), Theme.multAlpha(0.2F, -1));
            CharSequence text = texts[index];
            ((SpannableString) text).setSpan(span, 0, text.length(), 33);
        }
        return texts[index];
    }

    public final void openNft(TL_wallet.nftItem item) {
        TL_stars.StarGift gift = item.gift;
        // Unique star gifts open the gift sheet. Its transfer and remove callbacks are set only
        // when nftDragHelper exists, which is from createView until destroy.
        if (gift instanceof TL_stars.TL_starGiftUnique) {
            TL_stars.TL_starGiftUnique unique = (TL_stars.TL_starGiftUnique) gift;
            GiftSheet giftSheet = new GiftSheet(getContext(), currentAccount, 0L, getResourceProvider(), null);
            giftSheet.nftItem = item;
            if (nftDragHelper != null) {
                giftSheet.onTransfer = new GiftTransferAction(this, unique, item);
                giftSheet.onRemove = new GiftRemoveAction(this, item);
            }
            giftSheet.setGift(unique.slug, unique, null);
            showDialog(giftSheet);
            return;
        }
        // Every other NFT gets a scrollable sheet built here: image, name, optional description,
        // two action buttons, an attribute table and a bottom button. Without a context nothing is
        // shown.
        Context context = getContext();
        ResourcesProvider resourcesProvider = getResourceProvider();
        if (context != null) {
            int backgroundKey = Theme.key_windowBackground;
            int backgroundColor = Theme.getColor(backgroundKey, resourcesProvider);
            int textKey = Theme.key_textBlack;
            Theme.getColor(textKey, resourcesProvider);
            BottomSheet sheet = new NftSheet(1, context, resourcesProvider, false);
            sheet.backgroundColorKey = backgroundKey;
            sheet.setBackgroundColor(backgroundColor);
            sheet.setNavBarColor(backgroundColor);
            ScrollView scrollView = new ScrollView(context);
            scrollView.setFillViewport(true);
            scrollView.setVerticalScrollBarEnabled(false);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(1);
            layout.setGravity(1);
            layout.setPadding(AndroidUtilities.dp(12.0F), AndroidUtilities.dp(28.0F),
                    AndroidUtilities.dp(12.0F), AndroidUtilities.dp(12.0F));
            scrollView.addView(layout, new FrameLayout.LayoutParams(-1, -2));
            RoundImageView imageView = new RoundImageView(context);
            imageView.setRoundRadius(AndroidUtilities.dp(12.0F));
            imageView.setContentDescription(item.name);
            Drawable placeholder = context.getResources().getDrawable(R.drawable.wallet_nft_placeholder).mutate();
            int grayKey = Theme.key_textGray;
            ThemeBinder.bindDrawableColorFilter(imageView, placeholder, grayKey, resourcesProvider,
                    PorterDuff.Mode.SRC_IN);
            ImageLocation location = NftImages.getImageLocation(item, false);
            if (location != null) {
                imageView.setImage(location, "120_120", placeholder, item);
            } else {
                imageView.setImageDrawable(placeholder);
            }
            layout.addView(imageView, LayoutHelper.createLinearGravity(120, 120, 1));
            TextView nameView = new TextView(context);
            nameView.setText(TextUtils.isEmpty(item.name) ? LocaleController.getString(2131742979, null) : item.name);
            Views.setTextStyle(nameView, textKey, resourcesProvider, 1, 17.0F);
            nameView.setGravity(17);
            TextView descriptionView = Views.addAndCreateTextView(layout, nameView,
                    LayoutHelper.createLinearMargins(12.0F, 16.0F, 12.0F, 0.0F, -1, -2), context);
            descriptionView.setText(item.description);
            ThemeBinder.bindTextColor(descriptionView, grayKey, resourcesProvider);
            descriptionView.setTextSize(1, 14.0F);
            descriptionView.setGravity(17);
            // The description is GONE (8) when empty.
            descriptionView.setVisibility(TextUtils.isEmpty(item.description) ? 8 : 0);
            layout.addView(descriptionView, LayoutHelper.createLinearMargins(12.0F, 4.0F, 12.0F, 0.0F, -1, -2));
            LinearLayout buttonsRow = new LinearLayout(context);
            buttonsRow.setOrientation(0);
            layout.addView(buttonsRow, LayoutHelper.createLinearMargins(0.0F, 20.0F, 0.0F, 16.0F, -1, 54));
            // The two buttons get equal weight, each with 4dp on its inner side, which leaves an
            // 8dp gap. Button 0 uses the wallet_transfer icon and button 1 the wallet_sell icon.
            for (int i = 0; i < 2; i++) {
                LinearLayout actionButton = new LinearLayout(context);
                actionButton.setOrientation(1);
                actionButton.setGravity(17);
                int radius = AndroidUtilities.dp(16.0F);
                int cardKey = Theme.key_cardBackground;
                int cardColor = Theme.getColor(cardKey, resourcesProvider);
                int selectorKey = Theme.key_listSelector;
                int selectorColor = Theme.getColor(selectorKey, resourcesProvider);
                SelectorDrawable background = Theme.createRoundSelectorDrawable(radius, radius, radius, radius,
                        cardColor, selectorColor, selectorColor);
                ColorSpec cardSpec = ThemeBinder.of(cardKey);
                ColorSpec selectorSpec = ThemeBinder.of(selectorKey);
                actionButton.setBackground(background);
                ThemeBinder.bindBackground(actionButton, background, cardSpec, selectorSpec, resourcesProvider);
                actionButton.setClickable(true);
                actionButton.setFocusable(true);
                String label = LocaleController.getString(i == 0 ? 2131742784 : 2131742826, null);
                actionButton.setContentDescription(label);
                ImageView iconView = new ImageView(context);
                iconView.setImageResource(i == 0 ? R.drawable.wallet_transfer : R.drawable.wallet_sell);
                iconView.setImportantForAccessibility(2);
                int iconKey = Theme.key_textBlack;
                ThemeBinder.bindColorFilter(iconView, iconKey, resourcesProvider, PorterDuff.Mode.SRC_IN);
                actionButton.addView(iconView, LayoutHelper.createLinear(24, 24));
                TextView labelView = new TextView(context);
                labelView.setText(label);
                Views.setTextStyle(labelView, iconKey, resourcesProvider, 1, 12.0F);
                labelView.setGravity(17);
                actionButton.addView(labelView, LayoutHelper.createLinearMargins(0.0F, 2.0F, 0.0F, 0.0F, -2, -2));
                buttonsRow.addView(actionButton,
                        LayoutHelper.createLinearWeightMargins(1.0F, 0, -1, i == 0 ? 0 : 4, i == 0 ? 4 : 0, 0));
            }
            ArrayList<TL_wallet.nftAttribute> attributes = item.attributes;
            // The attribute table appears only when attributes exist; it has one row per
            // attribute, trait_type against value, in list order.
            if (attributes != null && !attributes.isEmpty()) {
                TableView table = new TableView(context, resourcesProvider);
                int radius = AndroidUtilities.dp(10.0F);
                int cardKey = Theme.key_cardBackground;
                ShapeDrawable tableBackground = Theme.createRoundRectDrawable(radius,
                        Theme.getColor(cardKey, resourcesProvider));
                ColorSpec cardSpec = ThemeBinder.of(cardKey);
                table.setBackground(tableBackground);
                ThemeBinder.bindBackground(table, tableBackground, cardSpec, null, resourcesProvider);
                ArrayList<TL_wallet.nftAttribute> attributeList = item.attributes;
                int size = attributeList.size();
                for (int i = 0; i < size; i++) {
                    TL_wallet.nftAttribute attribute = attributeList.get(i);
                    table.addRow(attribute.trait_type, attribute.value, null, null);
                }
                layout.addView(table, LayoutHelper.createLinearMargins(0.0F, 0.0F, 0.0F, 14.0F, -1, -2));
            }
            LoadingButton button = SheetFactory.createButton(24, context, resourcesProvider, true);
            button.setText(LocaleController.getString(2131742866, null));
            layout.addView(button, LayoutHelper.createLinear(-1, 48));
            sheet.customView = scrollView;
            sheet.smoothKeyboardAnimationEnabled = false;
            // The first button gets RunnableClickListener(28) with the sheet and item, the second
            // ClickAction(context, 1), and the bottom button ClickAction(sheet, 2).
            buttonsRow.getChildAt(0).setOnClickListener(new RunnableClickListener(28, sheet, item));
            buttonsRow.getChildAt(1).setOnClickListener(new ClickAction(context, 1));
            button.setOnClickListener(new ClickAction(sheet, 2));
            sheet.show();
            sheet.setNavBarColor(backgroundColor);
            AndroidUtilities.setNavigationBarColor(sheet, backgroundColor, false, null);
        }
    }

    public final void openScanner() {
        // Needs an activity, no scanner already attached, and the scan menu item. A permission
        // result of 0 is PERMISSION_GRANTED. Otherwise the camera is requested with code 44, and
        // onRequestPermissionsResultFragment calls back here once it is granted.
        if (getParentActivity() != null && qrScanner == null && scanItem != null) {
            if (getParentActivity().checkSelfPermission("android.permission.CAMERA") != 0) {
                getParentActivity().requestPermissions(new String[]{"android.permission.CAMERA"}, 44);
                return;
            }
            // The overlay is anchored at the scan menu item, filtered by QrFilter(12); results go
            // to FormResultCallback kind 3 and closing runs FragmentRunnable kind 8.
            qrScanner = QrScanOverlay.attachTo(this, scanItem, new QrFilter(12), new FormResultCallback(this, 3),
                    new FragmentRunnable(this, 8));
        }
    }

    public final void setHasNfts(boolean hasNfts) {
        this.hasNfts = hasNfts;
        // Losing NFTs forces the transactions tab: here in state, and below in the pager, along
        // with closing the search bar.
        if (!hasNfts) {
            currentTab = 0;
        }
        // Before createView has built the pager, only the fields change; createView calls this
        // again once the views exist.
        if (pager != null && tabsContainer != null) {
            if (!hasNfts) {
                searchBar.close(false);
                pager.setPosition(0);
            }
            resetSearch();
            // The field is cleared before cancel(), so anything reading tabsAnimator during the
            // cancel sees no running animation.
            ValueAnimator animator = this.tabsAnimator;
            if (animator != null) {
                this.tabsAnimator = null;
                animator.cancel();
            }
            float target = hasNfts ? 1.0F : 0.0F;
            // Animates only when the pages layout is attached and laid out and the progress really
            // changes; otherwise it jumps straight to the target. The container is made visible
            // first, so its height change shows while the animation runs.
            boolean laidOut = pagesLayout.isAttachedToWindow() && pagesLayout.isLaidOut();
            if (hasNfts) {
                pager.updateTabs(false);
            }
            if (laidOut && tabsProgress != target) {
                tabsContainer.setVisibility(0);
                this.tabsAnimator = ValueAnimator.ofFloat(tabsProgress, target);
                this.tabsAnimator.setDuration(250L);
                this.tabsAnimator.setInterpolator(CubicBezierInterpolator.DEFAULT);
                this.tabsAnimator.addUpdateListener(new FragmentUpdateListener(this, 0));
                this.tabsAnimator.addListener(new AnimationEndListener(this, target, 7));
                this.tabsAnimator.start();
            } else {
                setTabsProgress(target);
                pager.updateTabs(false);
            }
            // Whether the intro shows depends on hasNfts, so the lists are rebuilt when that
            // outcome flips.
            if (listView != null && showingIntro != shouldShowIntro()) {
                updateLists(false);
            }
        }
    }

    public final void setTabsProgress(float progress) {
        tabsProgress = progress;
        // GONE only at zero progress with no animator running. Height is 52dp times progress, and
        // the negative bottom margin is 6dp times progress. Example: progress 0.5 gives 26dp
        // height, a -3dp margin and alpha 0.5.
        tabsContainer.setVisibility(!(progress > 0.0F) && tabsAnimator == null ? 8 : 0);
        tabsContainer.setAlpha(progress);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabsContainer.getLayoutParams();
        layoutParams.height = Math.round(AndroidUtilities.dp(52.0F) * progress);
        layoutParams.bottomMargin = -Math.round(AndroidUtilities.dp(6.0F) * progress);
        tabsContainer.setLayoutParams(layoutParams);
    }

    // The intro is shown while the wallet has no transactions and no NFTs
    public final boolean shouldShowIntro() {
        // True only when all of these hold: no NFTs, a transaction list exists, it is empty, and
        // its end has been reached. While the first page is still loading, endReached is false and
        // the result is false.
        if (!hasNfts) {
            TransactionsList transactions = transactionsList;
            if (transactions != null && transactions.items.isEmpty()) {
                if (transactionsList.endReached) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void resetTabs() {
        // Clearing openNftTab makes the next createView open the transactions tab even when NFTs
        // exist.
        openNftTab = false;
        SearchBar bar = searchBar;
        if (bar != null) {
            bar.close(false);
        }
        currentTab = 0;
        ViewPagerFixed tabsPager = this.pager;
        if (tabsPager != null) {
            tabsPager.setPosition(0);
        }
    }

    public final void stopTilt() {
        tiltActive = false;
        RecyclerListView list = this.listView;
        if (list != null) {
            // Removes the overscroll listener and any pending tiltRunnable and zeroes the card's
            // extra tilt; createView adds the listener back.
            list.overscrollEffect.listeners.remove(overscrollListener);
            this.listView.removeCallbacks(tiltRunnable);
        }
        FragmentCardView card = this.cardView;
        if (card != null) {
            card.setAdditionalTilt(0.0F);
        }
    }

    public final void updateBalance() {
        WalletController controller = WalletController.getInstance(currentAccount);
        // The action rows are refreshed first. The right button is enabled only with a wallet that
        // can send.
        updateActions();
        rightButton.setEnabled(controller.hasWallet() && controller.canSend());
        // Without a wallet, both lines get shimmer placeholders and the method returns, skipping
        // NFT loading and the card number.
        if (!controller.hasWallet()) {
            balanceView.setText(getPlaceholder(0));
            fiatBalanceView.setText(getPlaceholder(1));
            return;
        }
        long balance = controller.getBalance();
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (gramIcon == null) {
            gramIcon = new SpannableString("G");
            CardGramSpan span = gramSpan = new CardGramSpan(this.cardView);
            SpannableString icon = gramIcon;
            icon.setSpan(span, 0, icon.length(), 33);
        }
        // The text is "G <balance> <label>", with CardGramSpan on the G and CurrencySpan on the
        // label. Both spans are created once and reused, so updateBalanceColors can recolor them
        // in place.
        text.append(gramIcon);
        text.append(" ");
        text.append(FragmentCardView.formatBalance(balance));
        text.append(" ");
        int start = text.length();
        text.append(LocaleController.getString(2131749514, null));
        if (currencySpan == null) {
            CurrencySpan span = new CurrencySpan();
            span.color = -9577217;
            currencySpan = span;
        }
        text.setSpan(currencySpan, start, text.length(), 33);
        balanceView.setText(text);
        // An empty fiat string, such as when no rate is known, falls back to the fiat shimmer.
        CharSequence fiat = WalletController.getInstance(currentAccount).formatFiat(balance, false);
        if (TextUtils.isEmpty(fiat)) {
            fiatBalanceView.setText(getPlaceholder(1));
        } else {
            fiatBalanceView.setText(fiat);
        }
        // Recolors for the current collapse, because the text was just replaced.
        updateBalanceColors(cardCollapse);
        NftLoader loader = nftLoader;
        // Starts the first NFT page only when the loader has never loaded and is idle.
        if (loader != null && !loader.loaded && !loader.loading && loader.currentRequest == null) {
            loader.loadNext();
        }
        String address = controller.getAddress();
        if (!TextUtils.isEmpty(address)) {
            // The card number is the uppercased address grouped into blocks of four.
            this.cardView.setCardNumber(formatAddress(address.toUpperCase()));
        }
    }

    // Maps the balance from its place on the card to its place in the title
    public final void updateBalanceMatrix() {
        Rect rect = balanceRect;
        // Needs a captured rect, an attached anchor, and a card matrix from computeBalanceMatrix;
        // otherwise the previous matrices stay as they are.
        if (!rect.isEmpty() && anchorView.isAttachedToWindow()) {
            FragmentCardView card = this.cardView;
            CardOverlayLayout overlay = cardOverlay;
            Matrix matrix = cardMatrix;
            if (card.computeBalanceMatrix(overlay, matrix)) {
                float width = rect.width();
                float height = rect.height();
                float[] src = srcPoints;
                float[] mapped = cardPoints;
                // Corners in order i = 0..3 are (0,0), (w,0), (w,h), (0,h). src holds them in the
                // balance's own coordinates; mapped offsets them by the rect before the card
                // matrix is applied. Example: w=200, h=40, rect at (30,100) gives (30,100),
                // (230,100), (230,140), (30,140) before mapping.
                for (int i = 0; i < 4; i++) {
                    float x;
                    if (i != 1 && i != 2) {
                        x = 0.0F;
                    } else {
                        x = width;
                    }
                    float y = 0.0F;
                    if (i >= 2) {
                        y = height;
                    }
                    int xIndex = i * 2;
                    src[xIndex] = x;
                    int yIndex = xIndex + 1;
                    src[yIndex] = y;
                    mapped[xIndex] = rect.left + x;
                    mapped[yIndex] = rect.top + y;
                }
                matrix.mapPoints(mapped);
                View overlayView = cardOverlay;
                int[] overlayLoc = overlayLocation;
                overlayView.getLocationInWindow(overlayLoc);
                View anchor = anchorView;
                int[] anchorLoc = anchorLocation;
                anchor.getLocationInWindow(anchorLoc);
                // The card is told the collapse and a width derived from the title container
                // divided by 0.7826087, the same factor used to scale the balance into the title.
                this.cardView.setCollapse(cardCollapse, titleContainer.getWidth() / 0.7826087F);
                // dx and dy place the collapsed balance at the anchor, measured from the overlay's
                // position in the window. dy also folds in the balance height and the scale factor
                // through FloatUtils.multiplyAdd.
                float dx = anchorLoc[0] - overlayLoc[0];
                float dy = FloatUtils.multiplyAdd(height, 0.7826087F, 0.5F, anchorLoc[1] - overlayLoc[1]);
                for (int i = 0; i < 4; i++) {
                    int xIndex = i * 2;
                    // Each corner moves linearly from its on-card position to its title position
                    // by cardCollapse. Example: on-card x 30 and title x 50 at collapse 0.5 give
                    // 40.
                    float x = AndroidUtilities.lerp(mapped[xIndex], src[xIndex] * 0.7826087F + dx, cardCollapse);
                    float[] dst = dstPoints;
                    dst[xIndex] = x;
                    int yIndex = xIndex + 1;
                    dst[yIndex] = AndroidUtilities.lerp(mapped[yIndex], src[yIndex] * 0.7826087F + dy, cardCollapse);
                }
                Matrix computed = tempMatrix;
                // setPolyToPoly with four point pairs builds a perspective transform. If it fails,
                // the previous balanceMatrix is kept; the overlay is invalidated only when the
                // matrix changes.
                boolean mappedOk = computed.setPolyToPoly(srcPoints, 0, dstPoints, 0, 4);
                Matrix current = balanceMatrix;
                if (mappedOk && !current.equals(computed)) {
                    current.set(computed);
                    cardOverlay.invalidate();
                }
                FragmentCardView walletCard = this.cardView;
                Matrix contentMatrix = walletCard.contentMatrix;
                Matrix concatMatrix = walletCard.concatMatrix;
                Matrix inverseMatrix = walletCard.inverseMatrix;
                // setConcat applies the balance matrix and then the inverse of the card matrix,
                // which expresses the balance's current placement in the card's own space. If the
                // card matrix cannot be inverted, contentMatrix keeps its last value.
                if (matrix.invert(inverseMatrix)) {
                    concatMatrix.setConcat(inverseMatrix, current);
                    if (!walletCard.hasContentMatrix || !contentMatrix.equals(concatMatrix)) {
                        contentMatrix.set(concatMatrix);
                        walletCard.hasContentMatrix = true;
                        walletCard.frontView.invalidate();
                    }
                }
                // Fiat text grows from 1.0 to 1.0952381 as collapse goes from 0 to 1, scaled about
                // its top-left corner.
                float scale = AndroidUtilities.lerp(1.0F, 1.0952381F, cardCollapse);
                fiatBalanceView.setPivotX(0.0F);
                fiatBalanceView.setPivotY(0.0F);
                fiatBalanceView.setScaleX(scale);
                fiatBalanceView.setScaleY(scale);
            }
        }
    }

    public final void updateCard() {
        // Every view must exist, so nothing happens before createView has finished.
        if (listView != null && this.cardView != null && this.balanceLayout != null && anchorView != null) {
            View overlay = cardOverlay;
            if (overlay != null && actionBar != null) {
                // The overlay is raised on each pass so later additions to its parent cannot cover
                // it.
                overlay.bringToFront();
                View cardItem = listView.layoutManager.findViewByPosition(cardPosition);
                float progress;
                // When the slot is not laid out, it counts as fully scrolled out (1) if the first
                // visible item is past it, and as in place (0) otherwise.
                if (cardItem == null) {
                    if (listView.layoutManager.findFirstVisibleItemPosition() > cardPosition) {
                        progress = 1.0F;
                    } else {
                        progress = 0.0F;
                    }
                } else {
                    // Fraction of the slot scrolled above the top padding, clamped to 0..1.
                    // Example: padding 0, slot top -100 and height 400 give 0.25.
                    progress = Utilities.clamp((float) (listView.getPaddingTop() - cardItem.getTop()) / cardItem.getHeight(),
                            1.0F, 0.0F);
                }
                scrollProgress = progress;
                float target = collapseTarget;
                // Treated as collapsing while a floating card is targeted or its animation is
                // still unwinding.
                boolean collapsing = target > 0.0F || collapseProgress > 0.0F;
                if (collapsing) {
                    // While the target is 1, progress is forced to 0, so the card draws as if in
                    // place and the balance stays on it. While animating back, progress is scaled
                    // by (1 - collapseProgress), easing into the real scroll value.
                    if (target > 0.0F) {
                        progress = 0.0F;
                    } else {
                        progress = (1.0F - collapseProgress) * progress;
                    }
                }
                cardCollapse = progress;
                updateTilt();
                // The card sinks by half its height plus 24dp, times cardCollapse, as it scales
                // down.
                float offsetY = cardItem != null
                        ? Math.max(0.0F, cardItem.getHeight() / 2.0F + AndroidUtilities.dp(24.0F)) * cardCollapse : 0.0F;
                // Scales from 1.0 to 0.8 about the top center.
                float scale = AndroidUtilities.lerp(1.0F, 0.8F, cardCollapse);
                View card = this.cardView;
                card.setPivotX(card.getWidth() * 0.5F);
                this.cardView.setPivotY(0.0F);
                this.cardView.setScaleX(scale);
                this.cardView.setScaleY(scale);
                // Fully opaque until 0.75, then fades to transparent at 1. Example: progress 0.875
                // gives alpha 0.5.
                this.cardView.setAlpha(1.0F - Utilities.clamp01(AndroidUtilities.inverseLerp(progress, 0.75F, 1.0F)));
                // INVISIBLE (4) when not collapsing and the slot is missing, fully collapsed, or
                // outside the list's padded viewport; otherwise VISIBLE (0).
                this.cardView.setVisibility(!collapsing && (cardItem == null || !(progress < 1.0F)
                        || cardItem.getBottom() <= listView.getPaddingTop()
                        || cardItem.getTop() >= listView.getHeight() - listView.getPaddingBottom()) ? 4 : 0);
                int[] layerLoc = rootLocation;
                int[] listLoc = listLocation;
                // Window locations convert the slot's list coordinates into cardLayer coordinates,
                // and the card is centered horizontally in the slot.
                if (cardItem != null) {
                    listView.getLocationInWindow(listLoc);
                    cardLayer.getLocationInWindow(layerLoc);
                    View cardRef = this.cardView;
                    float listX = listLoc[0] - layerLoc[0];
                    float itemX = cardItem.getX() + listX;
                    float spaceX = cardSpace.getX() + itemX;
                    cardRef.setTranslationX((cardSpace.getWidth() - this.cardView.getWidth()) / 2.0F + spaceX);
                    View cardRef2 = this.cardView;
                    float listY = listLoc[1] - layerLoc[1];
                    float itemY = cardItem.getY() + listY;
                    cardRef2.setTranslationY(cardSpace.getY() + itemY + offsetY);
                }
                if (collapsing) {
                    boolean expanding = collapseTarget == 0.0F;
                    float alpha = collapseProgress;
                    float scaleExtra;
                    float scaleBase;
                    // Returning to the slot scales from 0.6 up toward 0.9. Appearing scales from
                    // 0.84 to 0.90, reaching the maximum at 1/1.8 of the animation.
                    if (expanding) {
                        scaleExtra = 0.3F * alpha;
                        scaleBase = 0.6F;
                    } else {
                        scaleExtra = Math.min(1.0F, 1.8F * alpha) * 0.06F;
                        scaleBase = 0.84F;
                    }
                    float collapsedScale = scaleExtra + scaleBase;
                    actionBar.getLocationInWindow(listLoc);
                    cardLayer.getLocationInWindow(layerLoc);
                    int barTop = listLoc[1] - layerLoc[1];
                    int barBottom = actionBar.getHeight() + barTop;
                    // The floating card sits 4dp below the action bar. While appearing it starts
                    // 35% of its height higher and slides down as collapseProgress grows.
                    float y = AndroidUtilities.dp(4.0F) + barBottom
                            - (1.0F - alpha) * (expanding ? 0.0F : this.cardView.getHeight() * 0.35F);
                    if (expanding) {
                        // When returning, y is adjusted by the difference between 0.9 and the
                        // current scale, times the card height, through LayoutMath.mulDivAdd.
                        y = LayoutMath.mulDivAdd(0.9F - collapsedScale, this.cardView.getHeight(), 2.0F, y);
                    }
                    float x = (cardLayer.getWidth() - this.cardView.getWidth()) / 2.0F;
                    if (!expanding) {
                        // An appearing card is fully opaque halfway through its animation.
                        alpha = Math.min(1.0F, alpha * 2.0F);
                    }
                    if (cardItem != null) {
                        listView.getLocationInWindow(listLoc);
                        float listX = listLoc[0] - layerLoc[0];
                        float itemX = cardItem.getX() + listX;
                        float spaceX = cardSpace.getX() + itemX;
                        float cardX = (cardSpace.getWidth() - this.cardView.getWidth()) / 2.0F + spaceX;
                        float listY = listLoc[1] - layerLoc[1];
                        float itemY = cardItem.getY() + listY;
                        float cardY = cardSpace.getY() + itemY;
                        // reached grows from 0 to 1 as the floating card comes within half its
                        // height of the slot. Example: card height 200 and a gap of 50 give 1 -
                        // 50/100 = 0.5, a halfway blend.
                        float reached = Utilities.clamp01(1.0F - (y - cardY) / (this.cardView.getHeight() * 0.5F));
                        if (reached >= 1.0F) {
                            // The card is back in the list: stop the collapse animation
                            AndroidUtilities.cancelRunOnUIThread(collapseResetRunnable);
                            ValueAnimator animator = collapseAnimator;
                            if (animator != null) {
                                collapseAnimator = null;
                                animator.cancel();
                            }
                            collapseProgress = 0.0F;
                            collapseTarget = 0.0F;
                            // Redraws with the collapse fields cleared. collapsing is now false,
                            // so this second call takes the plain scroll path and cannot recurse
                            // again.
                            updateCard();
                            return;
                        }
                        x = AndroidUtilities.lerp(x, cardX, reached);
                        y = AndroidUtilities.lerp(y, cardY, reached);
                        collapsedScale = AndroidUtilities.lerp(collapsedScale, 1.0F, reached);
                        alpha = AndroidUtilities.lerp(alpha, 1.0F, reached);
                    }
                    View cardRef = this.cardView;
                    cardRef.setPivotX(cardRef.getWidth() * 0.5F);
                    this.cardView.setPivotY(0.0F);
                    this.cardView.setScaleX(collapsedScale);
                    this.cardView.setScaleY(collapsedScale);
                    this.cardView.setTranslationX(x);
                    this.cardView.setTranslationY(y);
                    this.cardView.setAlpha(alpha);
                }
                // The balance belongs in the overlay as soon as progress is above zero.
                boolean moved = progress > 0.0F;
                movement:
                {
                    if (balanceMoved != moved) {
                        View balance = this.balanceLayout;
                        if (balance != null) {
                            Rect rect = balanceRect;
                            if (moved) {
                                // A zero-size layout has not been measured yet. Breaking out
                                // leaves balanceMoved unchanged, so the next updateCard tries
                                // again.
                                if (balance.getWidth() == 0 || this.balanceLayout.getHeight() == 0) {
                                    break movement;
                                }
                                rect.set(this.balanceLayout.getLeft(), this.balanceLayout.getTop(),
                                        this.balanceLayout.getRight(), this.balanceLayout.getBottom());
                            }
                            // The card's front-content callback is cleared before the views move.
                            this.cardView.setOnFrontContentPresented(null);
                            AndroidUtilities.removeFromParent(this.balanceLayout);
                            balanceMoved = moved;
                            if (moved) {
                                // Added at gravity 51 (TOP|LEFT) at the recorded size and laid out
                                // at once, so it can draw before the next layout pass; the matrix
                                // then places it.
                                cardOverlay.addView(this.balanceLayout,
                                        new FrameLayout.LayoutParams(rect.width(), rect.height(), 51));
                                this.balanceLayout.layout(0, 0, rect.width(), rect.height());
                                updateBalanceMatrix();
                            } else {
                                // Back in place: the card's collapse is reset, the content view's
                                // transforms are cleared, and it is re-added to its holder with
                                // its original params. The balance is laid out again at the
                                // recorded rect.
                                FragmentCardView walletCard = this.cardView;
                                walletCard.setCollapse(0.0F, 0.0F);
                                View contentView = walletCard.contentView;
                                AndroidUtilities.removeFromParent(contentView);
                                contentView.setScaleX(1.0F);
                                contentView.setScaleY(1.0F);
                                contentView.setRotationX(0.0F);
                                contentView.setRotationY(0.0F);
                                contentView.setTranslationX(0.0F);
                                contentView.setTranslationY(0.0F);
                                View contentInner = walletCard.contentInner;
                                contentInner.setScaleX(1.0F);
                                contentInner.setScaleY(1.0F);
                                walletCard.contentHolder.addView(contentView, walletCard.contentParams);
                                this.balanceLayout.layout(rect.left, rect.top, rect.right, rect.bottom);
                                updateBalanceMatrix();
                            }
                            cardOverlay.invalidate();
                        }
                    }
                }
                // While the balance is in the overlay, colors and matrix are refreshed on every
                // pass, because tilt and scroll change them continuously.
                updateBalanceColors(progress);
                if (balanceMoved) {
                    updateBalanceMatrix();
                }
                // The title fades out and rises as progress grows. Example: 0.5 gives alpha 0.5
                // and an offset of -4dp.
                float titleAlpha = 1.0F - progress;
                float titleOffset = (1.0F - titleAlpha) * -AndroidUtilities.dp(8.0F);
                if (actionBar.getTitleTextView() != null) {
                    actionBar.getTitleTextView().setAlpha(titleAlpha);
                    actionBar.getTitleTextView().setTranslationY(titleOffset);
                }
                if (actionBar.getTitleTextView2() != null) {
                    actionBar.getTitleTextView2().setAlpha(titleAlpha);
                    actionBar.getTitleTextView2().setTranslationY(titleOffset);
                }
            }
        }
    }

    public final void updateBalanceColors(float progress) {
        int themedColor = getThemedColor(Theme.key_textBlack);
        // White on the card (progress 0) blends to the theme's textBlack in the title (progress
        // 1).
        balanceView.setTextColor(AndroidUtilities.blendColors(progress, -1, themedColor));
        BalanceTextView fiatView = this.fiatBalanceView;
        // The base fiat color is tinted by the card gradient at stops 0 and 3 and blended by
        // gradient[8]; a null gradient keeps the base color.
        float[] gradient = cardView.gradient;
        int fiatColor = -7868417;
        if (gradient != null) {
            int first = ColorMath.tint(-7868417, 0, gradient);
            int second = ColorMath.tint(-7868417, 3, gradient);
            fiatColor = ColorUtils.blendARGB(first, second, gradient[8]);
        }
        // The target is the theme text color at alpha round(142.8) = 143 out of 255.
        fiatView.setTextColor(AndroidUtilities.blendColors(progress, fiatColor, ColorUtils.setAlphaComponent(themedColor, Math.round(142.8F))));
        ColoredImageSpan span = this.gramSpan;
        if (span != null) {
            // The gram icon goes from white to the accent color.
            span.overrideColor = AndroidUtilities.blendColors(progress, -1, getThemedColor(Theme.key_accent));
        }
        CurrencySpan currency = this.currencySpan;
        if (currency != null) {
            float[] cardGradient = cardView.gradient;
            int currencyColor = -9577217;
            if (cardGradient != null) {
                int first = ColorMath.tint(-9577217, 0, cardGradient);
                int second = ColorMath.tint(-9577217, 3, cardGradient);
                currencyColor = ColorUtils.blendARGB(first, second, cardGradient[8]);
            }
            // The currency label fades from alpha 255 to 0. Example: progress 0.5 gives
            // round(127.5) = 128.
            currency.color = ColorUtils.setAlphaComponent(currencyColor, Math.round((1.0F - progress) * 255.0F));
        }
        // Invalidated because span fields changed, not the text itself.
        balanceView.invalidate();
    }

    public final void updateButtonColors(float[] gradient) {
        if (leftButton != null && rightButton != null) {
            float[] backgroundComponents = ColorMath.colorToComponents(getThemedColor(Theme.key_windowBackground));
            float tone = backgroundComponents[0];
            // The background's first color component is treated as its tone; below 0.6 the
            // background counts as dark.
            boolean dark = tone < 0.6F;
            int color = getThemedColor(Theme.key_accent);
            float minTone = 0.0F;
            // With at least 18 gradient values, the accent is adjusted per stop using values 10/11
            // and 14/15 and then blended by gradient[8]. A negative adjustment keeps the accent
            // unchanged for that stop.
            if (gradient != null && gradient.length >= 18) {
                int[] colors = new int[2];
                for (int i = 0; i < 2; i++) {
                    int offset = i * 4;
                    float adjustment = gradient[offset + 10];
                    int adjusted;
                    if (adjustment < 0.0F) {
                        adjusted = color;
                    } else {
                        adjusted = ColorMath.adjust(color, (int) adjustment, (int) gradient[offset + 11]);
                    }
                    colors[i] = adjusted;
                }
                color = ColorUtils.blendARGB(colors[0], colors[1], gradient[8]);
            }
            // The allowed tone range is [tone + 0.25, 1] on dark backgrounds and [0, tone - 0.2]
            // on light ones. Example: a light background of tone 0.95 caps the button tone at
            // 0.75.
            if (dark) {
                minTone = tone + 0.25F;
            }
            float maxTone;
            if (dark) {
                maxTone = 1.0F;
            } else {
                maxTone = tone - 0.2F;
            }
            float[] colorComponents = ColorMath.colorToComponents(color);
            float colorTone = colorComponents[0];
            int textColor = -16777216;
            // Only a tone outside the range is clamped, and only the RGB bits are replaced, so the
            // original alpha survives.
            if (!(colorTone >= minTone) || !(colorTone <= maxTone)) {
                color = color & ~0xffffff | ColorMath.componentsToColor(Math.max(minTone, Math.min(maxTone, colorTone)),
                        colorComponents[1], colorComponents[2]) & 0xffffff;
            }
            // Unchanged colors skip the update, so theme refreshes do not repaint the buttons
            // needlessly.
            if (color != buttonsColor) {
                buttonsColor = color;
                // Text is opaque black (-16777216) unless its luminance is 0.55 or less; then the
                // theme's button text color is used.
                if (!(ColorUtils.calculateLuminance(color) > 0.550000011920929)) {
                    textColor = getThemedColor(Theme.key_buttonText);
                }
                LoadingButton[] buttons = {leftButton, rightButton};
                for (int i = 0; i < 2; i++) {
                    LoadingButton button = buttons[i];
                    button.setColor(color);
                    button.setTextColor(textColor);
                }
            }
        }
    }

    public final void updateTilt() {
        RecyclerListView list = this.listView;
        if (list != null && this.cardView != null) {
            // Overscroll on sides 1 and 3 tilts the card in opposite directions, each capped at 10
            // degrees, 40 degrees per unit of offset.
            float topOffset = list.overscrollEffect.getOffset(1);
            float bottomOffset = this.listView.overscrollEffect.getOffset(3);
            float topTilt = -Math.min(10.0F, topOffset * 40.0F);
            float overscrollTilt = Math.min(10.0F, bottomOffset * 40.0F) + topTilt;
            FragmentCardView card = this.cardView;
            // The collapse tilt is sqrt(c)·90 - 10 + 10c, floored at 0. Example: c=0 gives 0, and
            // c=0.25 gives 45 - 10 + 2.5 = 37.5.
            float collapseTilt = (float) Math.sqrt(Utilities.clamp01(cardCollapse)) * 90.0F - 10.0F;
            card.setAdditionalTilt(Math.max(0.0F, cardCollapse * 10.0F + collapseTilt) + overscrollTilt);
            // The gyroscope weight is 1 - c^0.33: 1 in place, about 0.5 at c = 0.125, and 0 fully
            // collapsed.
            this.cardView.setUseGyroscope(1.0F - (float) Math.pow(cardCollapse, 0.33000001311302185));
        }
    }

    public final void updateLists(boolean animated) {
        boolean intro = shouldShowIntro();
        RecyclerListView list = this.listView;
        UniversalRecyclerView[] lists = this.pageLists;
        // The main list is rebuilt only when the intro decision changes. All scrolling stops first
        // and the list returns to the top, since its items are replaced wholesale.
        if (list != null && showingIntro != intro) {
            showingIntro = intro;
            list.stopScroll();
            for (RecyclerListView page : lists) {
                if (page != null) {
                    page.stopScroll();
                }
            }
            this.listView.adapter.update(false);
            this.listView.layoutManager.scrollToPositionWithOffset(0, 0);
            this.listView.post(new FragmentRunnable(this, 10));
        }
        // With pages shown, each page list is updated in place, then FragmentRunnable kinds 5 and
        // 6 are posted on the pages layout.
        if (!intro) {
            for (UniversalRecyclerView page : lists) {
                if (page != null) {
                    updateList(page, animated);
                }
            }
            View pages = pagesLayout;
            if (pages != null) {
                pages.post(new FragmentRunnable(this, 5));
                pagesLayout.post(new FragmentRunnable(this, 6));
            }
        }
    }

    @Override
    public final void fillItems(ArrayList list, UniversalAdapter adapter) {
        WalletController controller = WalletController.getInstance(currentAccount);
        updateActions();
        list.add(UItem.asCustom(actionsContainer));
        // The slot's adapter index is recorded here for every later lookup of the card view.
        cardPosition = list.size();
        CardSpaceView space = cardSpace;
        // A transparent slot item; the card itself is drawn by cardLayer over this space.
        UItem cardItem = new UItem(-4);
        cardItem.view = space;
        cardItem.intValue = -1;
        cardItem.transparent = true;
        list.add(cardItem);
        list.add(UItem.asCustom(buttonsLayout));
        // The intro decision is made and stored here, so updateLists can tell later when it flips.
        showingIntro = shouldShowIntro();
        if (showingIntro) {
            String instantTitle = LocaleController.getString(2131742822, null);
            String instantText = LocaleController.getString(2131742821, null);
            int cellType = FeatureCell.TYPE;
            UItem instantItem = UItem.ofFactory(FeatureCell.class);
            instantItem.iconResId = R.drawable.wallet_learn_instant;
            instantItem.text = instantTitle;
            instantItem.subtext = instantText;
            list.add(instantItem);
            String feesTitle = LocaleController.getString(2131742871, null);
            String feesText = LocaleController.getString(2131742870, null);
            UItem feesItem = UItem.ofFactory(FeatureCell.class);
            feesItem.iconResId = R.drawable.wallet_learn_fees;
            feesItem.text = feesTitle;
            feesItem.subtext = feesText;
            list.add(feesItem);
            String verifiedTitle = LocaleController.getString(2131742985, null);
            String verifiedText = LocaleController.getString(2131742984, null);
            UItem verifiedItem = UItem.ofFactory(FeatureCell.class);
            verifiedItem.iconResId = R.drawable.wallet_learn_verified;
            verifiedItem.text = verifiedTitle;
            verifiedItem.subtext = verifiedText;
            list.add(verifiedItem);
            list.add(UItem.asCustom(emptyCardSpace));
        } else if (pagesLayout != null) {
            // The protect row appears only when the password state is known, no password is set,
            // and the balance exceeds 500000000 nano units (0.5 after formatGrams' nine-place
            // shift).
            if (passwordLoaded && !hasPassword && controller.getBalance() > 500000000L) {
                list.add(UItem.asCustomFull(protectContainer));
            }
            PagesLayout pages = pagesLayout;
            // The pages item fills the rest of the list and holds the tab strip and pager.
            UItem pagesItem = new UItem(-3);
            pagesItem.view = pages;
            pagesItem.intValue = 0;
            pagesItem.secondValue = 1;
            list.add(pagesItem);
        }
        View terms = termsView;
        if (terms != null) {
            // Each rebuild hides the terms text again and cancels any running fade, resetting it
            // to invisible and transparent.
            termsShown = false;
            terms.animate().cancel();
            termsView.setAlpha(0.0F);
            termsView.setVisibility(4);
        }
    }

    public final void resetSearch() {
        SearchBar bar = searchBar;
        // Acts only when a search is partly or fully open; then progress drops to 0, the content
        // goes GONE, and the bar redraws.
        if (bar != null && pager != null && bar.progress != 0.0F) {
            bar.progress = 0.0F;
            bar.content.setVisibility(8);
            bar.invalidate();
        }
    }

    @Override
    public final CharSequence getTitle() {
        return LocaleController.getString(2131742806, null);
    }

    public final void updateActions() {
        if (actionsLayout == null) {
            return;
        }
        WalletController controller = WalletController.getInstance(currentAccount);
        boolean attachedToWindow = actionsLayout.isAttachedToWindow();
        boolean animated = attachedToWindow && actionsLayout.isLaidOut();
        CollapsibleLayout layout = actionsLayout;
        FrameLayout row = backupRow;
        Boolean available = controller.actionAvailable;
        // The backup row shows only when actionAvailable is TRUE (null counts as false) and the
        // action URL is non-empty. Rows animate only when the layout is attached and laid out.
        layout.setChildVisible(row, available != null && available && !TextUtils.isEmpty(controller.actionUrl), animated);
        ArrayList transfers = controller.pendingTransfers;
        int size = transfers.size();
        long pending = 0L;
        // Sums the non-completed transfers, ignoring negative amounts. Example: 300000000 +
        // 400000000 = 700000000, which passes the 500000000 threshold.
        for (int i = 0; i < size; i++) {
            PendingTransfer transfer = (PendingTransfer) transfers.get(i);
            if (!transfer.completed) {
                long amount = transfer.amount;
                if (amount >= 0L) {
                    pending += amount;
                }
            }
        }
        boolean hasPending = pending > 500000000L;
        if (hasPending) {
            pendingText.setText(formatAmountText(2131742865, pending));
        }
        actionsLayout.setChildVisible(pendingRow, hasPending, animated);
        // The third row uses the balance reported by BalanceProvider and the same 500000000
        // threshold; its text is only set when it will be shown.
        long amount = BalanceProvider.getInstance(currentAccount, true).getBalance().amount;
        boolean hasBalance = amount > 500000000L;
        if (hasBalance) {
            balanceText.setText(formatAmountText(2131742903, amount));
        }
        actionsLayout.setChildVisible(balanceRow, hasBalance, animated);
    }

    @Override
    public final void onClick(UItem item, View view) {
        Object object = item.object;
        if (object instanceof TL_wallet.nftItem) {
            openNft((TL_wallet.nftItem) object);
            return;
        }
        // Item id -10001 asks the loader for the next NFT page when a loader exists.
        if (item.id == -10001) {
            NftLoader loader = nftLoader;
            if (loader != null) {
                loader.loadNext();
                return;
            }
        }
        if (object instanceof TL_wallet.walletTransaction) {
            // Transactions open without confirmation or action, so a loaded one gets the swipeable
            // pager.
            showTransaction(getContext(), currentAccount, (TL_wallet.walletTransaction) item.object, null, null, null,
                    null, getResourceProvider());
        }
    }

    @Override
    public final boolean onLongClick(UItem item, View view) {
        if (view instanceof NftCell) {
            NftDragHelper helper = this.nftDragHelper;
            if (helper != null) {
                // A long press on an NFT cell starts a drag when the helper exists; otherwise the
                // press is not consumed.
                helper.startDrag((NftCell) view);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean canBeginSlide() {
        NftDragHelper helper = this.nftDragHelper;
        // Swipe-back is blocked while an NFT is being dragged.
        return (helper == null || !helper.dragging) && super.canBeginSlide();
    }

    @Override
    public final View createView(Context context) {
        // createView may run again on the same fragment, so state from the previous views is torn
        // down first: animators, tilt, scroll helper, view fields and the drag helper.
        ValueAnimator animator = this.tabsAnimator;
        if (animator != null) {
            this.tabsAnimator = null;
            animator.cancel();
        }
        stopTilt();
        ScrollHelper helper = scrollHelper;
        if (helper != null) {
            helper.attach(null);
        }
        cardSpace = null;
        actionsLayout = null;
        actionsContainer = null;
        pagesLayout = null;
        pager = null;
        UniversalRecyclerView[] lists = this.pageLists;
        lists[0] = null;
        lists[1] = null;
        NftLoader loader = nftLoader;
        // NFT presence is taken from the loader's current items. openNftTab reopens the NFT tab
        // only when items exist.
        boolean withNfts = loader != null && !loader.items.isEmpty();
        hasNfts = withNfts;
        if (!withNfts) {
            currentTab = 0;
        } else if (openNftTab) {
            currentTab = 1;
        }
        NftDragHelper dragHelper = this.nftDragHelper;
        if (dragHelper != null) {
            dragHelper.release();
        }
        this.nftDragHelper = null;
        View view = super.createView(context);
        ViewGroup group = new FragmentContainer(this, context);
        group.addView(view, LayoutHelper.createFrame(-1.0F, -1));
        fragmentView = group;
        ActionBar actionBar = this.actionBar;
        int backgroundKey = Theme.key_windowBackground;
        ThemeBinder.bindBackgroundColor(backgroundKey, actionBar, getResourceProvider());
        this.actionBar.setCastShadows(false);
        this.actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        this.actionBar.setClipChildren(false);
        this.actionBar.setClipToPadding(false);
        ActionBarMenu menu = this.actionBar.createMenu();
        // Menu item 2 opens the scanner; item 1 opens the overflow options.
        scanItem = menu.addItem(2, R.drawable.scan_qr);
        scanItem.setOnClickListener(new FragmentClickListener(this, 3));
        menu.addItem(1, R.drawable.ic_ab_other).setOnClickListener(new MenuClickListener(0, this, context));
        actionsContainer = new HeaderContainer(2, context, this);
        actionsContainer.setClipToPadding(false);
        actionsContainer.setClipChildren(false);
        actionsContainer.setPadding(AndroidUtilities.dp(16.0F), 0, AndroidUtilities.dp(16.0F),
                AndroidUtilities.dp(4.0F));
        actionsLayout = new ActionsLayout(this, context);
        actionsLayout.setDefaultRadiusDp(22);
        actionsLayout.setOnAnimatedHeightChangedListener(new FragmentRunnable(this, 12));
        backupText = new TextView(context);
        backupText.setText(LocaleController.getString(2131742765, null));
        // Each row's runnable kind (0, 1 or 2) decides its action; updateActions controls which
        // rows are visible.
        backupRow = addActionRow(backupText, new FragmentRunnable(this, 0));
        pendingText = new TextView(context);
        pendingRow = addActionRow(pendingText, new FragmentRunnable(this, 1));
        balanceText = new TextView(context);
        balanceRow = addActionRow(balanceText, new FragmentRunnable(this, 2));
        actionsContainer.addView(actionsLayout, LayoutHelper.createFrame(-2.0F, -1));
        LinksTextView terms = termsView = new LinksTextView(context, null);
        termsShown = false;
        terms.setAlpha(0.0F);
        LinksTextView termsText = termsView;
        int grayKey = Theme.key_textGray;
        ThemeBinder.bindTextColor(termsText, grayKey, this.resourceProvider);
        termsView.setTextSize(1, 13.0F);
        termsView.setGravity(17);
        termsView.setText(replaceLink(LocaleController.getString(2131742809, null), Theme.key_link,
                this.resourceProvider, new ContextAction(context, 0)));
        termsView.setVisibility(4);
        ViewGroup root = (FrameLayout) view;
        if (root != null) {
            // The terms text sits over the list at gravity 81 (BOTTOM|CENTER_HORIZONTAL). onInsets
            // later adds the bottom inset to its 24dp margin.
            root.addView(termsView, LayoutHelper.createFrameMargins(-1, -2.0F, 81, 12.0F, 0.0F, 12.0F, 24.0F));
        }
        emptyCardSpace = new CardSpaceView(this, context, 0);
        emptyCardSpace.setImportantForAccessibility(2);
        protectContainer = new FrameLayout(context);
        FrameLayout layout = new FrameLayout(context);
        protectButton = layout;
        int cardKey = Theme.key_cardBackground;
        int cardColor = getThemedColor(cardKey);
        int cardColor2 = getThemedColor(cardKey);
        int selectorKey = Theme.key_listSelector;
        // The pressed color is the selector blended over the card color; the same pair is bound
        // for theme changes.
        SelectorDrawable background = Theme.createSimpleSelectorRoundRectDrawable(cardColor,
                Theme.blendOver(cardColor2, getThemedColor(selectorKey)), 16, 16);
        ColorSpec cardSpec = ThemeBinder.of(cardKey);
        ColorSpec pressedSpec = ThemeBinder.blend(cardKey, selectorKey);
        ResourcesProvider resourceProvider = getResourceProvider();
        layout.setBackground(background);
        ThemeBinder.bindBackground(layout, background, cardSpec, pressedSpec, resourceProvider);
        protectContainer.addView(protectButton, LayoutHelper.createFrameMargins(-1, -2.0F, 55, 12.0F, 0.0F, 12.0F, 12.0F));
        ImageView shieldView = new ImageView(context);
        float radius = AndroidUtilities.dpf(10.0F);
        ShapeDrawable shieldBackground = new ShapeDrawable(new RoundRectShape(
                new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null));
        shieldBackground.setShaderFactory(new GradientShaderFactory());
        shieldView.setBackground(shieldBackground);
        shieldView.setScaleType(ImageView.ScaleType.CENTER);
        shieldView.setImageResource(R.drawable.wallet_protect);
        protectButton.addView(shieldView, LayoutHelper.createFrameMargins(28, 28.0F, 19, 14.0F, 11.0F, 16.0F, 11.0F));
        TextView protectText = new TextView(context);
        ThemeBinder.bindTextColor(protectText, Theme.key_textBlue, this.resourceProvider);
        TextStyler.apply(16.0F, 1, 2131742847, protectText, null);
        protectButton.addView(protectText, LayoutHelper.createFrameMargins(-1, -2.0F, 19, 58.0F, 0.0F, 32.0F, 0.0F));
        protectButton.setOnClickListener(new FragmentClickListener(this, 0));
        PressEffects.addPressScale(protectButton, 0.02F, 1.2F);
        titleContainer = new FrameLayout(context);
        titleContainer.setClipChildren(false);
        titleContainer.setClipToPadding(false);
        this.actionBar.addView(titleContainer, LayoutHelper.createFrameMargins(-1, 56.0F, 87, 64.0F, 0.0F, 96.0F, 0.0F));
        View anchor = anchorView = new View(context);
        // A 1×1 view at gravity 19 (CENTER_VERTICAL|LEFT) in the title area, which
        // updateBalanceMatrix uses as the target for the balance.
        titleContainer.addView(anchor, LayoutHelper.createFrameGravity(1, 1, 19));
        // The balance starts back on the card: flag cleared, rect emptied, matrix reset.
        balanceMoved = false;
        balanceRect.setEmpty();
        balanceMatrix.reset();
        cardOverlay = new CardOverlayLayout(this, context);
        cardOverlay.setClipChildren(false);
        cardOverlay.setClipToPadding(false);
        cardView = new FragmentCardView(this, context);
        cardView.setDiamondOnCard(true);
        cardView.setCardOnClickListener(new FragmentClickListener(this, 1));
        // Overscroll drives the card tilt; stopTilt removes this listener.
        listView.overscrollEffect.listeners.add(overscrollListener);
        cardSpace = new CardSpaceView(this, context, 1);
        cardSpace.setImportantForAccessibility(2);
        this.cardLayer = new CardLayer(this, context);
        this.cardLayer.setClipChildren(false);
        this.cardLayer.setClipToPadding(false);
        // The card lives in its own full-size layer over the list, so it can move beyond its
        // slot's bounds.
        this.cardLayer.addView(cardView, LayoutHelper.createFrame(-2.0F, -1));
        group.addView(this.cardLayer, LayoutHelper.createFrame(-1.0F, -1));
        listView.setClipChildren(false);
        listView.setClipToPadding(false);
        balanceLayout = cardView.getBalanceLayout();
        balanceView = cardView.getBalanceView();
        fiatBalanceView = cardView.getUsdBalanceView();
        cardView.setCardHolder(UserObject.getUserName(getUserConfig().getCurrentUser()).toUpperCase());
        buttonsProgress = 0.0F;
        buttonsLayout = new ButtonsLayout(24, context, this);
        buttonsLayout.setOrientation(0);
        buttonsLayout.setPadding(AndroidUtilities.dp(16.0F), 0, AndroidUtilities.dp(16.0F),
                AndroidUtilities.dp(12.0F));
        LoadingButton left = new LoadingButton(context, this.resourceProvider, true);
        left.setRoundRadius(24);
        leftButton = left;
        left.setText(LocaleController.getString(2131743007, null));
        buttonsLayout.addView(leftButton, LayoutHelper.createLinearWeightMargins(1.0F, 0, 48, 0, 4, 0));
        leftButton.setOnClickListener(new FragmentClickListener(this, 2));
        LoadingButton right = new LoadingButton(context, this.resourceProvider, true);
        right.setRoundRadius(24);
        rightButton = right;
        right.setText(LocaleController.getString(2131742825, null));
        rightButton.setEnabled(WalletController.getInstance(currentAccount).canSend());
        rightButton.setOnClickListener(new FragmentClickListener(this, 4));
        buttonsLayout.addView(rightButton, LayoutHelper.createLinearWeightMargins(1.0F, 0, 48, 4, 0, 0));
        // The initial button colors follow the card's sticker style.
        updateButtonColors(cardView.getStickerStyle());
        transactionsList = WalletController.getInstance(currentAccount).getTransactions();
        // 131072 is FOCUS_BEFORE_DESCENDANTS, so the list takes focus before its children.
        listView.setDescendantFocusability(131072);
        this.nftDragHelper = new NftDragHelper(this, cardView, new OverlayHost(this, group), null);
        group.addView(this.nftDragHelper, LayoutHelper.createFrame(-1.0F, -1));
        searchQuery = "";
        pagesLayout = new PagesLayout(context, 13);
        pagesLayout.setOrientation(1);
        ThemeBinder.bindBackgroundColor(backgroundKey, pagesLayout, getResourceProvider());
        pager = new TabsPager(this, context, this.resourceProvider, 9);
        pager.setAllowDisallowInterceptTouch(false);
        pager.setAdapter(new MultiTypeAdapter(9, context, this));
        tabs = pager.createTabsView(-2, true);
        tabs.setColors(grayKey, Theme.key_textBlack, grayKey, selectorKey, cardKey);
        ThemeBinder.bindTabsBackground(tabs,
                Theme.createRoundRectDrawable(AndroidUtilities.dp(20.0F), getThemedColor(cardKey)),
                ThemeBinder.of(cardKey), getResourceProvider());
        tabsContainer = new FrameLayout(context);
        // The three FormResultCallback kinds 0 to 2 receive the search bar's events.
        SearchBar bar = searchBar = new SearchBar(context, tabs, this.resourceProvider, new FormResultCallback(this, 0),
                new FormResultCallback(this, 1), new FormResultCallback(this, 2));
        tabsContainer.addView(bar, LayoutHelper.createFrameMargins(-1, 40.0F, 48, 16.0F, 0.0F, 16.0F, 0.0F));
        pager.setPosition(currentTab);
        resetSearch();
        pagesLayout.addView(tabsContainer, LayoutHelper.createLinearMargins(0.0F, 0.0F, 0.0F, -6.0F, -1, 52));
        pagesLayout.addView(pager, LayoutHelper.createLinearWeight(1.0F, -1, 0));
        // Applies the NFT tab state now that the pager, tab container and search bar exist, all of
        // which it uses.
        setHasNfts(hasNfts);
        NftLoader currentLoader = nftLoader;
        if (currentLoader != null) {
            this.nftDragHelper.setLoader(currentLoader);
        }
        listView.j(new ListScrollListener(this, 24));
        UniversalAdapter adapter = listView.adapter;
        // The first fill happens without animation.
        adapter.animateUpdates = false;
        adapter.update(false);
        scrollHelper = new ScrollHelper(this);
        scrollHelper.attach(listView);
        // The balance is filled before the first transaction page is requested, then
        // FragmentRunnable kinds 9 and 10 are posted to run after layout.
        updateBalance();
        transactionsList.loadMore();
        this.actionBar.post(new FragmentRunnable(this, 9));
        listView.post(new FragmentRunnable(this, 10));
        return fragmentView;
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args) {
        if (account == currentAccount) {
            // Refreshes the balance only after createView has made its views, then runs every
            // registered balance listener.
            if (id == NotificationCenter.walletStateUpdated && balanceView != null) {
                updateBalance();
                for (Runnable runnable : (HashSet<Runnable>) balanceListeners) {
                    runnable.run();
                }
            } else {
                if (id == NotificationCenter.walletActionsUpdated) {
                    updateActions();
                    return;
                }
                if (id == NotificationCenter.passwordChanged) {
                    // A Password argument updates the flags and refreshes the list so the protect
                    // row can appear or go. Without one, the password is requested again, and its
                    // answer arrives through PasswordCallback.
                    if (args.length > 0) {
                        Object arg = args[0];
                        if (arg instanceof TL_account.Password) {
                            TL_account.Password password = (TL_account.Password) arg;
                            passwordLoaded = true;
                            hasPassword = password.has_password;
                            UniversalRecyclerView list = this.listView;
                            if (list != null) {
                                UniversalAdapter adapter = list.adapter;
                                if (adapter != null) {
                                    adapter.update(true);
                                }
                            }
                            return;
                        }
                    }
                    getConnectionsManager()
                            .sendRequestTyped(new TL_account.getPassword(), new ResponseExecutor(1),
                                    new PasswordCallback(this, 7));
                    return;
                }
                if (id == NotificationCenter.walletTransactionsLoaded && args.length > 0) {
                    Object arg = args[0];
                    TransactionsList transactions = transactionsList;
                    // Only loads of this fragment's own list count. With no pending items and more
                    // to fetch, the next page is requested at once, then the lists update with
                    // animation.
                    if (arg == transactions) {
                        UniversalRecyclerView list = this.listView;
                        if (list != null && list.adapter != null) {
                            if (transactions.pendingItems.isEmpty()) {
                                TransactionsList current = transactionsList;
                                if (!current.endReached) {
                                    current.loadMore();
                                }
                            }
                            updateLists(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean isSupportEdgeToEdge() {
        return true;
    }

    @Override
    public final boolean onBackPressed(boolean invoked) {
        QrScanOverlay scanner = qrScanner;
        if (scanner != null) {
            // With invoked false, the method only reports that back would be consumed; with true
            // it also closes the scanner, and later the search bar.
            if (invoked) {
                scanner.startClose();
            }
            return false;
        }
        SearchBar bar = searchBar;
        if (bar != null && bar.opened) {
            if (invoked) {
                bar.close(false);
            }
            return false;
        }
        return super.onBackPressed(invoked);
    }

    @Override
    public final void onBeginSlide() {
        ScrollHelper helper = scrollHelper;
        if (helper != null) {
            // Starting a swipe-back stops any programmatic scroll and any fling on the main and
            // current page lists.
            helper.cancel();
        }
        RecyclerListView list = this.listView;
        if (list != null) {
            list.stopScroll();
        }
        RecyclerListView pageList = getCurrentPageList();
        if (pageList != null) {
            pageList.stopScroll();
        }
        super.onBeginSlide();
    }

    @Override
    public final boolean onFragmentCreate() {
        Context context = ApplicationLoader.applicationContext;
        // compareAndSet makes the preload run at most once per process.
        if (WalletPreloader.started.compareAndSet(false, true)) {
            WalletPreloader.queue.postRunnable(new ContextAction(context, 2));
        }
        getNotificationCenter().addObserver(this, NotificationCenter.walletStateUpdated);
        getNotificationCenter().addObserver(this, NotificationCenter.walletActionsUpdated);
        getNotificationCenter().addObserver(this, NotificationCenter.walletTransactionsLoaded);
        getNotificationCenter().addObserver(this, NotificationCenter.passwordChanged);
        WalletController controller = WalletController.getInstance(currentAccount);
        // A single NftLoader per controller is shared by every fragment on the account; each
        // fragment adds its listener once.
        if (controller.nftLoader == null) {
            controller.nftLoader = new NftLoader(controller);
        }
        NftLoader loader = nftLoader = controller.nftLoader;
        FragmentRunnable listener = nftsChangedRunnable;
        ArrayList listeners = loader.listeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Any hold left from an earlier create is released before a new one is taken.
        HoldRelease release = holdRelease;
        if (release != null) {
            release.run();
        }
        // Keeps the wallet updates running while this fragment is alive
        int holderId = controller.nextHolderId;
        controller.nextHolderId = holderId + 1;
        HashSet holders = controller.holders;
        boolean empty = holders.isEmpty();
        holders.add(holderId);
        // Polling starts only when the first holder arrives; the hold is released last in
        // onFragmentDestroy.
        if (empty) {
            controller.startPolling();
        }
        holdRelease = new HoldRelease(controller, holderId, 28);
        getConnectionsManager().sendRequestTyped(new TL_account.getPassword(), new ResponseExecutor(1),
                new PasswordCallback(this, 7));
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        QrScanOverlay scanner = qrScanner;
        if (scanner != null) {
            scanner.dismiss();
            AndroidUtilities.removeFromParent(qrScanner);
            qrScanner = null;
        }
        // Pending resets and the collapse animator are stopped so none fires on a destroyed
        // fragment.
        AndroidUtilities.cancelRunOnUIThread(collapseResetRunnable);
        ValueAnimator animator = collapseAnimator;
        if (animator != null) {
            animator.cancel();
        }
        NftDragHelper helper = this.nftDragHelper;
        if (helper != null) {
            helper.release();
        }
        FragmentCardView card = this.cardView;
        if (card != null) {
            card.setOnFrontContentPresented(null);
        }
        ValueAnimator tabs = this.tabsAnimator;
        if (tabs != null) {
            this.tabsAnimator = null;
            tabs.cancel();
        }
        NftLoader loader = nftLoader;
        if (loader != null) {
            FragmentRunnable listener = nftsChangedRunnable;
            loader.listeners.remove(listener);
        }
        stopTilt();
        ScrollHelper scroll = scrollHelper;
        if (scroll != null) {
            scroll.attach(null);
        }
        getNotificationCenter().removeObserver(this, NotificationCenter.walletStateUpdated);
        getNotificationCenter().removeObserver(this, NotificationCenter.walletActionsUpdated);
        getNotificationCenter().removeObserver(this, NotificationCenter.walletTransactionsLoaded);
        getNotificationCenter().removeObserver(this, NotificationCenter.passwordChanged);
        AndroidUtilities.removeFromParent(cardOverlay);
        TransactionsList transactions = transactionsList;
        if (transactions != null) {
            transactions.release();
        }
        super.onFragmentDestroy();
        // The controller hold is released after super.onFragmentDestroy, and the field is cleared
        // so it is not released twice.
        HoldRelease release = holdRelease;
        if (release != null) {
            release.run();
            holdRelease = null;
        }
    }

    @Override
    public final void onInsets(int left, int top, int right, int bottom) {
        // The bottom inset becomes list padding, and with clipToPadding off, rows scroll under the
        // navigation bar.
        listView.setPadding(0, 0, 0, bottom);
        listView.setClipToPadding(false);
        View terms = termsView;
        if (terms != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) terms.getLayoutParams();
            // The terms text keeps its 24dp margin above the inset.
            layoutParams.bottomMargin = AndroidUtilities.dp(24.0F) + bottom;
            termsView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The camera overlay is torn down on pause; opening the scanner again creates a new one.
        QrScanOverlay scanner = qrScanner;
        if (scanner != null) {
            scanner.dismiss();
            AndroidUtilities.removeFromParent(qrScanner);
            qrScanner = null;
        }
    }

    @Override
    public final void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 44 && getParentActivity() != null) {
            // A result of 0 for the first permission is PERMISSION_GRANTED and reopens the
            // scanner. Otherwise a dialog offers the settings button.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openScanner();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
            SpannableStringBuilder message = AndroidUtilities.replaceTags(LocaleController.getString(2131746371, null));
            builder.alertDialog.message = message;
            builder.setPositiveButton(LocaleController.getString(2131747296, null), new SettingsClickListener(this));
            builder.setNegativeButton(LocaleController.getString(2131751771, null), null);
            int topKey = Theme.key_dialogTopBackground;
            builder.setTopAnimation(R.raw.permission_request_camera, 72, Theme.getThemeColor(null, topKey, false), null);
            builder.setTopBackgroundKey(topKey, null);
            builder.show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        View bar = this.actionBar;
        if (bar != null) {
            bar.post(new FragmentRunnable(this, 9));
        }
        // Each resume refreshes the controller and starts NFT loading if it has never started and
        // a wallet exists.
        WalletController.getInstance(currentAccount).refresh();
        if (nftLoader != null && WalletController.getInstance(currentAccount).hasWallet()) {
            NftLoader loader = nftLoader;
            if (!loader.started) {
                loader.reset();
                loader.load(true);
            }
        }
        // updateBalance uses rightButton, so it relies on createView having run.
        updateBalance();
        if (listView != null) {
            updateLists(true);
        }
    }

    @Override
    public final void onThemeColorsChanged() {
        super.onThemeColorsChanged();
        try {
            // Each step checks its own views; any exception is logged so a theme change cannot
            // crash the screen.
            if (balanceView != null && fiatBalanceView != null && this.cardView != null) {
                updateBalanceColors(cardCollapse);
            }
            FragmentCardView card = this.cardView;
            if (card != null && leftButton != null && rightButton != null) {
                updateButtonColors(card.getStickerStyle());
            }
            LinksTextView terms = termsView;
            if (terms != null) {
                terms.invalidate();
            }
            View pending = pendingText;
            if (pending != null) {
                pending.invalidate();
            }
            View balance = balanceText;
            if (balance != null) {
                balance.invalidate();
            }
            View actions = actionsLayout;
            if (actions != null) {
                actions.invalidate();
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    public final void animateCollapse(boolean collapse) {
        AndroidUtilities.cancelRunOnUIThread(collapseResetRunnable);
        float target;
        if (collapse) {
            target = 1.0F;
        } else {
            target = 0.0F;
        }
        // Asking for the current target again does nothing, and the running animation continues.
        if (collapseTarget == target) {
            return;
        }
        collapseTarget = target;
        ValueAnimator animator = collapseAnimator;
        if (animator != null) {
            animator.cancel();
        }
        // The card is placed for the new target before the animator starts from the current
        // progress.
        updateCard();
        collapseAnimator = ValueAnimator.ofFloat(collapseProgress, target);
        // Collapsing runs 260ms on a fast-out curve; returning runs 120ms on a standard curve.
        collapseAnimator.setDuration(collapse ? 260L : 120L);
        collapseAnimator.setInterpolator(collapse ? new CubicBezierInterpolator(0.05, 0.7, 0.1, 1.0)
                : new CubicBezierInterpolator(0.4, 0.0, 0.2, 1.0));
        collapseAnimator.addUpdateListener(new FragmentUpdateListener(this, 1));
        collapseAnimator.addListener(new FragmentAnimatorListener(this, 5));
        collapseAnimator.start();
    }

    public final FrameLayout addActionRow(TextView textView, Runnable onClick) {
        Context context = textView.getContext();
        FrameLayout layout = new FrameLayout(context);
        layout.setPadding(AndroidUtilities.dp(16.0F), AndroidUtilities.dp(14.0F),
                AndroidUtilities.dp(16.0F), AndroidUtilities.dp(14.0F));
        int selectorKey = Theme.key_listSelector;
        SelectorDrawable selector = Theme.createSelectorDrawable(getThemedColor(selectorKey), 2, -1);
        ColorSpec selectorSpec = ThemeBinder.of(selectorKey);
        ResourcesProvider resourceProvider = getResourceProvider();
        layout.setBackground(selector);
        ThemeBinder.bindBackground(layout, selector, null, selectorSpec, resourceProvider);
        ThemeBinder.bindTextColor(textView, Theme.key_textBlack, getResourceProvider());
        textView.setTextSize(1, 14.0F);
        textView.setTypeface(AndroidUtilities.getBoldTypeface());
        textView.setGravity(19);
        // The text leaves 42dp on the right for the arrow.
        layout.addView(textView, LayoutHelper.createFrameMargins(-1, -2.0F, 3, 0.0F, 0.0F, 42.0F, 0.0F));
        ImageView arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.attach_arrow_right);
        ThemeBinder.bindColorFilter(arrowView, Theme.key_textGray, getResourceProvider(), PorterDuff.Mode.SRC_IN);
        layout.addView(arrowView, LayoutHelper.createFrameGravity(-2, -2, 21));
        layout.setOnClickListener(new ClickAction(onClick, 3));
        // The text mirrors the row's pressed state, so its press scale reacts to taps anywhere on
        // the row.
        textView.setDuplicateParentStateEnabled(true);
        PressEffects.addPressScale(textView, 0.02F, 1.2F);
        // Added to actionsLayout, so actionsLayout must exist before this call, as it does in
        // createView.
        actionsLayout.addView(layout, LayoutHelper.createLinear(-1, -2));
        return layout;
    }

    public final CharSequence formatAmountText(int stringId, long amount) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int iconStart = builder.length();
        // An object-replacement character carries the gram icon, followed by the compact amount in
        // the accent color. The result fills the placeholder of the given format string.
        builder.append('\ufffc');
        ColoredImageSpan icon = new ColoredImageSpan(R.drawable.mini_gram_16, 0);
        icon.usePaintColor = false;
        builder.setSpan(icon, iconStart, builder.length(), 33);
        builder.append(" ");
        int amountStart = builder.length();
        builder.append(WalletController.formatAmountCompact(amount, false));
        builder.setSpan(new ThemeColorSpan(Theme.key_accent, getResourceProvider()), amountStart, builder.length(), 33);
        return LocaleController.formatSpannable(null, null, stringId, builder);
    }

    public final UniversalRecyclerView getCurrentPageList() {
        // Returns the pager's current view only while the pages are visible; otherwise null.
        if (isPagesVisible()) {
            ViewPagerFixed tabsPager = this.pager;
            View view;
            if (tabsPager == null) {
                view = null;
            } else {
                view = tabsPager.getCurrentView();
            }
            if (view instanceof UniversalRecyclerView) {
                return (UniversalRecyclerView) view;
            }
        }
        return null;
    }

    // True when the pages are attached as the last item of the list
    public final boolean isPagesVisible() {
        if (!showingIntro) {
            View pages = pagesLayout;
            if (pages != null && pages.isAttachedToWindow()) {
                ViewParent parent = pagesLayout.getParent();
                UniversalRecyclerView list = this.listView;
                // Visible only when the pages layout's parent is the view of the adapter's last
                // item.
                if (parent == list.layoutManager.findViewByPosition(list.adapter.items.size() - 1)) {
                    return true;
                }
            }
        }
        return false;
    }
}
