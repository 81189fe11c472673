/*
 * Shows a full-screen card with a shareable link and its QR code for one user or chat. createView
 * decides which link to show: a public username, the own phone number when privacy rules allow it,
 * a cached contact token, or the bare base URL. It then builds a ChatLayout and hands it to a
 * LayoutController that applies the theme and the fee settings. A custom transition animation
 * drives the card's reveal, and revealRunnable is posted once the reveal is complete. A header
 * sheet with a tab overlay is created the first time updateHeaderVisibility shows it, and
 * setupTabs wires its grid once per view. clearViews and onFragmentDestroy take this state down
 * again, and the permission results resume saving the QR image or opening the scan overlay.
 */
package app.qrscan;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.animation.ShareQrView;

import app.callbacks.BackdropCallback;
import app.callbacks.ShareDialog;
import app.callbacks.TaggedCallback;

import app.chatjoin.ChatJoinListener;
import app.chatjoin.RecyclerScrollListener;

import colors.ColorMath;

import host.ContextHolder;

import app.credentials.callbacks.ShareCallback;

import app.messaging.NotificationDelegate;

import app.links.ShareLinkCallback;

import app.network.ResponseHandler;

import app.permissions.PermissionCallback;

import app.profiling.ProfilingConsumer;

import app.reveal.RevealUpdateListener;

import app.tasks.ThemeLoadTask;

import app.pelnerio.android.R;

import b8.s7_2;

import com.google.android.gms.internal.vision.r0_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ei0;
import org.telegram.ui.f_2;
import org.telegram.ui.hl0;
import org.telegram.ui.u9;

/**
 * The fragment draws its own background and has no action bar. Swipe-back, slide and edge
 * navigation-bar drawing are turned off by the overrides below.
 */
public class ShareLinkFragment extends BaseFragment {

    public FrameLayout rootLayout;
    public ChatLayout shareView;
    public QrScanOverlay galleryView;
    /**
     * Set from the arguments in onFragmentCreate. If both userId and chatId are zero, userId
     * becomes the own client user id. A chat is shown only when userId is zero.
     */
    public long userId;
    public long chatId;
    /**
     * Set once an opening transition has ended. A view rebuilt after that point starts fully
     * revealed and reposts revealRunnable instead of waiting for an animation.
     */
    public boolean transitionFinished;
    /**
     * Posted on rootLayout with a delay of at least 680 ms. It is removed in clearViews, in
     * onFragmentDestroy and before any repost, so at most one copy is pending.
     */
    public final DelayedAction revealRunnable = new DelayedAction(this, 0);

    public ShareLinkFragment(Bundle args) {
        super(args);
        hasOwnBackground = true;
    }

