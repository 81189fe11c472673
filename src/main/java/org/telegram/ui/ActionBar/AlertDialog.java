/*
 * Builds a simple dialog whose content is assembled once, on first show, from fields the nested
 * Builder fills in beforehand: a title, an optional animation header, a message, a custom view and
 * up to three buttons. Builder setters write straight into the dialog, so every one must run
 * before show; onCreate then calls buildContent, which caches its layout. Each button's click
 * hands the dialog and a DialogInterface-style code to its listener, then dismisses unless
 * dismissDialogByButtons is false. showDelayed and dismiss share a flag so that a dismiss during
 * the delay cancels the pending show.
 */
package org.telegram.ui.ActionBar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.MessageCell;

/** A dialog with a title, a message, an optional view and up to three buttons. */
public class AlertDialog extends Dialog implements ActionSheet {
    public CharSequence title;
    /** Obfuscated names of the title and the message; a title set as {@link #title} comes first. */
    public CharSequence S;
    public CharSequence U;
    /** The message, under its readable name; it comes before {@link #U}. */
    public CharSequence message;
    /** The space over the custom view, in dp. */
    public int H;
    /** The colours the dialog takes; null for the theme's. */
    public ThemeDelegate resourcesProvider;
    /** Whether a button closes the dialog after its listener ran; without, the listener closes it. */
    public boolean dismissDialogByButtons = true;
    /**
     * Zero means no header; otherwise buildContent draws this resource in a square of
     * topAnimationSize dp.
     */
    private int topAnimationRes;
    private int topAnimationSize;
    private int[] topAnimationColors;
    /**
     * Written by both setTopAnimation and setTopBackgroundKey, so whichever of the two is called
     * last decides the header colour.
     */
    private int topBackgroundColor;
    private View customView;
    /**
     * These three arrays share one index: 0 positive, 1 negative, 2 neutral. A slot with null text
     * gets no button, so its entry in buttons stays null.
     */
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final AlertClickListener[] buttonListeners = new AlertClickListener[3];
    private final TextView[] buttons = new TextView[3];
    /**
     * Once built, the layout is reused, so fields changed after the first show do not reach the
     * screen.
     */
    private LinearLayout content;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the Builder has to be finished by then.
        setContentView(buildContent());
    }

    private LinearLayout buildContent() {
        if (content != null) {
            return content;
        }
        Context context = getContext();
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite, resourcesProvider));
        int pad = AndroidUtilities.dp(24);
        content.setPadding(pad, pad, pad, AndroidUtilities.dp(8));
        CharSequence shownTitle = title != null ? title : S;
        if (shownTitle != null) {
            TextView titleView = new TextView(context);
            titleView.setText(shownTitle);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            titleView.setTypeface(AndroidUtilities.bold());
            titleView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
            content.addView(titleView);
        }
        if (topAnimationRes != 0) {
            FrameLayout header = new FrameLayout(context);
            header.setBackgroundColor(topBackgroundColor);
            ImageView animationView = new ImageView(context);
            MessageCell animation = new MessageCell(topAnimationRes, AndroidUtilities.dp(topAnimationSize), AndroidUtilities.dp(topAnimationSize), true, topAnimationColors);
            animation.attachTo(animationView);
            animationView.setImageDrawable(animation);
            header.addView(animationView, new FrameLayout.LayoutParams(AndroidUtilities.dp(topAnimationSize), AndroidUtilities.dp(topAnimationSize), Gravity.CENTER));
            // The header is 40 dp taller than the animation, which sits centred in it: with size
            // 100 that is a 140 dp strip with 20 dp free above and below.
            content.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(topAnimationSize + 40)));
        }
        CharSequence shownMessage = message != null ? message : U;
        if (shownMessage != null) {
            TextView messageView = new TextView(context);
            messageView.setText(shownMessage);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            messageView.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
            messageView.setPadding(0, AndroidUtilities.dp(12), 0, 0);
            content.addView(messageView);
        }
        if (customView != null) {
            LinearLayout.LayoutParams customParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // H is read in dp and converted here; at 0 the custom view sits directly under the
            // message.
            customParams.topMargin = AndroidUtilities.dp(H);
            content.addView(customView, customParams);
        }
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.END);
        // Walking from neutral down to positive adds them left to right as neutral, negative,
        // positive, and the END gravity packs the row against the end edge, leaving positive at
        // the very end.
        for (int i = 2; i >= 0; i--) {
            if (buttonTexts[i] == null) {
                continue;
            }
            // Maps the index to DialogInterface's codes: 0 to BUTTON_POSITIVE (-1), 1 to
            // BUTTON_NEGATIVE (-2), 2 to BUTTON_NEUTRAL (-3); getButton applies the inverse.
            final int which = -1 - i;
            TextView button = new TextView(context);
            button.setText(buttonTexts[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            button.setTypeface(AndroidUtilities.bold());
            button.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteLinkText, resourcesProvider));
            int buttonPad = AndroidUtilities.dp(12);
            button.setPadding(buttonPad, buttonPad, buttonPad, buttonPad);
            // The listener is captured now, so replacing it in the array after the first show has
            // no effect.
            final AlertClickListener listener = buttonListeners[i];
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(this, which);
                }
                // Read at click time, unlike the listener, so it may be changed while the dialog
                // is showing.
                if (dismissDialogByButtons) {
                    dismiss();
                }
            });
            buttons[i] = button;
            row.addView(button);
        }
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    /** The button for BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3); null before show. */
    public View getButton(int which) {
        // With which -2 this reads index 1; a code outside -1..-3 throws
        // ArrayIndexOutOfBoundsException, and a button without text gives null.
        return buttons[-1 - which];
    }

    public View d(int which) {
        return getButton(which);
    }

    /** Shows the dialog after {@code delay} ms, unless it was dismissed before. */
    public void showDelayed(long delay) {
        // Cleared first so that a dismiss from an earlier showing does not cancel this one.
        dismissedBeforeShown = false;
        org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
            // Checked when the delay runs out: any dismiss in between has set the flag, and the
            // show is dropped.
            if (!dismissedBeforeShown) {
                show();
            }
        }, delay);
    }

    private boolean dismissedBeforeShown;

    @Override
    public void dismiss() {
        dismissedBeforeShown = true;
        super.dismiss();
    }

    public static class Builder {
        public final AlertDialog alertDialog;
        /** Obfuscated name of {@link #alertDialog}. */
        public final AlertDialog a;
        /** {@link #alertDialog} under the name the passkey dialogs use. */
        public final AlertDialog dialog;

        public Builder(Context context) {
            // One instance under three names, so code using any of them configures the same
            // dialog.
            alertDialog = a = dialog = new AlertDialog(context);
        }

        /** Builds on a dialog made already (of a subclass). */
        public Builder(AlertDialog dialog) {
            alertDialog = a = this.dialog = dialog;
        }

        /** A dialog in the colours of {@code resourcesProvider}; {@code progressStyle} 0 is a plain dialog, the only kind this app makes. */
        public Builder(int progressStyle, Context context, ThemeDelegate resourcesProvider) {
            // progressStyle is not read; the provider is stored before the first show so
            // buildContent colours the views with it.
            this(context);
            alertDialog.resourcesProvider = resourcesProvider;
        }

        public Builder setView(View view) {
            alertDialog.customView = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, AlertClickListener listener) {
            return setButton(0, text, listener);
        }

        public Builder setNegativeButton(CharSequence text, AlertClickListener listener) {
            return setButton(1, text, listener);
        }

        public Builder setNeutralButton(CharSequence text, AlertClickListener listener) {
            return setButton(2, text, listener);
        }

        private Builder setButton(int index, CharSequence text, AlertClickListener listener) {
            // Calling a setter again replaces both text and listener; passing null text removes
            // the button.
            alertDialog.buttonTexts[index] = text;
            alertDialog.buttonListeners[index] = listener;
            return this;
        }

        public AlertDialog show() {
            alertDialog.show();
            return alertDialog;
        }

        /** An animation over the dialog, {@code sizeDp} square, on {@code backgroundColor}. */
        public Builder setTopAnimation(int rawRes, int sizeDp, int backgroundColor, int[] colorReplacement) {
            alertDialog.topAnimationRes = rawRes;
            alertDialog.topAnimationSize = sizeDp;
            alertDialog.topBackgroundColor = backgroundColor;
            alertDialog.topAnimationColors = colorReplacement;
            return this;
        }

        /** The colour behind the top animation, from the theme key. */
        public Builder setTopBackgroundKey(int key, ThemeDelegate resourcesProvider) {
            // Replaces the colour passed to setTopAnimation if called after it; called before,
            // setTopAnimation overwrites it.
            alertDialog.topBackgroundColor = Theme.getColor(resourcesProvider, key, false);
            return this;
        }

        /**
         * The one-letter methods below each forward to the named method above with the same
         * arguments: o to setView, k, h and i to the positive, negative and neutral setters, p to
         * show, m to setTopAnimation and n to setTopBackgroundKey.
         */
        public Builder o(View view) {
            return setView(view);
        }

        public Builder k(CharSequence text, AlertClickListener listener) {
            return setPositiveButton(text, listener);
        }

        public Builder h(CharSequence text, AlertClickListener listener) {
            return setNegativeButton(text, listener);
        }

        public Builder i(CharSequence text, AlertClickListener listener) {
            return setNeutralButton(text, listener);
        }

        public AlertDialog p() {
            return show();
        }

        public Builder m(int rawRes, int sizeDp, int backgroundColor, int[] colorReplacement) {
            return setTopAnimation(rawRes, sizeDp, backgroundColor, colorReplacement);
        }

        public Builder n(int key, ThemeDelegate resourcesProvider) {
            return setTopBackgroundKey(key, resourcesProvider);
        }
    }
}
