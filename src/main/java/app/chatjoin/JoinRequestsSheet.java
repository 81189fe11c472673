/*
 * Bottom sheet listing a chat's join requests, built on SearchListSheet. The constructor themes
 * the sheet and creates an l80 controller for the chat id. It then installs the controller's
 * adapter, click handling and scroll handling on the inherited list, inserts three controller
 * views beside the list and starts the first load. Search text reaches the controller through L0,
 * and offset changes move the extra views through N0. The offset v1 is shared by show, Q0 and the
 * touch handling in J0.
 */
package app.chatjoin;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import layout.LayoutHelper;

import app.animation.SheetListView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.dj0;
import org.telegram.ui.Components.ez;
import org.telegram.ui.Components.ku0;
import org.telegram.ui.Components.SearchListSheet;
import org.telegram.ui.Components.l80;
import org.telegram.ui.Components.rw;
import org.telegram.ui.Components.us;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ChatActivity;

import widget.SearchEditText;

/**
 * The bottom sheet listing this chat's pending join requests.
 */
public final class JoinRequestsSheet extends SearchListSheet
{
    public final JoinRequestsPanel panel;

    public final ez headerView;
    public final ku0 sideView;
    public final ku0 footerView;

    public final l80 controller;

    public final int touchSlop;
    /**
     * Offset v1 captured on ACTION_DOWN, used to tell a tap from a drag.
     */
    public float downY;
    /**
     * Set once a tap is handled and never cleared in this class, so the expand-and-focus path runs
     * at most once per sheet.
     */
    public boolean tapHandled;

    public JoinRequestsSheet(JoinRequestsPanel panel, BaseFragment fragment, long chatId)
    {
        super(fragment.getCurrentAccount(), fragment.getParentActivity(), fragment.getResourceProvider());
        this.panel = panel;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        int color = Theme.a7;
        v0(Theme.w0(color, J0));
        D1 = color;
        C1 = color;
        M0(0f);
        P(color);
        y1 = false;
        z1 = false;

        controller = new l80(this, fragment, c, chatId);
        controller.isFullscreen = false;

        q0 = 75;
        int i = 2131745628;
        t1.K.setHint(LocaleController.M0(i, null));

        ImporterListAdapter adapter = controller.adapter;
        n1 = adapter;
        m1 = adapter;
        this.l1.setAdapter(adapter);
        this.l1.r1();

        dj0 list = this.l1;
        controller.listView = list;

        list.setOnItemClickListener(new ImporterClickListener(controller, 0));
        RecyclerView.OnScrollListener oldListener = list.getOnScrollListener();

        // An existing scroll listener is kept by chaining it with the controller's listener
        // instead of replacing it.
        if (oldListener == null) {
            list.setOnScrollListener(controller.scrollListener);
        } else {
            list.setOnScrollListener(new ChainedScrollListener(0, controller, oldListener));
        }

        // All three views are added at the same index, so each later one pushes the earlier ones
        // back. With the list at k, the final order is footer k, side k+1, header k+2 and list
        // k+3, so all three are drawn before the list.
        int savedListIndex =  ((ViewGroup) this.l1.getParent()).indexOfChild(this.l1);
        headerView = controller.createHeaderView();
        b.addView(headerView, savedListIndex, LayoutHelper.createFrame(-1.0f, -1));
        sideView = controller.createSideView();
        b.addView(sideView, savedListIndex, LayoutHelper.createFrame(-1.0f, -1));
        footerView = controller.createFooterView();
        b.addView(footerView, savedListIndex, LayoutHelper.createFrame(-1.0f, -1));
        controller.loadImporters();
    }

    public int lastColor;

    /** So sheet color syncs with the changing the app theme, too. */
    @Override
    public final void s0()
    {
        super.s0();

        // lastColor starts at 0, so the first call applies the color unless it is 0; later calls
        // reapply only on a change.
        int newColor = Theme.w0(Theme.a7, J0);
        if (newColor != lastColor) {
            lastColor = newColor;
            v0(newColor);
        }
    }

