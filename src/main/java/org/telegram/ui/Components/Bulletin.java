package org.telegram.ui.Components;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;

/** A short message shown at the bottom of a screen or a sheet for a few seconds. */
public class Bulletin {
    public static final int DURATION_SHORT = 1500;
    public static final int DURATION_LONG = 2750;

    private final ViewGroup container;
    public final TextView textView;
    /** How long the bulletin stays, in ms. */
    public int duration = DURATION_LONG;
    private int bottomOffset;

    /** Where a screen's bulletins go: how far above its bottom edge they stay clear of its own bars. */
    public interface Delegate {
        int getBottomOffset();
    }

    /** The delegates of containers that have one: bulletins shown at their bottom keep clear of what the delegate tells. */
    private static final java.util.WeakHashMap<ViewGroup, Delegate> containerDelegates = new java.util.WeakHashMap<>();

    /** Bulletins shown at the bottom of {@code container} stay {@code delegate}'s bottom offset above its edge. */
    public static void addDelegate(ViewGroup container, Delegate delegate) {
        containerDelegates.put(container, delegate);
    }

    public Bulletin(LaunchActivity activity, CharSequence text) {
        this(activity != null ? activity.getContainer() : null, text, null);
    }

    /** A bulletin shown at the bottom of {@code container}, in the colours of {@code resourcesProvider}. */
    public Bulletin(ViewGroup container, CharSequence text, ThemeDelegate resourcesProvider) {
        this.container = container;
        textView = new TextView(container != null ? container.getContext() : ApplicationLoader.applicationContext);
        textView.setText(text);
        textView.setTextColor(Theme.getColor(Theme.key_bulletinText, resourcesProvider));
        textView.setBackgroundColor(Theme.getColor(Theme.key_bulletinBackground, resourcesProvider));
        int padding = AndroidUtilities.dp(12);
        textView.setPadding(padding, padding, padding, padding);
    }

    /** Adds the button {@code text} after the message: a tap on the bulletin runs {@code action} and hides it. */
    public Bulletin setButton(CharSequence text, Runnable action) {
        android.text.SpannableString button = new android.text.SpannableString(text);
        button.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), 0, button.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append("  ");
        textView.append(button);
        textView.setOnClickListener(v -> {
            action.run();
            hide();
        });
        return this;
    }

    /** Shows the Lottie animation {@code rawRes}, {@code sizeDp} square, before the text. */
    public Bulletin setIcon(int rawRes, int sizeDp) {
        int size = AndroidUtilities.dp(sizeDp);
        MessageCell icon = new MessageCell(rawRes, size, size, true, null);
        icon.setBounds(0, 0, size, size);
        textView.setCompoundDrawablesRelative(icon, null, null, null);
        textView.setCompoundDrawablePadding(AndroidUtilities.dp(8));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return this;
    }

    /** Keeps a bulletin shown at the bottom {@code offset} pixels above the container's bottom edge. */
    public Bulletin setBottomOffset(int offset) {
        bottomOffset = offset;
        return this;
    }

    /** How long the bulletin stays, in milliseconds. */
    public Bulletin setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /** Shows the bulletin ({@code animated} aside: it appears at once at the bottom). */
    public Bulletin display(boolean animated) {
        return show();
    }

    public Bulletin show() {
        return show(false);
    }

    /** Shows the bulletin at the top of its container when {@code top}, else at the bottom. */
    public Bulletin show(boolean top) {
        if (container != null) {
            ViewGroup.LayoutParams params = container instanceof FrameLayout
                    ? new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!top && params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).bottomMargin = bottomOffset;
                Delegate delegate = containerDelegates.get(container);
                if (delegate != null) {
                    ((FrameLayout.LayoutParams) params).bottomMargin = Math.max(bottomOffset, delegate.getBottomOffset());
                }
            }
            container.addView(textView, params);
            AndroidUtilities.runOnUIThread(this::hide, duration);
        }
        return this;
    }

    public void hide() {
        if (textView.getParent() != null) {
            container.removeView(textView);
        }
    }

    /**
     * A bulletin over {@code fragment}'s screen that shows {@code layout}'s text, icon and button,
     * for {@code duration} ms.
     */
    public static Bulletin make(org.telegram.ui.ActionBar.BaseFragment fragment, BulletinLayout layout, int duration) {
        android.app.Activity activity = fragment.getParentActivity();
        ViewGroup container = activity instanceof LaunchActivity ? ((LaunchActivity) activity).getContainer() : null;
        Bulletin bulletin = new Bulletin(container, layout.textView.getText(), layout.resourcesProvider).setDuration(duration);
        if (layout.animationRes != 0) {
            bulletin.setIcon(layout.animationRes, layout.animationSize);
        }
        if (layout.button != null && layout.button.action != null) {
            bulletin.setButton(layout.button.getText(), layout.button.action);
        }
        return bulletin;
    }

    public Bulletin j() {
        return show();
    }
}
