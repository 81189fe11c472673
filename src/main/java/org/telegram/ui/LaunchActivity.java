package org.telegram.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Insets;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.util.ArrayList;

import org.dorveno.auth.DorveNoConsent;
import org.dorveno.auth.DorveNoNameStep;
import org.dorveno.update.DorveNoUpdater;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.ResultCallback2;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;

/** The app's one activity: a stack of screens, the newest shown. */
public class LaunchActivity extends Activity implements NotificationCenter.NotificationCenterDelegate, org.telegram.ui.ActionBar.ActionBarLayoutDelegate {
    public static volatile LaunchActivity instance;
    /** The tag of this activity in the log. */
    public static final String A1 = "LaunchActivity";
    /** The same activity, under the name other files read it by. */
    public static volatile Activity F1;
    /** Whether the activity is resumed. */
    public static volatile boolean C1;

    /** Keeps the screen on while any screen asks for it (one showing a code to scan, say). */
    public final ei0 r1 = new ei0(this);
    /** How many hide requests are active; while any is, {@link #overlayView} is hidden. */
    public int hideRequestCount;
    /** A view shown over the screens, hidden while hide requests are active; null when there is none. */
    public View overlayView;
    private final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private ActionBarLayout container;
    private final SparseArray<ResultCallback2> pendingResults = new SparseArray<>();
    private int nextResultCode = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        F1 = this;
        container = new ActionBarLayout(this);
        container.setOnApplyWindowInsetsListener((v, insets) -> {
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            AndroidUtilities.statusBarHeight = bars.top;
            AndroidUtilities.navigationBarHeight = bars.bottom;
            return insets;
        });
        setContentView(container);
        NotificationCenter.getInstance(UserConfig.selectedAccount).addObserver(this, NotificationCenter.appDidLogout);
        if (UserConfig.getInstance(UserConfig.selectedAccount).isClientActivated()) {
            presentFragment(new SignedInActivity());
        } else {
            presentFragment(new LoginActivity());
        }
    }

    /** Replaces the screens with the signed-in screen. */
    public void showSignedIn() {
        clearStack();
        presentFragment(new SignedInActivity());
    }

    private void clearStack() {
        while (!fragmentsStack.isEmpty()) {
            removeFragment(fragmentsStack.get(0));
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.appDidLogout) {
            clearStack();
            presentFragment(new LoginActivity());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        C1 = true;
        ApplicationLoader.mainInterfacePaused = ApplicationLoader.x = false;
        int account = UserConfig.selectedAccount;
        checkAppUpdate(account);
        DorveNoConsent.checkOnResume(account);
        DorveNoNameStep.checkOnResume(account);
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onResume();
        }
    }

    /**
     * Asks the server for an update offer for the signed-in account, keeps it where the updater
     * reads it, then lets the updater catch up (leftover files, an install that waited for the
     * user to allow installs).
     */
    private void checkAppUpdate(int account) {
        if (!UserConfig.getInstance(account).isClientActivated()) {
            return;
        }
        TLRPC.TL_help_getAppUpdate req = new TLRPC.TL_help_getAppUpdate();
        req.source = "";
        ConnectionsManager.getInstance(account).sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (error != null) {
                return;
            }
            SharedConfig.j1 = response instanceof TLRPC.TL_help_appUpdate ? (TLRPC.TL_help_appUpdate) response : null;
            DorveNoUpdater.notifyStateChanged();
            if (!isFinishing()) {
                DorveNoUpdater.onResume(this);
            }
        }));
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, android.content.res.Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        AndroidUtilities.E = isInMultiWindowMode;
    }

    @Override
    protected void onPause() {
        super.onPause();
        C1 = false;
        ApplicationLoader.mainInterfacePaused = ApplicationLoader.x = true;
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotificationCenter.getInstance(UserConfig.selectedAccount).removeObserver(this, NotificationCenter.appDidLogout);
        if (instance == this) {
            instance = null;
            F1 = null;
            C1 = false;
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment last = getLastFragment();
        if (last instanceof LoginActivity && ((LoginActivity) last).onBackPressed()) {
            return;
        }
        if (last != null && !last.onBackPressed(true)) {
            return;
        }
        if (fragmentsStack.size() > 1) {
            removeFragment(getLastFragment());
        } else {
            super.onBackPressed();
        }
    }

    public FrameLayout getContainer() {
        return container;
    }

    public ActionBarLayout getActionBarLayout() {
        return container;
    }

    public ActionBarLayout M() {
        return getActionBarLayout();
    }

    /** The activity's screens, the first opened first; it is not to be changed through this list. */
    public java.util.List<BaseFragment> getFragmentStack() {
        return java.util.Collections.unmodifiableList(fragmentsStack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
        }
    }

    /** Starts another app's activity; its result Intent, or null when cancelled, goes to {@code onResult}. */
    public void startActivityForResult(Intent intent, ResultCallback2 onResult) {
        int requestCode = nextResultCode++;
        pendingResults.put(requestCode, onResult);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultCallback2 onResult = pendingResults.get(requestCode);
        if (onResult != null) {
            pendingResults.remove(requestCode);
            onResult.onResult(resultCode == RESULT_OK ? data : null);
        }
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment) {
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        BaseFragment previous = getLastFragment();
        if (previous != null) {
            previous.onPause();
        }
        fragmentsStack.add(fragment);
        show(fragment);
        fragment.onTransitionAnimationEnd(true, false);
        fragment.onBecomeFullyVisible();
        fragment.runFullyVisibleTasks();
        return true;
    }

    public void removeFragment(BaseFragment fragment) {
        boolean wasLast = fragment == getLastFragment();
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        fragment.isFinished = true;
        fragment.onPause();
        fragment.onFragmentDestroy();
        fragment.dismissVisibleDialog();
        fragment.clearViews();
        BaseFragment last = getLastFragment();
        if (wasLast && last != null) {
            show(last);
        }
    }

    private void show(BaseFragment fragment) {
        View view = fragment.attach(this);
        container.removeAllViews();
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        if (C1) {
            fragment.onResume();
        }
    }

    /** A screen already on the stack is not taken on again. */
    @Override
    public boolean onInterceptFragment(BaseFragment f, ActionBarLayout l) {
        return fragmentsStack.contains(f);
    }

    /** The layout was rebuilt: the newest screen is shown in it again. */
    @Override
    public void onLayoutStateChanged(ActionBarLayout l, boolean v) {
        BaseFragment last = getLastFragment();
        if (last != null) {
            show(last);
        }
    }

    /** Opens the screen the layout was asked for; false when the screen refused to start. */
    @Override
    public boolean onFragmentCreated(ActionBarLayout l, org.telegram.ui.ActionBar.NavigationParams f) {
        return !onInterceptFragment(f.fragment, l) && canOpenFragment(l) && presentFragment(f.fragment);
    }

    /** The screens take the layout's whole size: the measure specs stay as they are. */
    @Override
    public void onPositionsUpdated(final int[] p) {
    }

    /** A screen can be opened whenever no transition runs. */
    @Override
    public boolean canOpenFragment(ActionBarLayout l) {
        return !l.isTransitionInProgress();
    }

    /** Screens are switched at once here, so there is no slide to follow. */
    @Override
    public void onSlideProgress(float p) {
    }

    /** A swipe may close the newest screen when there is one under it and the screen allows it. */
    @Override
    public boolean isSwipeBackEnabled() {
        BaseFragment last = getLastFragment();
        return fragmentsStack.size() > 1 && last.isSwipeBackEnabled(null);
    }

    /** The newest screen of the running activity, or null. */
    public static BaseFragment T() {
        LaunchActivity activity = instance;
        return activity != null ? activity.getLastFragment() : null;
    }

    public static BaseFragment Q() {
        return T();
    }

    /** The screen of the given class in the running activity's stack, or null. */
    public static BaseFragment L(Class<?> fragmentClass) {
        LaunchActivity activity = instance;
        if (activity != null) {
            for (BaseFragment fragment : activity.fragmentsStack) {
                if (fragmentClass.isInstance(fragment)) {
                    return fragment;
                }
            }
        }
        return null;
    }
}
