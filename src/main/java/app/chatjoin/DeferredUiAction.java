/*
 * A Runnable that carries a case number, one target object and a boolean, so that a single class
 * can post many small deferred UI updates. run casts target to the type that actionType expects
 * and applies the flag. Most cases hide or show a view, or forward the flag to a static helper.
 * Case 0 starts an importer page request, 11 resets a web app sheet to loading, and 23 reapplies
 * theme, wallpaper and list state. Each actionType must be paired with a target of the matching
 * type, or the cast throws ClassCastException; any unhandled number falls to the default branch.
 */
package app.chatjoin;

import android.content.Context;
import android.media.AudioManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import alerts.ToastHelper;

import app.animation.HintLayout;
import app.animation.PasswordFlowHost;
import app.animation.TwoStepPasswordFlow;
import app.callbacks.SourceCallback;
import app.screens.ClickActions;
import app.ui.listeners.ConfirmDialog;
import app.ui.listeners.SectionListView;
import app.ui.listeners.SectionSource;

import h2.m0;

import holders.CellContent;
import holders.CellHolder;

import java.util.ArrayList;

import l2.d0_2;
import l2.j0_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.camera.CameraController;
import org.telegram.messenger.voip.VideoCapturerDevice;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.messenger.voip.VoipAudioManager;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.i6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.p3_2;
import org.telegram.ui.ActionBar.r0_2;
import org.telegram.ui.Components.g40;
import org.telegram.ui.Components.j20;
import org.telegram.ui.Components.oz;
import org.telegram.ui.Components.po;
import org.telegram.ui.Components.qj0;
import org.telegram.ui.Components.qk0;
import org.telegram.ui.Components.qo;
import org.telegram.ui.Components.ro;
import org.telegram.ui.Components.uu;
import org.telegram.ui.Components.wb_2;
import org.telegram.ui.Components.y30;
import org.telegram.ui.PremiumPreviewFragment;
import org.telegram.ui.kl;
import org.telegram.ui.pn;
import org.telegram.ui.web.v0_2;

import views.CollapsibleView;
import views.HidingView;
import views.ListHostView;
import views.SpringAnimator;
import views.ToggleCell;

import webapp.WebAppSheet;
import webapp.WebLoadProgressView;

// Runs one of several deferred UI updates, chosen by the action type, with a boolean flag.
public final class DeferredUiAction implements Runnable
{
    /**
     * Chooses the branch in run and thereby the runtime type that target must have.
     */
    public final int actionType;
    public final Object target;
    public final boolean flag;

