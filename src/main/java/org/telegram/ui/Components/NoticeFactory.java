package org.telegram.ui.Components;

import android.view.ViewGroup;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.LaunchActivity;

/** A {@link BulletinFactory} under the name that the task hubs use for their notices. */
public class NoticeFactory extends BulletinFactory {

    public NoticeFactory(ViewGroup container, ThemeDelegate resourcesProvider) {
        super(container, resourcesProvider);
    }

    /** Notices shown over {@code fragment}'s screen. */
    public static NoticeFactory of(BaseFragment fragment) {
        LaunchActivity activity = (LaunchActivity) fragment.getParentActivity();
        NoticeFactory factory = new NoticeFactory(activity != null ? activity.getContainer() : null, null);
        if (fragment.bulletinDelegate != null) {
            factory.bottomOffset = fragment.bulletinDelegate.getBottomOffset();
        }
        return factory;
    }

    /** A notice of {@code text} after the Lottie animation {@code rawRes}, {@code sizeDp} square. */
    public Bulletin createSimpleNotice(int rawRes, int sizeDp, CharSequence text) {
        return createSimpleBulletin(text, null).setIcon(rawRes, sizeDp);
    }

    /**
     * A notice about {@code users}: {@code title} over {@code text} (notices show no avatars);
     * {@code action}, when given, runs when it is tapped.
     */
    public Bulletin createUsersNotice(java.util.List<? extends org.telegram.tgnet.TLObject> users, CharSequence title, CharSequence text, Runnable action) {
        Bulletin notice = createSimpleBulletin(title == null ? text : text == null ? title : android.text.TextUtils.concat(title, "\n", text), null);
        if (action != null) {
            notice.textView.setOnClickListener(v -> {
                action.run();
                notice.hide();
            });
        }
        return notice;
    }

    /** Shows the text of the server's {@code error} briefly over whatever screen the app shows. */
    public static void showError(TLRPC.TL_error error) {
        BulletinFactory.global().showError(error.text, false);
    }
}
