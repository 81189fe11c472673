package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

/** Makes bulletins for a screen, or for whatever screen the app shows. */
public class BulletinFactory {
    private final LaunchActivity activity;

    public BulletinFactory(LaunchActivity activity) {
        this.activity = activity;
    }

    public static BulletinFactory of(BaseFragment fragment) {
        return new BulletinFactory((LaunchActivity) fragment.getParentActivity());
    }

    public static BulletinFactory global() {
        return new BulletinFactory(LaunchActivity.instance);
    }

    public Bulletin createSimpleBulletin(CharSequence text, CharSequence subtitle) {
        return new Bulletin(activity, subtitle == null ? text : text + "\n" + subtitle);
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
