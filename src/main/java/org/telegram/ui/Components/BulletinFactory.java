package org.telegram.ui.Components;

import android.view.ViewGroup;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;

/** Makes bulletins for a screen, a sheet, or whatever screen the app shows. */
public class BulletinFactory {
    private final ViewGroup container;
    private final ThemeDelegate resourcesProvider;

    public BulletinFactory(LaunchActivity activity) {
        this(activity != null ? activity.getContainer() : null, null);
    }

    /** Bulletins shown at the bottom of {@code container}, in the colours of {@code resourcesProvider}. */
    public BulletinFactory(ViewGroup container, ThemeDelegate resourcesProvider) {
        this.container = container;
        this.resourcesProvider = resourcesProvider;
    }

    public static BulletinFactory of(BaseFragment fragment) {
        return new BulletinFactory((LaunchActivity) fragment.getParentActivity());
    }

    public static BulletinFactory global() {
        return new BulletinFactory(LaunchActivity.instance);
    }

    public Bulletin createSimpleBulletin(CharSequence text, CharSequence subtitle) {
        return new Bulletin(container, subtitle == null ? text : text + "\n" + subtitle, resourcesProvider);
    }

    /** Shows {@code text} as an error, for a long while when {@code longDuration}, else briefly. */
    public Bulletin showError(CharSequence text, boolean longDuration) {
        return createSimpleBulletin(text, null).setDuration(longDuration ? Bulletin.DURATION_LONG : Bulletin.DURATION_SHORT).show();
    }

    public static BulletinFactory X() {
        return global();
    }

    public static BulletinFactory a0(BaseFragment fragment) {
        return of(fragment);
    }

    public Bulletin t(CharSequence text, CharSequence subtitle) {
        return createSimpleBulletin(text, subtitle);
    }
}
