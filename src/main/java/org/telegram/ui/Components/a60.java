package org.telegram.ui.Components;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.MenuSubItem;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Obfuscated name of {@link ItemOptions}: {@code F} makes a menu over a container, {@code c} adds a
 * row, {@code a0} moves it, {@code Z} shows and {@code u} closes it. {@code t}: whether the screen
 * behind the open menu is dimmed; {@code Y}: whether the menu lines up with the right edge of the
 * view it opens at. Both are applied when the menu is shown.
 */
public class a60 extends ItemOptions {
    public boolean t = true;
    public boolean Y;
    /** How dark the screen behind the open menu gets, 0 to 255 (see {@link #dimAlpha}). */
    public int s = 0x33;
    /** Whether the menu leaves the input focus where it is, so that typing goes on in the field it opens at. */
    public boolean Q;
    /** Whether touches outside the menu reach the views under it instead of closing the menu. */
    public boolean d0;
    /** The most height, in pixels, of the view added with {@link #r}; 0: no limit. It scrolls when taller. */
    public int X;
    /** Runs once the menu is closed. */
    public Runnable p;

    private final ThemeDelegate resourcesProvider;

    private a60(ThemeDelegate resourcesProvider, View anchor) {
        super(resourcesProvider, anchor);
        this.resourcesProvider = resourcesProvider;
    }

    /** A menu over {@code container} in the colours of {@code resourcesProvider} that opens at {@code scrimView}. */
    public static a60 F(ViewGroup container, ThemeDelegate resourcesProvider, View scrimView) {
        a60 menu = new a60(resourcesProvider, scrimView);
        menu.scrimView = scrimView;
        return menu;
    }

    /** The view the menu opens at. */
    private View scrimView;

    /** Space the menu keeps around the view it opens at, applied as it is shown. */
    public final Rect z = new Rect();
    /** The side of the view the menu lines up with ({@link Gravity#LEFT} or {@link Gravity#RIGHT}); 0 keeps the default. */
    public int i;

    /** A menu of {@code fragment} that opens at {@code view}. */
    public static a60 H(BaseFragment fragment, View view) {
        a60 menu = new a60(fragment.getResourceProvider(), view);
        menu.scrimView = view;
        return menu;
    }

    /**
     * Adds a row whose text takes colour {@code textColorKey} and icon {@code iconColorKey}, with
     * {@code rightIcon} (may be null) after the text; tapping it closes the menu, then runs {@code onClick}.
     */
    public a60 b(int iconResId, Drawable rightIcon, CharSequence text, int textColorKey, int iconColorKey, Runnable onClick) {
        c(iconResId, text, onClick, false);
        MenuSubItem row = getLast();
        row.textView.setTextColor(Theme.getColor(textColorKey, resourcesProvider));
        row.setIconColor(Theme.getColor(iconColorKey, resourcesProvider));
        row.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
        return this;
    }

    /** Adds a row as {@link #c} does, but only when {@code condition}. */
    public a60 l(int iconResId, CharSequence text, Runnable onClick, boolean condition) {
        if (condition) {
            c(iconResId, text, onClick, false);
        }
        return this;
    }

    /** Lets the text of the last row run over two lines. */
    public a60 E() {
        MenuSubItem row = getLast();
        if (row != null) {
            row.textView.setSingleLine(false);
            row.textView.setMaxLines(2);
        }
        return this;
    }

    /**
     * Gives the view the menu opens at {@code background} while the menu is open, so that it stands
     * out from the list behind; its own comes back as the menu closes.
     */
    public a60 W(android.graphics.drawable.Drawable background) {
        if (scrimView == null || background == null) {
            return this;
        }
        android.graphics.drawable.Drawable own = scrimView.getBackground();
        scrimView.setBackground(background);
        Runnable previous = dismissListener;
        dismissListener = () -> {
            scrimView.setBackground(own);
            if (previous != null) {
                previous.run();
            }
        };
        return this;
    }

    /** Adds a row; tapping it closes the menu, then runs {@code onClick}. */
    public a60 c(int iconResId, CharSequence text, Runnable onClick, boolean red) {
        add(iconResId, text, () -> {
            dismiss();
            if (onClick != null) {
                onClick.run();
            }
        }, red);
        return this;
    }

    /** Adds {@code view} as the menu's content, scrolling within {@link #X} when that is set. */
    public a60 r(View view, android.widget.LinearLayout.LayoutParams params) {
        android.widget.ScrollView scroll = new android.widget.ScrollView(view.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (a60.this.X > 0) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(a60.this.X, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        scroll.addView(view);
        addView(scroll, params);
        return this;
    }

    /** Whether the menu is open. */
    public boolean D() {
        return isShown();
    }

    /** Closes the menu. */
    public void C() {
        dismiss();
    }

    /** Sizes the open menu again to its changed rows. */
    public void O() {
        updateLayout();
    }

    public a60 a0(float x, float y) {
        translate(x, y);
        return this;
    }

    public void Z() {
        if (i != 0) {
            setGravity(i);
        }
        dimAlpha = s;
        focusable = !Q;
        closeOnOutsideTouch = !d0;
        if (p != null) {
            Runnable previous = dismissListener;
            Runnable onClose = p;
            dismissListener = () -> {
                if (previous != null) {
                    previous.run();
                }
                onClose.run();
            };
        }
        translate(z.left, z.top);
        if (!t) {
            dimAlpha = 0;
        }
        if (Y) {
            setGravity(Gravity.RIGHT);
        }
        show();
    }

    public void u() {
        dismiss();
    }
}
