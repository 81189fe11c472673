package app.topics;

import org.telegram.messenger.qr;
import org.telegram.ui.ActionBar.BaseFragment;

/** Opens a forum's chat screen at one of its topics. */
public final class TopicLauncher {
    private TopicLauncher() {
    }

    /** Makes {@code chatActivity} open at {@code topic}: its arguments carry the topic's id as "topic_id". */
    public static void applyTopic(BaseFragment chatActivity, qr topic) {
        chatActivity.getArguments().putLong("topic_id", topic.topicId);
    }
}
