package app.live;

import app.ui.LiveSession;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stories;

/**
 * Opens the live story that was just started: it becomes the running {@link LiveSession},
 * streaming to {@code call}.
 */
public final class OpenLiveStoryTask implements Runnable {
    public final TLRPC.InputGroupCall call;

    public OpenLiveStoryTask(LiveStoryStarter starter, boolean firstOption, TL_stories.StoryItem story, long peerId, TLRPC.InputGroupCall call, boolean secondOption) {
        this.call = call;
    }

    @Override
    public void run() {
        LiveSession.instance = new LiveSession(call);
    }
}
