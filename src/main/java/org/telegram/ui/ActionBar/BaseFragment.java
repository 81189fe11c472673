package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Insets;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.LaunchActivity;

/** One screen of the app, shown by {@link LaunchActivity} on top of the ones before it. */
public class BaseFragment {
    private static int lastClassGuid;

    public int currentAccount = UserConfig.selectedAccount;
    public View fragmentView;
    protected LaunchActivity parentActivity;
    public ActionBar actionBar;
    /** The screen's own colours, or null when it uses the app's. */
    public ResourcesProvider resourceProvider;
    /** A number of this screen alone, that requests and notifications can be tied to. */
    public final int classGuid = ++lastClassGuid;
    protected Bundle arguments;
    /** Set once the screen has left the stack. */
    public boolean isFinished;
    private Dialog visibleDialog;
    /** The screen paints its whole background itself, so nothing needs to be drawn behind it. */
    public boolean hasOwnBackground;
    /** Where this screen's bulletins go, or null for the bottom of the screen. */
    public org.telegram.ui.Components.Bulletin.Delegate bulletinDelegate;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    /** The arguments the screen was made with, or null. */
    public Bundle getArguments() {
        return arguments;
    }

    /** Sets the account this screen works for; call it before the view is made. */
    public void setCurrentAccount(int account) {
        currentAccount = account;
    }

    /** The screen's own colours, or null when it uses the app's. */
    public ResourcesProvider getResourceProvider() {
        return resourceProvider;
    }

    /** The colour of {@code key} in this screen's colours. */
    public int getThemedColor(int key) {
        return Theme.getColor(key, getResourceProvider());
    }

