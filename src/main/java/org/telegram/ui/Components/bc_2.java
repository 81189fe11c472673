package org.telegram.ui.Components;

import android.view.ViewGroup;

import org.telegram.messenger.LocaleController;

import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;

/** Obfuscated name of {@link BulletinFactory}. */
public class bc_2 extends BulletinFactory {
    public bc_2(LaunchActivity activity) {
        super(activity);
    }

    /** Bulletins shown at the bottom of {@code container}, in the colours of {@code resourcesProvider}. */
    public bc_2(ViewGroup container, ThemeDelegate resourcesProvider) {
        super(container, resourcesProvider);
    }

    public Bulletin f0(org.telegram.tgnet.TLRPC.TL_error error, boolean longDuration) {
        return showForError(error, longDuration);
    }

    /** A bulletin of {@code title} over {@code text} after the animation {@code rawRes}. */
    public wb_2 I(int rawRes, CharSequence title, CharSequence text) {
        wb_2 bulletin = new wb_2(container, text == null ? title : title + "\n" + text, resourcesProvider);
        bulletin.setIcon(rawRes, 36);
        return bulletin;
    }

    /** The bulletin that a link was copied: of a private link when {@code isPrivate}. */
    @Override
    public wb_2 k(boolean isPrivate) {
        return new wb_2(container, LocaleController.getString(isPrivate ? app.pelnerio.android.R.string.PrivateLinkCopied : app.pelnerio.android.R.string.LinkCopied, null), resourcesProvider);
    }

    /** A bulletin of {@code text} after the animation {@code rawRes}, {@code sizeDp} square. */
    public wb_2 Q(int rawRes, int sizeDp, CharSequence text) {
        wb_2 bulletin = new wb_2(container, text, resourcesProvider);
        bulletin.setIcon(rawRes, sizeDp);
        return bulletin;
    }

    /** A bulletin of {@code text} after the animation {@code rawRes}, with the button {@code buttonText} that runs {@code action}. */
    public wb_2 K(int rawRes, CharSequence text, CharSequence buttonText, Runnable action) {
        wb_2 bulletin = Q(rawRes, 36, text);
        bulletin.setButton(buttonText, action);
        return bulletin;
    }

    /**
     * A bulletin about {@code users}: {@code title} over {@code text} (bulletins here show no
     * avatars); {@code action}, when given, runs when it is tapped.
     */
    public wb_2 V(java.util.List<? extends org.telegram.tgnet.TLObject> users, CharSequence title, CharSequence text, Runnable action) {
        wb_2 bulletin = new wb_2(container, title == null ? text : text == null ? title : android.text.TextUtils.concat(title, "\n", text), resourcesProvider);
        bulletin.setBottomOffset(bottomOffset);
        if (action != null) {
            bulletin.textView.setOnClickListener(v -> {
                action.run();
                bulletin.hide();
            });
        }
        return bulletin;
    }

    /** The bulletins of {@code fragment}'s screen, kept clear of its own bars. */
    public static bc_2 a0(org.telegram.ui.ActionBar.BaseFragment fragment) {
        bc_2 factory = new bc_2((LaunchActivity) fragment.getParentActivity());
        if (fragment.bulletinDelegate != null) {
            factory.bottomOffset = fragment.bulletinDelegate.getBottomOffset();
        }
        return factory;
    }

    /** A bulletin of {@code title} over {@code subtitle} about the sticker {@code document} (bulletins here show no sticker). */
    public wb_2 O(org.telegram.tgnet.TLRPC.Document document, CharSequence title, CharSequence subtitle) {
        wb_2 bulletin = new wb_2(container, subtitle == null ? title : android.text.TextUtils.concat(title, "\n", subtitle), resourcesProvider);
        bulletin.setBottomOffset(bottomOffset);
        return bulletin;
    }

    public static void c0(String text, ViewGroup container, ThemeDelegate resourcesProvider) {
        ToastFactory.showErrorIn(text, container, resourcesProvider);
    }
}
