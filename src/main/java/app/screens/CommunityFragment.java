/*
 * Builds a screen for the community whose id arrives as "community_id". onFragmentCreate reads
 * that id and the cached ChatFull. createView then creates requestsController, starts its load and
 * refresh, and stacks the list, a fade view, the action bar, a bottom row of two LoadingButtons
 * and a hidden empty view in one FrameLayout. emptyStateAnimator is given this fragment as its
 * callback, and R cross-fades the button row against the empty view by morphFraction.
 * updatePadding spaces the views around a given bottom inset, theme changes re-blend the primary
 * button colour, and on destroy the controller's pendingTask runs once.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import app.callbacks.SizeFactory;
import app.chatjoin.RecyclerScrollListener;
import app.chatlist.RowData;
import app.dialogs.ChatPreviewDialog;
import app.handlers.MenuItemHandler;
import app.handlers.SimpleBulletinDelegate;
import app.views.FadeGradientView;
import app.widgets.CallActions;
import app.widgets.ConfirmTask;
import widget.LoadingButton;

import b8.s7_2;

import java.util.WeakHashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.q6_2;
import org.telegram.ui.Components.b41;
import org.telegram.ui.Components.bc_2;
import org.telegram.ui.Components.i31;
import org.telegram.ui.Components.ku0;
import org.telegram.ui.Components.sq;
import org.telegram.ui.zm;

/**
 * Shows the pending join requests of a community.
 */
public final class CommunityFragment extends BaseFragment implements ve.b_2 {
    /**
     * Read from the "community_id" argument, 0 when absent, and passed to requestsController.
     */
    public long communityId;
    /**
     * Read once in onFragmentCreate and possibly null; only its requests_pending is used here, to
     * choose the starting empty state.
     */
    public TLRPC.ChatFull chatFull;
    public ku0 emptyView;
    public b41 listView;
    public LinearLayout buttonRow;
    public LoadingButton primaryButton;
    public LoadingButton secondaryButton;
    public FadeGradientView fadeView;
    public FrameLayout container;
    /** Switches between the button row and the empty view. */
    public final ve.a_2 emptyStateAnimator = new ve.a_2(0, this, sq.h, 320L, false);
    /**
     * Built in createView with the account and communityId, and read again in onFragmentDestroy to
     * run its pendingTask.
     */
    public ClickActions requestsController;
    /**
     * The colour last given to primaryButton; onThemeColorsChanged compares against it to skip an
     * unchanged setColor.
     */
    public int buttonColor;

    /**
     * Acts only on rows tagged with RowData and treats peerId as signed: the user lookup uses it
     * as is and the chat lookup uses its negation, so a peerId of -42 looks up chat 42. A found
     * user opens a zm for that user. Otherwise a chat passing ChatObject.t0 or j0 opens a zm for
     * -chat.id, and any other case shows a ChatPreviewDialog whose ConfirmTask holds the fragment
     * and the tag.
     */
    public static void openItem(CommunityFragment f, i31 item) {
        TLRPC.Chat chat;
        TLRPC.User peer;
        Object obj = item.G;
        if (obj instanceof RowData) {
            RowData tag = (RowData) obj;
            long id = tag.peerId;
            chat = MessagesController.getInstance(f.currentAccount).M0(-id);
            peer = MessagesController.getInstance(f.currentAccount).a2(id);
            if (peer != null) {
                f.presentFragment(zm.ra(peer.id));
            } else if (ChatObject.t0(chat) || ChatObject.j0(chat)) {
                f.presentFragment(zm.ra(-chat.id));
            } else {
                new ChatPreviewDialog(f.getContext(), chat, new ConfirmTask(28, f, tag)).show();
            }
        }
    }

    public CommunityFragment(Bundle args) {
        super(args);
    }