    /** Called when the screen has finished opening ({@code isOpen}) or closing. */
    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
    }

    /** Whether the screen is being taken off the stack; set while its closing transition runs. */
    public boolean removingFromStack;

    public void setRemovingFromStack(boolean removing) {
        removingFromStack = removing;
    }

    /** Called when the screen has finished opening and is wholly on screen. */
    public void onBecomeFullyVisible() {
    }

    private java.util.ArrayList<Runnable> fullyVisibleTasks;

    /** Runs {@code task} once the screen is wholly on screen (at once when it is already shown). */
    public void whenFullyVisible(Runnable task) {
        if (fragmentView != null && fragmentView.isAttachedToWindow()) {
            task.run();
            return;
        }
        if (fullyVisibleTasks == null) {
            fullyVisibleTasks = new java.util.ArrayList<>();
        }
        fullyVisibleTasks.add(task);
    }

    /** Runs what {@link #whenFullyVisible} held back; the opener calls it with {@link #onBecomeFullyVisible}. */
    public void runFullyVisibleTasks() {
        if (fullyVisibleTasks != null) {
            java.util.ArrayList<Runnable> tasks = fullyVisibleTasks;
            fullyVisibleTasks = null;
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    /** Whether a back press may close this screen. */
    public boolean onBackPressed(boolean mainBackPressed) {
        return true;
    }

    /** Whether a swipe may close this screen. */
    public boolean isSwipeBackEnabled(MotionEvent event) {
        return true;
    }

    public View createView(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public Activity getParentActivity() {
        return parentActivity;
    }

    /** The layout that shows this screen, or null while it is not attached. */
    public NavigationLayout getParentLayout() {
        return parentActivity != null ? parentActivity.getActionBarLayout() : null;
    }

    /** The answer to a permission request that this screen made while on top. */
    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public View getFragmentView() {
        return fragmentView;
    }

    /** Attaches this screen to the activity and makes its view. */
    public View attach(LaunchActivity activity) {
        parentActivity = activity;
        if (actionBar == null) {
            actionBar = createActionBar(activity);
        }
        if (fragmentView == null) {
            fragmentView = createView(activity);
            if (fragmentView != null && isSupportEdgeToEdge()) {
                fragmentView.setOnApplyWindowInsetsListener((v, insets) -> {
                    Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
                    onInsets(bars.left, bars.top, bars.right, bars.bottom);
                    return insets;
                });
                fragmentView.requestApplyInsets();
            }
        }
        return fragmentView;
    }

    /** Whether this screen draws under the system bars and places its content by {@link #onInsets}. */
    public boolean isSupportEdgeToEdge() {
        return false;
    }

    /** The sizes of the system bars around an edge-to-edge screen, in pixels. */
    public void onInsets(int left, int top, int right, int bottom) {
    }

    /** Called after the app's colours changed, for the screen to repaint what it coloured itself. */
    public void onThemeColorsChanged() {
    }

    /** Whether a swipe may start to close this screen now. */
    public boolean canBeginSlide() {
        return true;
    }

    /** Called as a swipe that closes this screen starts. */
    public void onBeginSlide() {
    }

    public Context getContext() {
        return parentActivity;
    }

    private stories.StoryViewerPanel storyViewer;

    /** The viewer of the stories this screen opens, made on first use. */
    public stories.StoryViewerPanel getOrCreateStoryViewer() {
        if (storyViewer == null) {
            storyViewer = new stories.StoryViewerPanel();
        }
        return storyViewer;
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    /** The send path of the fragment's account. */
    public org.telegram.messenger.SendMessagesHelper getSendMessagesHelper() {
        return org.telegram.messenger.SendMessagesHelper.getInstance(currentAccount);
    }

    public NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }

    public ConnectionsManager getConnectionsManager() {
        return ConnectionsManager.getInstance(currentAccount);
    }

    public UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    /**
     * Shows {@code dialog} as this screen's dialog, closing the one it showed before; it is
     * closed with the screen. Returns the dialog, or null when the screen is not shown.
     */
    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || parentActivity == null || parentActivity.isFinishing()) {
            return null;
        }
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
        visibleDialog = dialog;
        dialog.show();
        return dialog;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentActivity != null && parentActivity.presentFragment(fragment);
    }

    /**
     * Opens fragment over this screen as a sheet. This app's layout shows every screen whole, so
     * the sheet opens as the next screen, and options (whether it may be expanded) change nothing.
     */
    public boolean showAsSheet(BaseFragment fragment, SheetOptions options) {
        return presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentActivity != null) {
            parentActivity.removeFragment(this);
        }
    }

    public void setHasOwnBackground(boolean value) {
        hasOwnBackground = value;
    }

    /** Whether the screen paints its whole background itself ({@link #hasOwnBackground}). */
    public boolean hasOwnBackground() {
        return hasOwnBackground;
    }

    /** The screen's action bar, or null while it has none. */
    public ActionBar getActionBar() {
        return actionBar;
    }

    /** Makes the screen's action bar and view in {@code context}, as {@link #attach} does, and returns the view. */
    public View performCreateView(Context context) {
        if (actionBar == null) {
            actionBar = createActionBar(context);
        }
        fragmentView = createView(context);
        return fragmentView;
    }

    /**
     * Attaches the screen to the activity of {@code layout}, as a screen shown inside another
     * (a page of a pager) is.
     */
    public void setParentLayout(NavigationLayout layout) {
        if (layout instanceof View && ((View) layout).getContext() instanceof LaunchActivity) {
            parentActivity = (LaunchActivity) ((View) layout).getContext();
        }
    }

    /** The screen whose view the simple menus of this one open over (a pager holding it), or null. */
    public BaseFragment simpleMenuOverlayHost;

    public void setSimpleMenuOverlayHost(BaseFragment host) {
        simpleMenuOverlayHost = host;
    }

    /**
     * Shows {@code text} (or, without one, the string {@code textId}) as the action bar's title;
     * {@code action} runs on a tap on it. Neither text nor id leaves the title as it is.
     */
    public void setTitleOverlayText(String text, int textId, Runnable action) {
        if (actionBar == null || (text == null && textId == 0)) {
            return;
        }
        actionBar.setTitle(text != null ? text : org.telegram.messenger.LocaleController.getString(textId, null));
        actionBar.getTitleTextView().setOnClickListener(action != null ? v -> action.run() : null);
    }

    public void setBulletinDelegate(org.telegram.ui.Components.Bulletin.Delegate delegate) {
        bulletinDelegate = delegate;
    }

    /** The screen's action bar; null for a screen without one. */
    public ActionBar createActionBar(Context context) {
        return new ActionBar(context);
    }

    /** Drops the screen's views once it has left the stack. */
    public void clearViews() {
        fragmentView = null;
        actionBar = null;
    }

    /** Whether the navigation bar is drawn by the layout behind an edge-to-edge screen. */
    public boolean drawEdgeNavigationBar() {
        return true;
    }

    /** Whether the status bar's icons are dark, for a light screen. */
    public boolean isLightStatusBar() {
        return true;
    }

    /** The colour for the navigation bar under this screen. */
    public int getNavigationBarColor() {
        return getThemedColor(Theme.key_windowBackgroundWhite);
    }

    /**
     * The screen's own opening or closing animation, which runs {@code onEnd} when done; null for
     * the layout's default.
     */
    public android.animation.AnimatorSet onCustomTransitionAnimation(boolean isOpen, Runnable onEnd) {
        return null;
    }

    /** The dialog this screen shows, or null. */
    public Dialog getVisibleDialog() {
        return visibleDialog;
    }

    /** Makes {@code dialog} this screen's dialog, closed with the screen, without showing it. */
    public void setVisibleDialog(Dialog dialog) {
        visibleDialog = dialog;
    }

    /** Closes the dialog that this screen showed, as the screen leaves the stack. */
    public void dismissVisibleDialog() {
        if (visibleDialog != null && visibleDialog.isShowing()) {
            visibleDialog.dismiss();
        }
        visibleDialog = null;
    }
}