    @Override
    public final View createView(Context context) {
        // Backdrop caches are stored per account in a shared static array, and each one is created
        // the first time it is used.
        int cacheAccount = currentAccount;
        ThemeBackdropCache[] caches = ThemeBackdropCache.instances;
        if (caches[cacheAccount] == null) {
            caches[cacheAccount] = new ThemeBackdropCache(cacheAccount);
        }
        ThemeBackdropCache cache = caches[cacheAccount];
        TLRPC.TL_shareThemeBackdrops storedBackdrops = cache.backdrop;
        // The stored backdrop list, or null when nothing is cached, is preloaded first. It is then
        // read again from the cache and handed to the load task.
        BackdropPreloader.preload(storedBackdrops != null ? storedBackdrops.backdrops : null);
        storedBackdrops = cache.backdrop;
        ArrayList backdropList = storedBackdrops != null ? storedBackdrops.backdrops : null;
        ThemeLoadTask loadTask = new ThemeLoadTask(this, cache, backdropList, 9);
        // If the cache already reports changes, the task runs at once. Otherwise it is queued on
        // the cache. The isLoading flag keeps one request in flight per cache however many views
        // queue tasks. The request hash is 0 when nothing is stored yet.
        if (cache.hasChanges) {
            loadTask.run();
        } else {
            cache.backdrops.add(loadTask);
            if (!cache.isLoading) {
                cache.isLoading = true;
                TLRPC.TL_messages_getShareThemeBackdrops request = new TLRPC.TL_messages_getShareThemeBackdrops();
                storedBackdrops = cache.backdrop;
                request.hash = storedBackdrops != null ? storedBackdrops.hash : 0;
                ConnectionsManager.getInstance(cache.accountId).sendRequestTyped(request, new ResponseHandler(1), new BackdropCallback(cache, 10));
            }
        }
        // The listener is attached only when the host is a LaunchActivity, and only once per
        // fragment. onFragmentDestroy detaches it.
        Activity parentActivity = getParentActivity();
        ei0 host = parentActivity instanceof LaunchActivity
                ? ((LaunchActivity) parentActivity).r1
                : null;
        if (host != null && lifecycleListener == null) {
            f_2 listener = new f_2(host, 25);
            host.b.add(listener);
            host.a();
            lifecycleListener = listener;
        }

        int account = currentAccount;
        long uid = userId;
        long cid = chatId;
        MessagesController mc = MessagesController.getInstance(account);
        String baseUrl = "https://" + mc.X2 + "/";
        ShareLinkInfo info;
        // Chat ids are stored negated in the link info. A negative id therefore means a chat and a
        // positive one a user, and the theme lookup below depends on that sign.
        if (uid == 0L && cid != 0L) {
            org.telegram.tgnet.TLRPC.Chat chat = mc.getChat(cid);
            String publicUsername = ChatObject.getPublicUsername(chat, false);
            if (publicUsername != null) {
                String linkUrl = hl0.s(baseUrl, publicUsername);
                boolean canEdit = ChatObject.w(1, chat);
                info = new ShareLinkInfo(linkUrl, publicUsername, true, false, false, -cid, canEdit);
            } else {
                // A chat without a public username gets only the base URL, labelled with the
                // chat's title, or an empty name if the chat is not loaded. The link is not
                // editable.
                String displayName = chat != null ? chat.title : "";
                info = new ShareLinkInfo(baseUrl, displayName, false, false, false, -cid, false);
            }
        } else {
            // For the own account a public username also makes the link editable. For anyone else
            // it does not.
            boolean self = uid == UserConfig.getInstance(account).getClientUserId();
            org.telegram.tgnet.TLRPC.User user = mc.getUser(uid);
            String publicUsername = user != null ? UserObject.getPublicUsername(user) : null;
            if (publicUsername != null) {
                String linkUrl = hl0.s(baseUrl, publicUsername);
                info = new ShareLinkInfo(linkUrl, publicUsername, true, false, self, uid, self);
            } else if (self) {
                org.telegram.tgnet.TLRPC.TL_exportedContactToken cachedToken = null;
                info = null;
                // The phone route needs a loaded user with a phone number and a loaded rule list
                // 6. If any of these is missing, info stays null and the token fallback below is
                // used.
                if (user != null && user.phone != null) {
                    ArrayList<org.telegram.tgnet.TLRPC.PrivacyRule> rules = ContactsController.getInstance(account).getPrivacyRules(6);
                    if (rules != null) {
                        // Rule list 6 is scanned in order, and the first AllowAll, DisallowAll or
                        // AllowContacts rule decides the result: 0, 2 or 1. A list with none of
                        // these rules keeps 2. For example, [AllowContacts, AllowAll] gives 1,
                        // because the loop stops at the first match.
                        int privacyResult = 2;
                        int count = rules.size();
                        int idx = 0;
                        while (true) {
                            if (idx >= count) {
                                break;
                            }
                            org.telegram.tgnet.TLRPC.PrivacyRule rule = rules.get(idx++);
                            if (rule instanceof org.telegram.tgnet.TLRPC.TL_privacyValueAllowAll) {
                                privacyResult = 0;
                                break;
                            }
                            if (rule instanceof org.telegram.tgnet.TLRPC.TL_privacyValueDisallowAll) {
                                privacyResult = 2;
                                break;
                            }
                            if (rule instanceof org.telegram.tgnet.TLRPC.TL_privacyValueAllowContacts) {
                                privacyResult = 1;
                                break;
                            }
                        }
                        int privacyAll = privacyResult;
                        // The phone link is used only when the number may be found by others
                        boolean phoneVisible = privacyAll == 0 || privacyAll == 1;
                        // When list 6 yields 2, list 7 gets a second chance. If it is null or
                        // empty, the phone counts as visible. Otherwise the first decisive rule
                        // wins: only AllowAll turns visibility on, while DisallowAll or
                        // AllowContacts ends the scan with it off.
                        if (privacyAll == 2) {
                            ArrayList<org.telegram.tgnet.TLRPC.PrivacyRule> firstRules = ContactsController.getInstance(account).getPrivacyRules(7);
                            if (firstRules == null || firstRules.isEmpty()) {
                                phoneVisible = true;
                            } else {
                                int count2 = firstRules.size();
                                for (int idx2 = 0; idx2 < count2; ++idx2) {
                                    org.telegram.tgnet.TLRPC.PrivacyRule rule = firstRules.get(idx2);
                                    if (rule instanceof org.telegram.tgnet.TLRPC.TL_privacyValueAllowAll) {
                                        phoneVisible = true;
                                        break;
                                    }
                                    if (rule instanceof org.telegram.tgnet.TLRPC.TL_privacyValueDisallowAll
                                            || rule instanceof org.telegram.tgnet.TLRPC.TL_privacyValueAllowContacts) {
                                        break;
                                    }
                                }
                            }
                        }
                        if (phoneVisible) {
                            // The number always gets exactly one leading plus, so a stored "123"
                            // becomes "+123" and "+123" is kept as it is.
                            String phoneDisplay = user.phone.startsWith("+") ? user.phone : "+" + user.phone;
                            String linkUrl = hl0.s(baseUrl, phoneDisplay);
                            info = new ShareLinkInfo(linkUrl, phoneDisplay, false, false, true, uid, true);
                        }
                    }
                }
                // Reached when the phone route produced nothing. The cached contact token is used
                // only while its expires value, in seconds, is later than the current time in
                // seconds. An expired or missing token leaves the url null.
                if (info == null) {
                    org.telegram.tgnet.TLRPC.TL_exportedContactToken cached = mc.b8;
                    boolean valid = cached != null && cached.expires > System.currentTimeMillis() / 1000L;
                    if (valid) {
                        cachedToken = mc.b8;
                    }
                    String fallbackUrl = cachedToken != null ? cachedToken.url : null;
                    String displayName = user != null ? UserObject.p(user) : "";
                    info = new ShareLinkInfo(fallbackUrl, displayName, false, true, true, uid, true);
                }
            } else {
                // Another user without a public username gets the base URL and their display name,
                // or an empty name if the user is not loaded. The link is not editable.
                String displayName = user != null ? UserObject.p(user) : "";
                info = new ShareLinkInfo(baseUrl, displayName, false, false, false, uid, false);
            }
        }

        rootLayout = new FrameLayout(context);
        if (ChatLayout.PLACEHOLDER == null) {
            // intentionally empty
        }
        // The view is built from the url, name and public-username flag resolved above. It is
        // stretched over rootLayout.
        shareView = new ChatLayout(context, currentAccount, info.url, info.name, info.hasPublic, new ShareLinkCallback(this, 10));
        rootLayout.addView(shareView, s7_2.c(-1.0f, -1));
        shareView.setImmediateOnOpen(immediateOpen);
        shareView.setRevealOpening(true);
        // There are three starting states. After a finished transition the card is fully revealed
        // and the follow-up is posted. When AndroidUtilities.R1() holds, the card is fully
        // revealed and no reveal is pending. Otherwise it starts hidden and
        // onCustomTransitionAnimation animates it in.
        if (transitionFinished) {
            shareView.setReveal(1.0f);
            rootLayout.postDelayed(revealRunnable, 680L);
        } else if (AndroidUtilities.R1()) {
            shareView.setReveal(1.0f);
            shareView.revealPending = false;
        } else {
            shareView.setReveal(0.0f);
        }
        fragmentView = rootLayout;

        // A presenter left over from an earlier createView is destroyed first, so exactly one
        // stays bound to the current view.
        if (linkPresenter != null) {
            linkPresenter.destroy();
        }
        linkPresenter = new LayoutController(currentAccount, shareView, info);
        ChatLayout view = shareView;
        LayoutController presenter = linkPresenter;
        int account2 = currentAccount;
        boolean temporary = info.temporary;

        // The same temporary flag both limits the view to its timer and marks the link as
        // temporary.
        view.setTimerOnly(temporary);
        view.setTemporaryLink(temporary);

        org.telegram.tgnet.TLRPC.ShareTheme theme = null;
        // The theme comes from the presenter's per-account cache keyed by info.id. If it is not
        // cached, it comes from the loaded full user or chat info, chosen by the sign of the id.
        ThemeEntry cached = (ThemeEntry) LayoutController.getCache(account2).get(info.id);
        if (cached != null) {
            theme = cached.theme;
        } else {
            MessagesController mc2 = MessagesController.getInstance(account2);
            long linkId = info.id;
            if (linkId > 0L) {
                org.telegram.tgnet.TLRPC.UserFull userFull = mc2.getUserFull(linkId);
                if (userFull != null) {
                    theme = userFull.share_theme;
                    // Loaded full info without a theme falls back to the default theme. Full info
                    // that is not loaded leaves theme null, and then nothing is applied here.
                    if (theme == null)
                        theme = new org.telegram.tgnet.TLRPC.TL_shareThemeDefault();
                }
            } else {
                org.telegram.tgnet.TLRPC.ChatFull chatFull = mc2.getChatFull(-linkId);
                if (chatFull != null) {
                    theme = chatFull.share_theme;
                    if (theme == null)
                        theme = new org.telegram.tgnet.TLRPC.TL_shareThemeDefault();
                }
            }
        }

        // Instant mode is switched on only for the duration of applyTheme, so this first theme is
        // applied in that mode and later themes are not.
        if (theme != null) {
            view.setInstantTheme(true);
            presenter.applyTheme(theme);
            view.setInstantTheme(false);
        }

        boolean editable = info.editable;
        view.setThemeEditable(editable);
        // The gifts owner is set only for editable links, using the same signed id as info.id.
        if (editable) {
            view.setGiftsOwner(info.id);
        }

        // A link that is not paid gets a zero star fee and a single refresh. A paid link also
        // registers the presenter as an observer, loads fee settings and starts updates.
        if (!info.paid) {
            view.setFeeStars(0L);
            presenter.refresh();
        } else {
            NotificationCenter.getInstance(account2).addObserver(presenter, NotificationCenter.j0);

            if (temporary) {
                MessagesController mc3 = MessagesController.getInstance(account2);
                org.telegram.tgnet.TLRPC.TL_exportedContactToken cached3 = mc3.b8;
                // The token counts as valid under the same rule as above, expires in seconds
                // compared against the current time in seconds. With a valid token the view shows
                // its expiry right away. Otherwise the presenter loads a new one.
                boolean valid = cached3 != null && cached3.expires > System.currentTimeMillis() / 1000L;
                presenter.contactToken = valid ? mc3.b8 : null;
                if (presenter.contactToken == null) {
                    presenter.loadContactToken();
                } else {
                    view.setLinkExpires(presenter.contactToken.expires);
                }
            }

            presenter.loadFeeSettings();
            presenter.refresh();
            presenter.startUpdates();
        }
        return rootLayout;
    }

