package org.telegram.ui.Components;

import android.view.ViewGroup;

import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;

/** Makes bulletins for a screen, a sheet, or whatever screen the app shows. */
public class BulletinFactory {
    protected final ViewGroup container;
    protected final ThemeDelegate resourcesProvider;
    /** How far above the container's bottom edge bulletins stay, in pixels. */
    public int bottomOffset;

    public BulletinFactory(LaunchActivity activity) {
        this(activity != null ? activity.getContainer() : null, null);
    }

    /** Bulletins shown at the bottom of {@code container}, in the colours of {@code resourcesProvider}. */
    public BulletinFactory(ViewGroup container, ThemeDelegate resourcesProvider) {
        this.container = container;
        this.resourcesProvider = resourcesProvider;
    }

    public static BulletinFactory of(BaseFragment fragment) {
        BulletinFactory factory = new BulletinFactory((LaunchActivity) fragment.getParentActivity());
        if (fragment.bulletinDelegate != null) {
            factory.bottomOffset = fragment.bulletinDelegate.getBottomOffset();
        }
        return factory;
    }

    public static BulletinFactory global() {
        return new BulletinFactory(LaunchActivity.instance);
    }

    public Bulletin createSimpleBulletin(CharSequence text, CharSequence subtitle) {
        return new Bulletin(container, subtitle == null ? text : text + "\n" + subtitle, resourcesProvider).setBottomOffset(bottomOffset);
    }

    /** A bulletin with a title and a text, after the raw animation {@code iconRes} (36 dp). */
    public Bulletin createSimpleBulletin(int iconRes, CharSequence title, CharSequence text) {
        return createSimpleBulletin(title, text).setIcon(iconRes, 36);
    }

    /** Shows {@code text} as an error, for a long while when {@code longDuration}, else briefly. */
    public Bulletin showError(CharSequence text, boolean longDuration) {
        return createSimpleBulletin(text, null).setDuration(longDuration ? Bulletin.DURATION_LONG : Bulletin.DURATION_SHORT).show();
    }

    /** A bulletin of {@code text} after the animation {@code rawRes}, {@code sizeDp} square. */
    public Bulletin createSimpleBulletin(int rawRes, int sizeDp, CharSequence text) {
        return createSimpleBulletin(text, null).setIcon(rawRes, sizeDp);
    }

    /** {@link #createSimpleBulletin(int, CharSequence, CharSequence)} under its other name. */
    public Bulletin createTitledBulletin(int rawRes, CharSequence title, CharSequence text) {
        return createSimpleBulletin(rawRes, title, text);
    }

    /** Shows the server's error {@code error} (its text). */
    public Bulletin showForError(org.telegram.tgnet.TLRPC.TL_error error, boolean longDuration) {
        return showForErrorText(error.text, longDuration);
    }

    /** Shows an error whose text is {@code text}. */
    public Bulletin showForErrorText(String text, boolean longDuration) {
        return showError(text, longDuration);
    }

    public static BulletinFactory X() {
        return global();
    }

    /** The bulletin that a link was copied: of a private link when {@code isPrivate}. */
    public Bulletin createCopyLinkBulletin(boolean isPrivate) {
        return createSimpleBulletin(LocaleController.getString(isPrivate ? R.string.PrivateLinkCopied : R.string.LinkCopied, null), null);
    }

    public Bulletin k(boolean isPrivate) {
        return createCopyLinkBulletin(isPrivate);
    }

    public static BulletinFactory a0(BaseFragment fragment) {
        return of(fragment);
    }

    public Bulletin t(CharSequence text, CharSequence subtitle) {
        return createSimpleBulletin(text, subtitle);
    }
}