    /**
     * A tap on the search field expands the sheet and focuses the field; while
     * touching, list items are disabled.
     */
    @Override
    public final void J0(MotionEvent event, SearchEditText editText)
    {
        int action = event.getAction();
        ImporterListController controller = this.controller;

        // Items are disabled from the first touch; the UP/CANCEL branch below re-enables them.
        if (action == MotionEvent.ACTION_DOWN) {
            downY = v1;
            controller.setItemsEnabled(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(v1 - downY)
                < touchSlop && !tapHandled) {
            Activity activity = AndroidUtilities.W(getContext());

            // The top fragment is the last entry of LaunchActivity's fragment stack; any other
            // activity yields null.
            BaseFragment parentFragment = activity instanceof LaunchActivity launchActivity ?
                    (BaseFragment) launchActivity.M().getFragmentStack().get(
                            launchActivity.M().getFragmentStack().size() - 1) : null;

            if (parentFragment instanceof ChatActivity chatActivity) {
                boolean needsDelay = chatActivity.pa();
                tapHandled = true;
                // pa() decides between a 200 ms delay and an immediate post.
                AndroidUtilities.i3(new rw(19, this, editText), needsDelay ? 200 : 0);
            } else {
                tapHandled = true;

                // Outside a chat, the sheet is expanded with A0(true) and the field is focused at
                // once; us(editText, 5) is then posted.
                A0(true);

                editText.requestFocus();

                AndroidUtilities.h3(new us(editText, 5));
            }
        }
        // This runs after either branch above, so items are re-enabled on UP or CANCEL whether or
        // not the tap was handled.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction()
                == MotionEvent.ACTION_CANCEL) {
            controller.setItemsEnabled(true);
        }
    }

    @Override
    public final void L0(String query)
    {
        controller.setQuery(query);
    }

    @Override
    public final void N0(int y)
    {
        super.N0(y);
        // The header sits below k1 by k1's measured height; the side and footer views follow the
        // raw offset.
        float headerTranslationY = y + k1.getMeasuredHeight();
        headerView.setTranslationY(headerTranslationY);
        sideView.setTranslationY(y);
        footerView.setTranslationY(y);
    }

    /**
     * With no list children the offset follows the list's top padding.
     */
    @Override
    public final void Q0()
    {
        SheetListView list = this.l1;
        // With an empty, visible list the offset is its top padding minus 8dp; for example,
        // padding 300 px at a density where L(8) is 24 gives 276. A hidden list gives 0. N0 runs
        // only when the value changes.
        if (list.getChildCount() <= 0) {
            int newOffset = 0;
            if (list.getVisibility() == View.VISIBLE) {
                newOffset = list.getPaddingTop() - AndroidUtilities.L(8);
            }
            if (v1 != newOffset) {
                v1 = newOffset;
                N0(newOffset);
            }
        } else {
            super.Q0();
        }
    }

    /** On the first show the sheet starts with a small offset. */
    @Override
    public final void show()
    {
        ImporterListController controller = this.controller;

        // The 8dp start offset is applied only on the first show and only when nothing has set v1
        // yet.
        if (controller.firstShow && v1 == 0) {
            v1 = AndroidUtilities.L(8);
        }

        super.show();
        // Cleared after super.show, which makes dismiss drop the cached sheet from then on.
        controller.firstShow = false;
    }

    /** Closing the sheet drops the panel's cached sheet unless it is still on its first show. */
    @Override
    public final void dismiss()
    {
        JoinRequestsSheet sheet;
        JoinRequestsPanel panel = this.panel;
        // Because show clears firstShow, any sheet that was shown is dropped here, so the next tap
        // on the panel builds a fresh sheet.
        if ((sheet = panel.sheet) != null && !sheet.controller.firstShow) {
            panel.sheet = null;
        }
        super.dismiss();
    }

    /** Back closes an open preview before the sheet itself. */
    @Override
    public final void onBackPressed()
    {
        ImporterPreview preview = this.controller.preview;

        if (preview != null) {
            // The preview is dismissed with false and the sheet stays open.
            preview.dismiss(false);
        } else {
            super.onBackPressed();
        }
    }
}
