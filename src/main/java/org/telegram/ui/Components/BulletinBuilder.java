package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The notices of a screen: bulletins at its bottom ({@link BulletinFactory}) and, as a
 * {@link DialogBuilder}, its small message dialogs.
 */
public class BulletinBuilder extends DialogBuilder {
    public final BaseFragment fragment;

    public BulletinBuilder(BaseFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
    }

    public static BulletinBuilder of(BaseFragment fragment) {
        return new BulletinBuilder(fragment);
    }

    /** A bulletin of {@code title} over {@code text} after the animation {@code rawRes}. */
    public Bulletin createSimple(int rawRes, CharSequence title, CharSequence text) {
        return BulletinFactory.of(fragment).createTitledBulletin(rawRes, title, text);
    }

    /** A bulletin of {@code text} after the animation {@code rawRes}. */
    public Bulletin createWithText(int rawRes, CharSequence text) {
        return BulletinFactory.of(fragment).createSimpleBulletin(rawRes, 36, text);
    }
}
