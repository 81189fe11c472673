package app.bots;

import org.telegram.ui.ActionBar.BaseFragment;

/** The screen a connected bot's row is on, which opens screens over itself. */
public abstract class HostRef {
    public final int currentAccount;

    public HostRef(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    public abstract void openFragment(BaseFragment fragment);
}