    public DeferredUiAction(int actionType, Object target, boolean flag)
    {
        this.actionType = actionType;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run()
    {
        int actionType = this.actionType;
        // These locals are never reassigned outside case 0. The zero is passed in case 3 and used
        // as case 27's fallback; the nulls act as the "no value" choice in cases 23 and 11.
        long defaultValue = 0L;
        TLRPC.WallPaper paper = null;
        TLRPC.User user = null;
        ControllerTask deferred = null;
        // 8 is View.GONE, used by cases 7 and 9.
        int hidden = 8;
        int index = 0;
        // The flag is encoded as 0 or 1 so it can be compared with int-encoded booleans in cases
        // 13 and 23 and stored into each qo.c in case 23.
        int flagValue = this.flag ? 1 : 0;
        Object target = this.target;
        switch (actionType) {
            case 0: {
                ImporterListController state = (ImporterListController) target;
                ArrayList importers = state.importers;
                boolean empty = TextUtils.isEmpty(state.query);
                String text = state.query;
                // Marked before the request goes out, so the controller counts as loading and not
                // fully loaded until the callback answers.
                state.isLoading = true;
                state.loadedAll = false;
                TLRPC.TL_chatInviteImporter importer;
                // A starting importer is taken from the current list with h2.h.i(1, importers)
                // only for an unfiltered query with entries already loaded; a search query or an
                // empty list sends null.
                if (empty && !importers.isEmpty()) {
                    importer = (TLRPC.TL_chatInviteImporter)
                            h2.h.i(1, importers);
                } else {
                    importer = null;
                }
                boolean noImporter;
                if (importer == null) {
                    noImporter = true;
                } else {
                    noImporter = false;
                }
                // The ControllerTask is built only for an unfiltered first page (no starting
                // importer) when the flag is set; in every other case deferred stays null.
                if (empty && noImporter && flagValue != 0) {
                    deferred = new ControllerTask(state, 1);
                }
                if (empty) {
                    // Unfiltered loads post deferred with a 300 ms delay; the same task is also
                    // handed to ImportersResultCallback together with the query and noImporter.
                    AndroidUtilities.i3(deferred, 300);
                }
                ImporterListController stateRef;
                (stateRef = state).requestId =
                    state.loader.a(state.peer, text, importer, state.pageSize,
                        new ImportersResultCallback(stateRef, empty, deferred, text, noImporter));
                return;
            }
            case 1: {
                HintLayout host = (HintLayout) target;
                // The hint is hidden only for a false flag; true leaves visibility untouched.
                // Cases 6, 8, 9, 10, 24 and 26 follow the same rule for their views.
                if (flagValue == 0) {
                    host.hintView.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                TwoStepPasswordFlow flow = (TwoStepPasswordFlow) target;
                int i;
                // The flag selects one of two string resources, which is formatted with the flow's
                // display name before being set as the info text.
                if (flagValue != 0) {
                    i = 2131750422;
                } else {
                    i = 2131750419;
                }
                SpannableStringBuilder builder;
                flow.setInfoText(flow.infoView, builder = AndroidUtilities.X2(
                    LocaleController.a0(null, null, i, flow.getDisplayName())), true);
                return;
            }
            case 3: {
                TwoStepPasswordFlow flow =
                    ((PasswordFlowHost) target).flow;
                // A saved gift matching the flag is preferred; a unique gift is tried only when
                // none is found. Either one sets giftOpening before it is opened.
                TL_stars.SavedStarGift gift = flow.findSavedGift(flagValue
                        != 0);
                if (gift != null) {
                    flow.giftOpening = true;
                    flow.openSavedGift(gift, flow.giftContext);
                 } else {
                    TL_stars.TL_starGiftUnique unique = flow.findUniqueGift(flagValue != 0);
                    if (unique != null) {
                        flow.giftOpening = true;
                        flow.openUniqueGift(unique.slug, unique, flow.giftContext);
                    }
                }
                // The pending index is reset whether or not a gift was opened, and the static
                // wb_2.w, if present, receives 0 and false.
                flow.pendingGiftIndex = -1;
                wb_2 instance = wb_2.w;
                if (instance != null) {
                    instance.c(defaultValue, false);
                }
                return;
            }
            case 4: {
                CellHolder holder = (CellHolder) target;
                if (flagValue != 0) {
                    ((CellContent) holder.binding.c).indicatorView.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 5: {
                SectionListView list = (SectionListView) target;
                SectionSource source = list.source;
                // True asks for confirmation first, with SourceCallback(source, 19) handling the
                // answer; false applies list.item.E directly.
                if (flagValue != 0) {
                    new ConfirmDialog(source.context, LocaleController.M0(2131746561, null), new SourceCallback(source, 19)).show();
                } else {
                    source.apply(list.item.E);
                }
                return;
            }
            case 6: {
                CollapsibleView view = (CollapsibleView) target;
                if (flagValue == 0) {
                    view.contentView.setVisibility(View.GONE);
                }
                return;
            }
            case 7: {
                ToggleCell cell = (ToggleCell) target;
                // Shows the icon for true and sets it GONE for false.
                cell.iconView.setVisibility(flagValue != 0 ? View.VISIBLE : hidden);
                return;
            }
            case 8: {
                SpringAnimator animator = (SpringAnimator) target;
                if (flagValue == 0) {
                    animator.targetView.setVisibility(View.GONE);
                }
                return;
            }
            case 9: {
                View layout = (HidingView) target;
                if (flagValue == 0) {
                    layout.setVisibility(hidden);
                }
                return;
            }
            case 10: {
                ListHostView host = (ListHostView) target;
                if (flagValue == 0) {
                    host.listLayout.k1.setVisibility(View.GONE);
                }
                return;
            }
            case 11: {
                WebAppSheet sheet = (WebAppSheet) target;
                WebLoadProgressView progress = sheet.progressView;
                v0_2 webView = sheet.webContainer;
                // Any running web view animation is cancelled before the fade to alpha 0, so the
                // two animations do not compete.
                if (webView.getWebView() != null) {
                    webView.getWebView().animate().cancel();
                    webView.getWebView().animate().alpha(0.0f).start();
                }
                progress.setLoadProgress(0.0f);
                progress.setAlpha(1.0f);
                progress.setVisibility(View.VISIBLE);
                // For a false flag, the bot user is looked up from the sheet's account and botId
                // and s is called; for a true flag, the bot user is set to null.
                webView.setBotUser(flagValue == 0 ? MessagesController.s1(sheet.account)
                    .a2(Long.valueOf(sheet.botId)) : user);
                if (flagValue == 0) {
                    webView.s(sheet.account, sheet.botId);
                }
                NotificationCenter.f(webView.N).d(
                    new org.telegram.ui.web.q_2(webView, 1));
                return;
            }
            case 12:
                ((ClickActions) target).update(flagValue != 0, false);
                return;
            case 13: {
                n2.t_2 listener = (n2.t_2) ((n2.s_2) target).c;
                String str = m0.a;
                d0_2 playerListener = (d0_2) listener;
                j0_2 player = playerListener.a;
                // The field and the event sent through player.m.e(23, ...) change only when the
                // flag differs from player.d0; an unchanged value sends nothing.
                if ((player.d0 ? 1 : 0) != flagValue) {
                    player.d0 = flagValue != 0;
                    player.m.e(23, new l2.y_2(1, flagValue != 0));
                }
                return;
            }
            case 14:
                CameraController.g((CameraController) target, flagValue != 0);
                return;
            case 15:
                VideoCapturerDevice.a((VideoCapturerDevice) target, flagValue != 0);
                return;
            case 16:
                VoIPService.u0((VoIPService) target, flagValue != 0);
                return;
            case 17:
                VoipAudioManager.e((AudioManager) target, flagValue != 0);
                return;
            case 18:
                ConnectionsManager.a((ConnectionsManager) target, flagValue != 0);
                return;
            case 19: {
                r0_2 view = (r0_2) target;
                view.M = null;
                if (view.getParent() != null) {
                    // The parent is asked to stop intercepting touches, and haptic feedback is
                    // given only when the flag is true; afterwards M is null and r0 is true.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (flagValue != 0) {
                    view.performHapticFeedback(0);
                }
                view.U(null, null);
                view.r0 = true;
                return;
            }
            case 20:
                // The flag chooses between two string resources for the toast text.
                ToastHelper.show((Context) target, LocaleController.M0(flagValue != 0 ? 2131753037 : 2131748388, null));
                return;
            case 21: {
                View view = ((kl) target).b.s1;
                // Unlike the other hide cases, this one hides s1 for a true flag, and skips a null
                // view.
                if (view != null && flagValue != 0) {
                    view.setVisibility(View.GONE);
                }
                return;
            }
            case 22: {
                pn fragment = (pn) target;
                // The autotranslation value is stored on x0 before x0 is passed to R3, so R3
                // receives the updated value.
                fragment.x0.autotranslation = flagValue != 0;
                fragment.getMessagesController().R3(fragment.x0, false);
                return;
            }
            case 23: {
                ro view7 = (ro) target;
                po adapter = view7.o1;
                // Nothing happens without an adapter and its list, or while J is set.
                if (adapter == null || adapter.d == null || view7.J) {
                    return;
                }
                view7.U0(flagValue != 0, true);
                if (view7.D1 != null) {
                    view7.G1 = true;
                    TLRPC.WallPaper wallPaper;
                    // The wallpaper comes from p1.g unless P0() is true, in which case null is
                    // passed. The descriptor is replaced by null when its a is set.
                    if (!view7.P0()) {
                        wallPaper = view7.p1.g;
                    } else {
                        wallPaper = paper;
                    }
                    p3_2 descriptor = view7.D1.a;
                    if (descriptor.a) {
                        view7.p1.r(null, wallPaper, false, flagValue != 0, false);
                    } else {
                        view7.p1.r(descriptor, wallPaper, false, flagValue != 0, false);
                    }
                }
                if (AndroidUtilities.R1()) {
                    i6_2 theme = ro.J0(flagValue != 0);
                    // A theme is applied only when ro.J0 returns one that is not Theme.I. a2
                    // records whether the flag differs from r1, for example flag 1 with r1 false
                    // gives true.
                    if (theme != null && theme != Theme.I) {
                        view7.a2 = flagValue != (view7.r1 ? 1 : 0);
                        view7.X0(theme);
                    }
                }
                if (adapter.d != null) {
                    // Every qo item's c receives the 0 or 1 flag before adapter.f() is called.
                    for (int i3 = 0; i3 < adapter.d.size(); i3++) {
                        ((qo) adapter.d.get(i3)).c =
                            flagValue;
                    }
                    adapter.f();
                }
                return;
            }
            case 24: {
                uu view10 = (uu) target;
                if (flagValue == 0) {
                    view10.F.setVisibility(View.GONE);
                }
                return;
            }
            case 25: {
                oz view11 = (oz) target;
                view11.e1(view11.r2, flagValue != 0);
                return;
            }
            case 26: {
                j20 view12 = (j20) target;
                if (flagValue == 0) {
                    view12.r.setVisibility(View.GONE);
                }
                return;
            }
            case 27: {
                g40 view13 = ((y30) target).I0;
                // The whole update is skipped while l0 is set. A failed haptic call is ignored so
                // that the rest still runs.
                if (!view13.l0) {
                    try {
                        view13.performHapticFeedback(3, 2);
                    } catch (Exception e) {
                    }
                    AndroidUtilities.g2(view13.h.getParentActivity());
                    // With the flag set, i0_3 takes k0; otherwise it takes 0. h0 records the
                    // current time in milliseconds.
                    view13.i0_3 = flagValue != 0 ? view13.k0 : defaultValue;
                    view13.h0 = System.currentTimeMillis();
                    view13.j0 = true;
                    view13.v();
                    view13.invalidate();
                    NotificationCenter.f(view13.e).k(155, view13.V, Boolean.FALSE);
                }
                return;
            }
            case 28: {
                qj0 view14 = (qj0) target;
                view14.q0(flagValue != 0 ? "shown after a change away" : "shown, height differs", false);
                return;
            }
            default:
                ((qk0) target).H.presentFragment(new PremiumPreviewFragment(
                        index, flagValue != 0 ? "upload_speed" : "download_speed"));
                return;
        }
    }
}
