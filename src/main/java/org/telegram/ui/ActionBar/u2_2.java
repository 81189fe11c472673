package org.telegram.ui.ActionBar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import org.telegram.messenger.UserConfig;

/**
 * Obfuscated name of {@link BottomSheet}. {@code O} (the field) is the content view and {@code w0}
 * whether the content is kept clear of the navigation bar; both are taken when the sheet is
 * created. {@code v0} colours the panel, {@code O(int)} the navigation bar under it.
 */
public class u2_2 extends BottomSheet {
    /** Read by the touch listener of the sheet's views (StaticFieldTouchListener case 2). */
    public static int i1;

    public View O;
    public boolean w0 = true;
    /** The account the sheet was made for. */
    public final int a = UserConfig.selectedAccount;
    /** The sheet's panel ({@link #containerView}); a sheet may set its own before it is shown. */
    public ViewGroup b = containerView;
    /** The root view of the sheet's window ({@link #screenView}). */
    public final k2_2 c = (k2_2) screenView;
    /** How far the panel's background is inset from its sides ({@link #backgroundPaddingLeft}), in pixels. */
    public final int u0 = backgroundPaddingLeft;

    public u2_2(int type, Context context, ThemeDelegate resourcesProvider, boolean needFocus) {
        super(type, context, resourcesProvider, needFocus);
    }

    /**
     * A sheet over the whole screen's width ({@code fullWidth}) or not, that takes the keyboard's
     * input from the start when {@code needFocus}.
     */
    public u2_2(Context context, ThemeDelegate resourcesProvider, boolean needFocus, boolean fullWidth) {
        super(1, context, resourcesProvider, needFocus);
        setFullWidth(fullWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyBottomPadding = w0;
        containerView = b;
        if (O != null) {
            customView = O;
        }
        super.onCreate(savedInstanceState);
    }

    public void a0(BaseFragment fragment) {
        makeAttached(fragment);
    }

    public void v0(int color) {
        setBackgroundColor(color);
    }

    public void O(int color) {
        fixNavBarColor(color);
    }

    /** Whether a drag down closes the sheet ({@link #canSwipeToDismiss}). */
    public boolean F() {
        return true;
    }

    @Override
    public boolean canSwipeToDismiss() {
        return F();
    }

    /** Closes the sheet ({@link #dismiss} comes here); a sheet lets go of what it holds after this. */
    public void K() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        K();
    }

    /** The theme's colours changed: the sheet takes them again. */
    public void s0() {
        refreshValue();
    }

    /** Called once the sheet has risen into place. */
    public void v() {
    }

    @Override
    public void show() {
        super.show();
        containerView.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                containerView.animate().setListener(null);
                if (isShowing()) {
                    v();
                }
            }
        });
    }

    /** Whether the screen behind the sheet is dimmed. */
    public void u0(boolean dimBehind) {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(dimBehind ? dimAlpha : 0f);
        }
    }
}