    public SheetContainer headerView;
    public ReactionsView tabsOverlay;
    public float startY;
    public float startX;
    public LinearGradient gradientEnd;
    public LinearGradient gradientStart;
    /**
     * True only when the arguments ask for it and the device performance class is 2. When true,
     * resubscribeAndStart passes false as its last argument.
     */
    public boolean immediateOpen;
    /**
     * Set when saveQrImage had to ask for the storage permission. Only a grant that arrives while
     * this is set repeats the save, and any result for request code 4 clears it.
     */
    public boolean storagePermissionPending;
    public float scrollOffset;
    public float sheetOffset;
    public float dragOffset;
    /**
     * The window's navigation-bar contrast setting before this fragment changed it. It is null
     * when nothing has been saved, and onPause restores it and then clears it.
     */
    public Boolean savedNavContrast;
    public float lastScale = Float.NaN;
    public final Paint fillPaint = new Paint();
    public LinearGradient shadowGradient;
    public OverlayContainer contentGrid;
    public float revealAmount;
    public final int[] windowLocation = new int[2];
    public final int[] parentLocation = new int[2];
    public final Paint strokePaint = new Paint();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint antialiasPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF cardRect = new RectF();
    public final float[] pointBuffer = new float[2];
    public final int[] viewLocation = new int[2];
    public final int[] tabsLocation = new int[2];
    public int insetStart;
    public int insetEnd;
    public int insetBottom;
    /**
     * Notification ids returned when subscribing; -1 means none. callbackAccount records the
     * account used for the subscription, so unsubscribing targets that same account even if
     * currentAccount changes later.
     */
    public int userCallbackId = -1;
    public int globalCallbackId = -1;
    public int callbackAccount = -1;
    /**
     * Last colour key applied to the header, used to skip tab invalidation when nothing changed.
     */
    public int headerState;
    /**
     * Makes setupTabs run once per view hierarchy. clearViews resets it so a rebuilt view is wired
     * again.
     */
    public boolean gridReady;
    public final Paint borderPaint = new Paint();
    public final RectF cardBounds = new RectF();
    public final int[] anchorLocation = new int[2];
    public final int[] gridLocation = new int[2];
    public final int[] windowOffset = new int[2];
    public final Path clipPath = new Path();
    public final RectF clipBounds = new RectF();
    public final BubbleDrawer motionHelper = new BubbleDrawer(0);
    public f_2 lifecycleListener;
    public LayoutController linkPresenter;
    public final RectF revealBounds = new RectF();
    public Paint overlayPaint;

