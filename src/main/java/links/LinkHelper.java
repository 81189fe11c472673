package links;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.LaunchActivity;

/** Opens the app's own links inside the app. */
public final class LinkHelper {
    private LinkHelper() {
    }

    /**
     * Opens a link to a user ({@code https://t.me/NAME}, {@code tg://resolve?domain=NAME}): the
     * name is looked up and the dialog with that user opens. A link naming no user does nothing.
     */
    public static void openTgLink(Activity activity, String url) {
        String username = username(url);
        if (TextUtils.isEmpty(username)) {
            return;
        }
        int account = UserConfig.selectedAccount;
        MessagesController.getInstance(account).getUsernameResolver().resolve(username, null, (user, error) -> {
            BaseFragment fragment = LaunchActivity.T();
            if (user != null && fragment != null) {
                MessagesController.getInstance(account).putUser(user, false);
                fragment.presentFragment(ChatActivity.ofDialog(user.id));
            }
        });
    }

    /** The username a link names, or null. */
    public static String username(String url) {
        Uri uri = Uri.parse(url);
        if ("tg".equals(uri.getScheme())) {
            return "resolve".equals(uri.getHost()) ? uri.getQueryParameter("domain") : null;
        }
        if (("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())) && "t.me".equals(uri.getHost())
                && uri.getPathSegments().size() == 1) {
            return uri.getPathSegments().get(0);
        }
        return null;
    }
}
