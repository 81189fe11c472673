package org.telegram.ui.Components;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * A bottom sheet whose content is a list, under its obfuscated name: a title bar ({@code m1}, with
 * the title {@link #O0}) over the list ({@code l1}) whose adapter {@link #L0} makes. The list's
 * first row is a spacer under the title bar, so the adapter's rows sit one below the list's
 * positions.
 * <p>
 * Fields: {@code J0} the colours, {@code a} the account, {@code b} the panel (the sheet's
 * container), {@code u0} the panel's side inset, {@code C1} the room over the first row in
 * pixels, {@code D1} whether a handle is drawn at the top of the panel. {@code v0} colours the
 * panel, {@code Y0} paints the navigation bar under it, {@code b0} is told the window's insets,
 * {@code s0} applies the theme's colours (once, as the sheet is created).
 */
public abstract class ia_2 extends BottomSheet {
    public final ThemeDelegate J0;
    public final int a;
    public final ViewGroup b;
    public final int u0;
    public final ActionBar m1;
    public final dj0 l1;
    public int C1;
    public boolean D1 = true;
    private final ha_2 params;
    private final View spacer;
    private View handle;

    public ia_2(Context context, BaseFragment fragment, ha_2 params) {
        super(1, context, params.g != null ? params.g : fragment.getResourceProvider(), false);
        this.params = params;
        J0 = resourcesProvider;
        a = fragment.getCurrentAccount();
        b = containerView;
        u0 = backgroundPaddingLeft;
        m1 = new ActionBar(context, J0);
        m1.setTitle(O0());
        l1 = new dj0(context, J0);
        l1.setHasFixedSize((params.b & 1) != 0);
        l1.setNestedScrollingEnabled((params.b & 2) != 0);
        spacer = new View(context);
        l1.setAdapter(new SpacedAdapter((ComponentView) L0(l1), spacer));
        b.addView(l1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (params.f != 0) {
            b.addView(m1, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActionBar.getCurrentActionBarHeight(), Gravity.TOP));
        }
        b.setOnApplyWindowInsetsListener((v, insets) -> b0(new r0.k1_2(WindowInsetsCompat.toWindowInsetsCompat(insets, v))).g());
    }

    /** The adapter of the list. */
    public abstract cj0 L0(dj0 listView);

    /** The title in the bar. */
    public abstract CharSequence O0();

    /** Told the window's insets; gives back what is left of them for the views inside. */
    public r0.k1_2 b0(r0.k1_2 insets) {
        return insets;
    }

    /** Applies the theme's colours to the panel again. */
    public void s0() {
        refreshValue();
    }

    public void v0(int color) {
        setBackgroundColor(color);
    }

    public void Y0() {
        fixNavigationBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int top = (params.f != 0 ? ActionBar.getCurrentActionBarHeight() : 0) + C1;
        spacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));
        if (D1 && handle == null) {
            handle = new View(getContext());
            handle.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(2), Theme.getColor(Theme.key_sheet_scrollUp, J0)));
            FrameLayout.LayoutParams handleParams = new FrameLayout.LayoutParams(AndroidUtilities.dp(36), AndroidUtilities.dp(4), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            handleParams.topMargin = AndroidUtilities.dp(6);
            b.addView(handle, handleParams);
        }
        s0();
    }
}