    /**
     * Does nothing without a parent activity. The dialog's content is replaced only on its first
     * initialization, guarded by its initialized flag.
     */
    public static void showRestrictedDialog(ShareLinkFragment fragment) {
        if (fragment.getParentActivity() == null)
            return;
        ShareDialog dlg = new ShareDialog(fragment.getParentActivity(), fragment.currentAccount, fragment.getUserConfig().getClientUserId(), null, null);
        if (!dlg.initialized) {
            dlg.initialized = true;
            // The replacement ShareQrView is inserted at the index the old view had, so the order
            // of siblings in the parent is unchanged.
            if (dlg.contentView != null && dlg.contentView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) dlg.contentView.getParent();
                int idx = parent.indexOfChild(dlg.contentView);
                parent.removeView(dlg.contentView);
                Context ctx = dlg.getContext();
                dlg.contentView = new ShareQrView(ctx, 250, 2, 0);
                parent.addView(dlg.contentView, idx, s7_2.c(-1.0f, -1));
            }
            // The message text and the hidden progress view are set only when the dialog has a
            // progress view. The loader is hidden in every case.
            if (dlg.progressView != null) {
                String text = LocaleController.M0(2131750286, null);
                dlg.messageView.setText(text);
                dlg.messageView.setBreakStrategy(2);
                dlg.progressView.setVisibility(8);
            }
            dlg.loader.setVisible(false);
        }
        dlg.show();
    }

    /**
     * Walks the view tree depth-first and turns off both scroll bars on every view, not only on
     * scrollable ones.
     */
    public static void hideScrollBarsRecursively(View rootView) {
        rootView.setVerticalScrollBarEnabled(false);
        rootView.setHorizontalScrollBarEnabled(false);
        if (rootView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) rootView;
            for (int i = 0; i < vg.getChildCount(); i++) {
                hideScrollBarsRecursively(vg.getChildAt(i));
            }
        }
    }

    public static void showPermissionPrompt(BaseFragment fragment) {
        int account = fragment.getCurrentAccount();
        PermissionCallback result = new PermissionCallback(account, fragment, 1);
        u9.j0(fragment.getParentActivity(), 1, result);
    }

    /**
     * Builds a 9-stop vertical gradient from y 0 to y 1 whose colours are black and differ only in
     * alpha. CLAMP repeats the end colours beyond that range.
     */
    public static LinearGradient createFadeGradient(boolean forOpening) {
        final int steps = 9;
        int[] colors = new int[steps];
        float[] positions = new float[steps];
        for (int i = 0; i < steps; i++) {
            // Stops are evenly spaced: i = 4 gives progress 0.5. Opening gradients use the
            // computed value, and closing ones use its complement.
            float progress = i / (float) (steps - 1);
            float value = r0_2.C(progress, 2.0f, 3.0f, progress * progress);
            if (!forOpening)
                value = 1.0f - value;
            // The value becomes an alpha byte, rounded to the nearest integer, in the top 8 bits.
            // For example, 1.0 gives 0xff000000 and 0.5 gives (int)128.0 = 128, which is
            // 0x80000000.
            colors[i] = (int) (value * 255.0f + 0.5f) << 24;
            positions[i] = progress;
        }
        return new LinearGradient(0.0f, 0.0f, 0.0f, 1.0f, colors, positions, Shader.TileMode.CLAMP);
    }

    public boolean scanning;

    /**
     * Called from onResume, so it runs again on every return to this fragment.
     */
    public final void applySystemBarsStyle() {
        Activity activity = getParentActivity();
        if (activity == null)
            return;
        Window window = activity.getWindow();
        AndroidUtilities.m3(activity, false);
        AndroidUtilities.s3(window, false);
        if (Build.VERSION.SDK_INT >= 29) {
            // The original value is saved only once. Later resumes would otherwise overwrite it
            // with the false value set here, and onPause would restore the wrong setting.
            if (savedNavContrast == null) {
                savedNavContrast = window.isNavigationBarContrastEnforced();
            }
            window.setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * Earlier subscriptions are dropped before new ones are taken, so at most one id of each kind
     * is held. The animator set starts only after both are registered.
     */
    public static void resubscribeAndStart(ShareLinkFragment i, AnimatorSet animatorSet) {
        i.unsubscribeCallbacks();
        boolean allowAnimated = !i.immediateOpen;
        i.userCallbackId = NotificationCenter.getInstance(i.callbackAccount = i.currentAccount)
                .q(null, -1, allowAnimated);
        i.globalCallbackId = NotificationCenter.getGlobalInstance().q(null, -1, allowAnimated);
        animatorSet.start();
    }

    /**
     * Returns early if an overlay already exists, if the views are gone or if the fragment is
     * detached, so at most one overlay is present at a time.
     */
    public final void addGalleryView() {
        if (galleryView != null || shareView == null || rootLayout == null || getParentActivity() == null) {
            return;
        }
        RectF initialRect = new RectF();
        RectF finalRect = new RectF();
        initialRect.set(shareView.qrBounds);
        finalRect.set(shareView.fullBounds);
        // Without measured QR bounds, the animation starts from a 40 dp square centred in
        // rootLayout. For example, a 1080×1920 root with dp(20) = 60 gives (480, 900, 600, 1020).
        if (initialRect.isEmpty()) {
            initialRect.set(rootLayout.getWidth() / 2f - AndroidUtilities.dp(20.0f),
                    rootLayout.getHeight() / 2f - AndroidUtilities.dp(20.0f),
                    rootLayout.getWidth() / 2f + AndroidUtilities.dp(20.0f),
                    rootLayout.getHeight() / 2f + AndroidUtilities.dp(20.0f));
        }
        // The scan control on the card stays hidden while the overlay is up. onPause shows it
        // again when it removes the overlay.
        shareView.setScanHidden(true);
        galleryView = new QrScanOverlay(getParentActivity(), initialRect, finalRect, new NotificationDelegate(this, 9));
        galleryView.setButtonLabel(LocaleController.M0(2131746338, null));
        galleryView.setOnGallery(new OverlayAction(0, this, galleryView));
        rootLayout.addView(galleryView, s7_2.c(-1.0f, -1));
    }

    /**
     * Needs an attached activity, a view and a current link.
     */
    public final void saveQrImage() {
        Activity activity = getParentActivity();
        if (activity == null || shareView == null || shareView.getCurrentLink() == null) {
            return;
        }
        // Storage permission is needed only up to API 28, or when scoped storage is off. A request
        // uses code 4, and onRequestPermissionsResultFragment calls this method again once the
        // permission is granted.
        if ((Build.VERSION.SDK_INT <= 28 || BuildVars.NO_SCOPED_STORAGE)
                && activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            storagePermissionPending = true;
            activity.requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 4);
            return;
        }
        // The bitmap is handed off for saving only when the view can produce one; otherwise the
        // call does nothing.
        Bitmap qr = shareView.getQrBitmap();
        if (qr != null) {
            Utilities.e.c(new ShareCallback(29, this, qr));
        }
    }

    /**
     * fallbackText is used only when no QR image can be written.
     */
    public final void shareLink(String fallbackText) {
        if (getParentActivity() == null || shareView == null || shareView.getCurrentLink() == null) {
            return;
        }
        Uri uri = null;
        Bitmap qr = shareView.getQrBitmap();
        // The QR bitmap is written as a JPEG under a fixed name, so each share reuses
        // "qr_tmp.jpg".
        if (qr != null) {
            uri = AndroidUtilities.C0(qr, "qr_tmp.jpg", Bitmap.CompressFormat.JPEG);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        // The image is preferred and sent with read permission on its URI. Non-empty text is the
        // fallback. With neither, nothing is shared.
        if (uri != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (!TextUtils.isEmpty(fallbackText)) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, fallbackText);
        } else {
            return;
        }
        // A missing chooser target is logged and otherwise ignored.
        try {
            getParentActivity().startActivity(Intent.createChooser(send, LocaleController.M0(2131749168, null)));
        } catch (ActivityNotFoundException e) {
            FileLog.g(e);
        }
    }

    @Override
    public final boolean canBeginSlide() {
        return false;
    }

    /**
     * Runs only after shareView has been measured. The height is at least 1, even when the panel
     * bounds collapse.
     */
    public final void updateHeaderLayout() {
        if (headerView == null || shareView == null || shareView.getWidth() == 0) {
            return;
        }
        int panelTop = (int) shareView.getPanelTop();
        int panelHeight = Math.max(1, (int) (shareView.getPanelBottom() - panelTop));
        int horizontalInset = AndroidUtilities.dp(10.0f);
        // The right margin is the width of rootLayout minus shareView's width, plus 10 dp. With
        // root and view both 1080 wide and dp(10) = 30, this gives 30, matching the left inset.
        int rightInset = (int) ((float) rootLayout.getWidth() - (shareView.getWidth() - AndroidUtilities.dp(10.0f)));
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) headerView.getLayoutParams();
        // The layout params are reassigned only when a value differs, because setLayoutParams
        // requests a new layout on every call.
        if (lp.height != panelHeight || lp.leftMargin != horizontalInset || lp.rightMargin != rightInset) {
            lp.height = panelHeight;
            lp.leftMargin = horizontalInset;
            lp.rightMargin = rightInset;
            headerView.setLayoutParams(lp);
        }
    }

    /**
     * Hiding uses INVISIBLE (4) rather than GONE, so both views keep their layout. VISIBLE is 0.
     */
    public final void updateHeaderVisibility(float offset, float alpha, boolean show) {
        if (!show) {
            if (headerView != null && headerView.getVisibility() == 0) {
                headerView.setVisibility(4);
            }
            if (tabsOverlay != null && tabsOverlay.getVisibility() == 0) {
                tabsOverlay.setVisibility(4);
            }
            return;
        }
        // The header and its tab overlay are created on the first request to show them, and only
        // while the fragment is attached.
        if (headerView == null) {
            if (getParentActivity() == null)
                return;
            headerView = new SheetContainer(this, getContext(), currentAccount, new ControllerHolder(this));
            headerView.setOutlineProvider(new RoundOutlineProvider(this, 0));
            headerView.setClipToOutline(true);

            tabsOverlay = new ReactionsView(getContext(), new ContextHolder(this, 11));
            tabsOverlay.container = headerView;
            shareView.setOnPicksChanged(new DelayedAction(this, 1));
            // The overlay shares the header's outline provider, so both clip to the same rounded
            // shape.
            tabsOverlay.setOutlineProvider(headerView.getOutlineProvider());
            tabsOverlay.setClipToOutline(true);

            rootLayout.addView(headerView, s7_2.e(-1, -1, 48));
            updateHeaderLayout();
            // Posted so it runs after the newly added header has been laid out.
            rootLayout.post(new DelayedAction(this, 2));
        }
        updateHeaderLayout();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) headerView.getLayoutParams();
        int h = lp.height;
        int lm = lp.leftMargin;
        int rm = lp.rightMargin;
        // The overlay may have no parent on first use, so it is added to rootLayout on demand and
        // then mirrors the header's height and margins.
        if (tabsOverlay.getParent() == null) {
            rootLayout.addView(tabsOverlay, s7_2.e(-1, -1, 48));
        }
        FrameLayout.LayoutParams ovLp = (FrameLayout.LayoutParams) tabsOverlay.getLayoutParams();
        if (ovLp.height != h || ovLp.leftMargin != lm || ovLp.rightMargin != rm) {
            ovLp.height = h;
            ovLp.leftMargin = lm;
            ovLp.rightMargin = rm;
            tabsOverlay.setLayoutParams(ovLp);
        }
        tabsOverlay.setTranslationY(offset);
        tabsOverlay.setAlpha(alpha);
        tabsOverlay.invalidateOutline();
        tabsOverlay.invalidate();
        if (tabsOverlay.getVisibility() != 0) {
            tabsOverlay.setVisibility(0);
        }

        // Key of the current colors, so the tabs redraw only when they change
        int headerKey = shareView.getThemeMode() ^ (shareView.colorScheme != null ? shareView.colorScheme.overlayColor : 0x33ffffff);
        // With no colour scheme, the default 0x33ffffff stands in for the overlay colour in the
        // key.
        if (headerView.getTranslationY() != offset || headerKey != headerState) {
            headerView.setTranslationY(offset);
            headerState = headerKey;
            ActionHandler controller = headerView.getTabs();
            controller.invalidate();
        }
        headerView.invalidateOutline();
        headerView.setAlpha(alpha);
        ChatLayout layout = shareView;
        // The header colour is recomputed only when the background changes. The background is
        // black when there is no scheme.
        int bg = layout.colorScheme != null ? layout.colorScheme.backgroundColor : 0xff000000;
        if (bg != layout.cachedBackground) {
            layout.cachedBackground = bg;
            int col = ColorMath.blend(0.13f, 0xffffffff,
                    ChatLayout.adjustLuma(0.75f, 1.3f, 0.16f, bg));
            // The RGB channels of the blended colour are kept, and the alpha is forced to 0x99.
            // For example, 0xff334455 becomes 0x99334455.
            layout.cachedColor = (col & 0xffffff) | 0x99000000;
        }
        headerView.setHeaderColor(layout.cachedColor);
        // A header marked dirty rebuilds its sections just before it becomes visible again, not
        // while it is hidden.
        if (headerView.getVisibility() != 0) {
            if (headerView.dirty) {
                headerView.dirty = false;
                headerView.rebuildSections();
            }
            headerView.setVisibility(0);
        }
        if (!gridReady) {
            setupTabs();
        }
    }

    @Override
    public final boolean onBackPressed(boolean confirm) {
        // While the scan overlay is open, back closes it and the press is absorbed.
        if (galleryView != null) {
            if (confirm) {
                galleryView.startClose();
            }
            return false;
        }
        // If the card is more than halfway into its open or close state, back sets that target to
        // 0, and the open state is checked first. The base handler runs only when neither case
        // applies.
        if (shareView != null && (shareView.openProgress > 0.5f || shareView.closeProgress > 0.5f)) {
            if (confirm) {
                if (shareView.openProgress > 0.5f) {
                    shareView.openTarget = 0f;
                } else if (shareView.closeProgress > 0.5f) {
                    shareView.closeTarget = 0f;
                }
            }
            return false;
        }
        return super.onBackPressed(confirm);
    }

    @Override
    public final boolean isSwipeBackEnabled(MotionEvent event) { return false; }

    @Override
    public final boolean drawEdgeNavigationBar() { return false; }

    /**
     * Cancels the pending reveal and drops the overlay and presenter before the base class clears
     * its views. The card is released only after that.
     */
    @Override
    public final void clearViews() {
        if (rootLayout != null) {
            rootLayout.removeCallbacks(revealRunnable);
        }
        if (galleryView != null) {
            galleryView.dismiss();
            galleryView = null;
        }
        if (linkPresenter != null) {
            linkPresenter.destroy();
            linkPresenter = null;
        }
        super.clearViews();
        if (shareView != null) {
            shareView.release();
            shareView = null;
        }
        rootLayout = null;
        headerView = null;
        tabsOverlay = null;
        contentGrid = null;
        // gridReady is reset so setupTabs wires the next header again.
        gridReady = false;
    }

    /**
     * Runs once per header: it needs a header and returns early once gridReady is set.
     */
    public final void setupTabs() {
        if (gridReady || headerView == null)
            return;
        ActionHandler tabStrip = headerView.getTabs();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x33ffffff);
        bg.setCornerRadius(AndroidUtilities.dp(20f));
        float[] curve = BubbleConfig.curveParams[0];
        // The inset comes from two values of the first curve configuration, and a negative value
        // at index 8 adds its magnitude. The background is then inset by that amount minus 3 at
        // the sides and the top, and minus 4 at the bottom, never below 0. For example, inset 10
        // gives 7, 7 and 6.
        int inset = (int) Math.ceil(AndroidUtilities.N(Math.max(0.0f, -curve[8]) + curve[4]));
        insetStart = Math.max(0, inset - 3);
        insetEnd = Math.max(0, inset - 3);
        insetBottom = Math.max(0, inset - 4);
        tabStrip.overlayHolder = new TaggedCallback(9, this, tabStrip);
        tabStrip.indicator = new SectionIndicator(this);
        // Preserve existing padding
        int pl = tabStrip.getPaddingLeft();
        int pt = tabStrip.getPaddingTop();
        int pr = tabStrip.getPaddingRight();
        int pb = tabStrip.getPaddingBottom();
        tabStrip.setBackground(new InsetDrawable(bg, insetStart, insetEnd, insetStart, insetBottom));
        // Restore padding as View.setBackground() can alter padding
        tabStrip.setPadding(pl, pt, pr, pb);

        tabStrip.setOutlineProvider(new RoundOutlineProvider(this, 1));
        tabStrip.setClipToOutline(true);
        // The tab strip gets 10 dp side margins and a 2 dp top margin, applied only when they
        // differ.
        if (tabStrip.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabStrip.getLayoutParams();
            int dp10 = AndroidUtilities.dp(10.0f);
            int dp2 = AndroidUtilities.dp(2.0f);
            if (params.leftMargin != dp10 || params.rightMargin != dp10 || params.topMargin != dp2) {
                params.leftMargin = dp10;
                params.rightMargin = dp10;
                params.topMargin = dp2;
                tabStrip.setLayoutParams(params);
            }
        }

        OverlayContainer list = headerView.getGrid();
        // gridReady is set before the grid callbacks are attached, so a callback that calls
        // setupTabs again returns at once.
        gridReady = true;
        list.tabsCallback = new ResultCallback2(this, list, tabStrip);
        list.gridCallback = new ProfilingConsumer(2, this, list);

        ReactionsView controller = tabsOverlay;
        // The scroll listener is attached only when the overlay is first bound to this grid, so
        // repeated calls don't stack listeners.
        if (controller.overlay != list) {
            controller.overlay = list;
            list.setVerticalScrollBarEnabled(false);
            list.j(new RecyclerScrollListener(controller, 4));
        }
        int dp44 = AndroidUtilities.dp(44f);
        contentGrid = list;
        // The grid gets 44 dp of top padding for the tab strip and 5 dp more on the right. The
        // bottom padding comes from updateGridPadding.
        int right = list.getPaddingRight() + AndroidUtilities.dp(5f);
        list.setPadding(list.getPaddingLeft(), dp44, right, list.getPaddingBottom());
        updateGridPadding();
        list.setClipToPadding(false);
        // bringToFront keeps the tab strip drawn above the grid that scrolls beneath its padding.
        list.j(new ChatJoinListener(2, this, tabStrip));
        tabStrip.bringToFront();
    }

    /**
     * Either id may already be -1. Both are reset regardless, which makes repeated calls harmless.
     */
    public final void unsubscribeCallbacks() {
        if (userCallbackId >= 0) {
            NotificationCenter.getInstance(callbackAccount).j(userCallbackId);
        }
        if (globalCallbackId >= 0) {
            NotificationCenter.getGlobalInstance().j(globalCallbackId);
        }
        globalCallbackId = -1;
        userCallbackId = -1;
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();
        unsubscribeCallbacks();
        if (lifecycleListener != null) {
            f_2 listener = lifecycleListener;
            ei0 host = ((ei0) listener.b);
            // The host is refreshed only if the listener was actually present in its list.
            if (host.b.remove(listener)) {
                host.a();
            }
            lifecycleListener = null;
        }
        if (rootLayout != null) {
            rootLayout.removeCallbacks(revealRunnable);
        }
        if (galleryView != null) {
            galleryView.dismiss();
            galleryView = null;
        }
        if (linkPresenter != null) {
            linkPresenter.destroy();
            linkPresenter = null;
        }
        if (shareView != null) {
            shareView.release();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A paused fragment never keeps the scan overlay. It is dismissed, removed from the root,
        // and the card's scan control is shown again.
        if (galleryView != null) {
            galleryView.dismiss();
            QrScanOverlay gallery = galleryView;
            if (rootLayout != null) {
                rootLayout.removeView(gallery);
            }
            // The field is cleared only if it still refers to the overlay that was just removed.
            if (galleryView == gallery) {
                galleryView = null;
            }
            if (shareView != null) {
                shareView.setScanHidden(false);
            }
        }
        Activity act = getParentActivity();
        // Restores the contrast setting saved by applySystemBarsStyle. Clearing it lets the next
        // resume save a fresh value.
        if (act != null && Build.VERSION.SDK_INT >= 29 && savedNavContrast != null) {
            act.getWindow().setNavigationBarContrastEnforced(savedNavContrast);
            savedNavContrast = null;
        }
    }

    @Override
    public final void onTransitionAnimationEnd(boolean showing, boolean animated) {
        super.onTransitionAnimationEnd(showing, animated);
        if (showing) {
            transitionFinished = true;
        }
        if (showing && shareView != null) {
            shareView.setReveal(1.0f);
        }
        if (showing && !animated && rootLayout != null) {
            // A non-animated opening posts the reveal follow-up after 680 ms. On API 29+ with
            // performance class 2, it adds any excess of the configured value over 860 ms, which
            // is the opening animation length: for example, 1000 gives a delay of 140 + 680 = 820
            // ms.
            long delay = 0L;
            if (Build.VERSION.SDK_INT >= 29 && SharedConfig.getDevicePerformanceClass() == 2) {
                delay = Math.max(0L, Math.round(BubbleConfig.defaultValues[51]) - 860L);
            }
            rootLayout.removeCallbacks(revealRunnable);
            rootLayout.postDelayed(revealRunnable, delay + 680L);
        }
    }

    @Override
    public final ActionBar createActionBar(Context context) { return null; }

    @Override
    public final boolean isLightStatusBar() { return false; }

    @Override
    public final boolean isSupportEdgeToEdge() { return true; }

    @Override
    public final int getNavigationBarColor() { return 0xff000000; }

    @Override
    public final boolean onFragmentCreate() {
        userId = arguments != null ? arguments.getLong("user_id") : 0L;
        chatId = arguments != null ? arguments.getLong("chat_id") : 0L;
        immediateOpen = arguments != null && arguments.getBoolean("immediate")
                && SharedConfig.getDevicePerformanceClass() == 2;
        if (userId == 0L && chatId == 0L) {
            userId = getUserConfig().getClientUserId();
        }
        return super.onFragmentCreate();
    }

    @Override
    public final void onResume() {
        super.onResume();
        applySystemBarsStyle();
        if (getParentActivity() != null) {
            AndroidUtilities.m3(getParentActivity(), false);
        }
    }

    @Override
    public final AnimatorSet onCustomTransitionAnimation(boolean opening, Runnable onEnd) {
        if (shareView == null || AndroidUtilities.R1()) {
            return null;
        }
        shareView.setRevealOpening(opening);
        shareView.setReveal(opening ? 0.0f : 1.0f);
        ValueAnimator anim = ValueAnimator.ofFloat(opening ? 0.0f : 1.0f, opening ? 1.0f : 0.0f);
        anim.addUpdateListener(new RevealUpdateListener(this, 2));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anim);
        // Opening takes 860 ms and closing takes 200 ms, both at a linear rate. The card is set to
        // its start value before the set is returned.
        set.setDuration(opening ? 860L : 200L);
        set.setInterpolator(new LinearInterpolator());
        set.addListener(new androidx.fragment.app.g_2(this, opening, onEnd, 2));
        AndroidUtilities.runOnUIThread(new ShareCallback(28, this, set));
        return set;
    }

    @Override
    public final void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (storagePermissionPending && granted) {
                storagePermissionPending = false;
                saveQrImage();
            }
            storagePermissionPending = false;
            return;
        }
        // For request code 34, a grant opens the scan overlay. A denial shows a dialog with the
        // camera permission animation.
        if (getParentActivity() != null && requestCode == 34) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addGalleryView();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                builder.a.U = AndroidUtilities.replaceTags(LocaleController.M0(2131746371, null));
                builder.k(LocaleController.M0(2131747296, null), new SectionIndicator(this));
                builder.h(LocaleController.M0(2131751771, null), null);
                builder.m(R.raw.permission_request_camera, 72,
                        Theme.x0(null, Theme.L5, false),
                        null);
                builder.n(Theme.L5, null);
                builder.p();
            }
        }
    }

    /**
     * The grid gets 12 dp of bottom padding with no selected keys and 73 dp with any. The padding
     * is reset only when that value changes.
     */
    public final void updateGridPadding() {
        if (contentGrid == null || shareView == null)
            return;
        int bottomInset = AndroidUtilities.dp(shareView.selectedKeys.isEmpty() ? 12.0f : 73.0f);
        if (contentGrid.getPaddingBottom() != bottomInset) {
            contentGrid.setPadding(contentGrid.getPaddingLeft(), contentGrid.getPaddingTop(), contentGrid.getPaddingRight(), bottomInset);
        }
    }
}