    @Override
    public final View createView(Context context) {
        setHasOwnBackground(true);
        // Uses currentAccount and the communityId set in onFragmentCreate, so onFragmentCreate has
        // to run before createView.
        requestsController = new ClickActions(getContext(), resourceProvider, bc_2.a0(this), currentAccount, communityId);
        requestsController.onUpdate = new io.sentry.clientreport.a_2(this, 5);
        requestsController.load();
        requestsController.refresh();

        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setAllowOverlayTitle(true);
        actionBar.setActionBarMenuOnItemClick(new MenuItemHandler(this, 8));
        actionBar.setTitle(LocaleController.M0(2131751894, null));

        container = new FrameLayout(context);
        q6_2.i(Theme.a7, container, null);

        listView = new b41(this, new CallActions(this, 13), new WindowInsetsListener(this), new SizeFactory(this, 3));
        listView.setClipToPadding(false);
        listView.g3.r = false;
        listView.r1();

        listView.j(new RecyclerScrollListener(this, 20));

        actionBar.setAdaptiveBackground(listView);
        // FrameLayout draws later children on top, so the fade view, action bar, button row and
        // empty view, added in that order, all sit above the list.
        container.addView(listView, s7_2.c(-1.0F, -1));

        fadeView = new FadeGradientView(context);
        fadeView.setupColorKey(Theme.a7);
        // Matches what updatePadding sets for a zero inset, which the updatePadding(0) call below
        // applies again.
        fadeView.setFadeZoneBottom(AndroidUtilities.dp(72));
        fadeView.setFadeHeightBottom(AndroidUtilities.dp(24));
        container.addView(fadeView, s7_2.g());

        container.addView(actionBar, s7_2.e(-1, -2, 48));

        buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setPadding(AndroidUtilities.dp(7), 0, AndroidUtilities.dp(7), AndroidUtilities.dp(12));

        primaryButton = new LoadingButton(context, resourceProvider, true);
        primaryButton.makePrimary();
        // blendARGB moves each ARGB channel 12.5% of the way from d6 toward G6; a channel going
        // from 0 to 255 gives 31.875 and ends at 31 after the int cast.
        buttonColor = ColorUtils.blendARGB(getThemedColor(Theme.d6), getThemedColor(Theme.G6), 0.125f);
        primaryButton.setColor(buttonColor);
        primaryButton.setText(LocaleController.M0(2131751899, null));
        primaryButton.update();
        primaryButton.setOnClickListener(new app.screens.ButtonClick(this, 0));
        buttonRow.addView(primaryButton, s7_2.q(0, 48, 1f, 0, 4, 0, 4, 0));

        secondaryButton = new LoadingButton(context, resourceProvider, true);
        secondaryButton.setText(LocaleController.M0(2131751901, null));
        secondaryButton.update();
        secondaryButton.setOnClickListener(new app.screens.ButtonClick(this, 1));
        buttonRow.addView(secondaryButton, s7_2.q(0, 48, 1f, 0, 4, 0, 4, 0));

        container.addView(buttonRow, s7_2.e(-1, -2, 80));

        emptyView = new ku0(getContext(), null, 16, resourceProvider);
        emptyView.title.setText(LocaleController.M0(2131748221, null));
        emptyView.subtitle.setText(LocaleController.M0(2131748220, null));
        emptyView.setAnimateLayoutChange(true);
        // Starts hidden until R sets its visibility from a positive morphFraction.
        emptyView.setVisibility(View.GONE);
        container.addView(emptyView, s7_2.e(-2, -2, 17));

        // A null chatFull or a zero requests_pending makes hasContent false, so
        // emptyStateAnimator.a receives true; its second argument is false in either case.
        boolean hasContent = chatFull != null && chatFull.requests_pending != 0;
        emptyStateAnimator.a(!hasContent, false);
        // Sets every padding for a zero bottom inset, so the layout is complete before any inset
        // value is passed in.
        updatePadding(0);

        WeakHashMap viewMap = r0.i0_2.a;
        r0.a0_2.i(container, new app.screens.WindowInsetsListener(this));
        setBulletinDelegate(new SimpleBulletinDelegate(5));

        return fragmentView = container;
    }

    @Override
    public final boolean onFragmentCreate() {
        // A missing argument leaves communityId at 0.
        communityId = arguments.getLong("community_id", 0L);
        org.telegram.messenger.MessagesController messagesController = getMessagesController();
        messagesController.M0(communityId);
        // The result may be null; createView treats null as no pending requests.
        chatFull = getMessagesController().N0(communityId);
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        super.onFragmentDestroy();
        ClickActions ctl = requestsController;
        // Runs the pending task at most once and clears it, so a later call finds null and does
        // nothing.
        if (ctl.pendingTask != null) ctl.pendingTask.run();
        ctl.pendingTask = null;
    }

    @Override
    public final boolean drawEdgeNavigationBar() {
        return false;
    }

    @Override
    public final boolean isSupportEdgeToEdge() {
        return true;
    }

    /**
     * Keeps the list, button row, empty view and fade clear of the bottom inset, and the list's
     * rows below the action bar. At density 2 with insetBottom 48, the list bottom padding is
     * 120+48=168, the row bottom padding 24+48=72 and the fade zone 144+48=192. The empty view
     * shifts by half the difference of the list's top and bottom paddings, which centers it in the
     * visible area.
     */
    public final void updatePadding(int insetBottom) {
        listView.setPadding(0, ActionBar.getCurrentActionBarHeight(), 0, AndroidUtilities.dp(60) + insetBottom);
        buttonRow.setPadding(AndroidUtilities.dp(7), 0, AndroidUtilities.dp(7), AndroidUtilities.dp(12) + insetBottom);
        // Reads the list paddings just set, so it has to stay after the listView.setPadding call;
        // a top of 112 and a bottom of 168 shift the empty view by -28.
        emptyView.setTranslationY((listView.getPaddingTop() - listView.getPaddingBottom()) / 2f);
        fadeView.setFadeZoneBottom(AndroidUtilities.dp(72) + insetBottom);
    }

    /**
     * Recomputes the blend from createView. The null check covers calls made before createView,
     * and any exception is logged through FileLog.g rather than thrown.
     */
    @Override
    public final void onThemeColorsChanged() {
        try {
            super.onThemeColorsChanged();
            int newColor = ColorUtils.blendARGB(getThemedColor(Theme.d6), getThemedColor(Theme.G6), 0.125f);
            if (primaryButton != null && newColor != buttonColor) {
                buttonColor = newColor;
                primaryButton.setColor(newColor);
            }
        } catch (Exception e) {
            FileLog.g(e);
        }
    }

    /**
     * The button row fades out as the empty view fades in, and each is GONE exactly when its alpha
     * reaches 0. At morphFraction 0 only the row shows, at 1 only the empty view, and at 0.4 both
     * show, with alphas 0.6 and 0.4.
     */
    @Override
    public final void R(int activeFlags, float morphFraction, float contentParallax, ve.c_2 transitionState) {
        buttonRow.setAlpha(1f - morphFraction);
        buttonRow.setVisibility((1f - morphFraction) > 0f ? View.VISIBLE : View.GONE);
        emptyView.setAlpha(morphFraction);
        emptyView.setVisibility(morphFraction > 0f ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void G(float v, int flags) {
    }
}
