package app.animation;

import android.content.Context;

import org.telegram.messenger.z10;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.LaunchActivity;

/**
 * A peer looked up by id (PeerLoader) came. Kind 0: the loading flag clears; the peer's chat
 * opens over the screen shown, or, when the peer is unknown, {@code text} shows as an error.
 */
public final class PeerLoadedCallback implements z10<TLObject> {
    public final boolean[] loadingFlag;
    public final String text;

    public PeerLoadedCallback(boolean[] loadingFlag, Context context, ThemeDelegate resourcesProvider, int currentAccount, String text, int kind) {
        this.loadingFlag = loadingFlag;
        this.text = text;
    }

    @Override
    public void a(TLObject peer) {
        loadingFlag[0] = false;
        BaseFragment fragment = LaunchActivity.T();
        if (fragment == null) {
            return;
        }
        if (peer instanceof TLRPC.User) {
            fragment.presentFragment(ChatActivity.ofDialog(((TLRPC.User) peer).id));
        } else if (peer instanceof TLRPC.Chat) {
            fragment.presentFragment(ChatActivity.ofDialog(-((TLRPC.Chat) peer).id));
        } else if (text != null) {
            BulletinFactory.of(fragment).showError(text, false);
        }
    }
}
