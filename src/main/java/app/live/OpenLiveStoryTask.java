package app.live;

import app.ui.LiveSession;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stories;

/**
 * Opens the live story that was just started: it becomes the running {@link LiveSession} of the
 * starter's account, streaming to {@code call}.
 */
public final class OpenLiveStoryTask implements Runnable {
    public final LiveStoryStarter starter;
    public final boolean firstOption;
    public final TL_stories.StoryItem story;
    public final long peerId;
    public final TLRPC.InputGroupCall call;
    public final boolean secondOption;

    public OpenLiveStoryTask(LiveStoryStarter starter, boolean firstOption, TL_stories.StoryItem story, long peerId, TLRPC.InputGroupCall call, boolean secondOption) {
        this.starter = starter;
        this.firstOption = firstOption;
        this.story = story;
        this.peerId = peerId;
        this.call = call;
        this.secondOption = secondOption;
    }

    @Override
    public void run() {
        LiveSession.instance = new LiveSession(starter.currentAccount, peerId, story, call);
    }
}
