package org.telegram.ui;

/** Work on a screen posted to the UI thread. Kind 5: the channel of a {@link ChannelFragment} was joined. */
public final class FragmentRunnable implements Runnable {
    public final Object fragment;
    public final int kind;

    public FragmentRunnable(ChannelFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ChannelFragment) fragment).onJoined();
    }
}
