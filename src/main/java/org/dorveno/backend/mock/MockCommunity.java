package org.dorveno.backend.mock;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * One profile's community on the mock server ({@link #COMMUNITY_ID}): the profile owns it, two
 * chats are linked to it, and two users ask to link a chat of theirs, one a channel and one a
 * group. Approving a request links its chat; rejecting drops the request. The profile may also
 * link chats of its own that are not linked yet.
 */
public class MockCommunity {
    public static final long COMMUNITY_ID = 3_010L;
    /** The community's public username. */
    public static final String USERNAME = "dorveno_community";
    /** The chats linked at first: a channel and a group. */
    public static final long LINKED_CHANNEL_ID = 3_011L;
    public static final long LINKED_GROUP_ID = 3_012L;
    /** The chats that users ask to link: a channel and a group. */
    public static final long REQUESTED_CHANNEL_ID = 3_013L;
    public static final long REQUESTED_GROUP_ID = 3_014L;
    /** The profile's own chats that it may link: a channel and a group. */
    public static final long OWN_CHANNEL_ID = 3_015L;
    public static final long OWN_GROUP_ID = 3_016L;
    /** The users who ask, one per requested chat, in the same order. */
    public static final long[] REQUESTER_IDS = {MockDirectory.CONTACT_BASE + 5, MockDirectory.CONTACT_BASE + 6};

    /** A request to link a chat: who asked, which chat, and when. */
    public static class Request {
        public final long userId;
        public final long chatId;
        public final int date;

        Request(long userId, long chatId, int date) {
            this.userId = userId;
            this.chatId = chatId;
            this.date = date;
        }
    }

    public final long ownerId;
    /** The linked chats, in the order they were linked. */
    private final LinkedHashSet<Long> linked = new LinkedHashSet<>();
    /** The pending requests, newest first. */
    private final ArrayList<Request> pending = new ArrayList<>();

    public MockCommunity(long ownerId, int now) {
        this.ownerId = ownerId;
        linked.add(LINKED_CHANNEL_ID);
        linked.add(LINKED_GROUP_ID);
        pending.add(new Request(REQUESTER_IDS[0], REQUESTED_CHANNEL_ID, now - 1800));
        pending.add(new Request(REQUESTER_IDS[1], REQUESTED_GROUP_ID, now - 7200));
    }

    /** The title of each chat of the community, the community itself included; null for another id. */
    public static String title(long chatId) {
        if (chatId == COMMUNITY_ID) {
            return "DorveNo Community";
        } else if (chatId == LINKED_CHANNEL_ID) {
            return "DorveNo News";
        } else if (chatId == LINKED_GROUP_ID) {
            return "DorveNo Chat";
        } else if (chatId == REQUESTED_CHANNEL_ID) {
            return "Nightly Builds";
        } else if (chatId == REQUESTED_GROUP_ID) {
            return "Translators";
        } else if (chatId == OWN_CHANNEL_ID) {
            return "DorveNo Releases";
        } else if (chatId == OWN_GROUP_ID) {
            return "DorveNo Testers";
        }
        return null;
    }

    /** Whether chatId is a broadcast channel (the others are groups). */
    public static boolean isBroadcast(long chatId) {
        return chatId == COMMUNITY_ID || chatId == LINKED_CHANNEL_ID || chatId == REQUESTED_CHANNEL_ID || chatId == OWN_CHANNEL_ID;
    }

    /** The linked chats, in the order they were linked. */
    public synchronized ArrayList<Long> linked() {
        return new ArrayList<>(linked);
    }

    /** The pending requests, newest first. */
    public synchronized ArrayList<Request> pending() {
        return new ArrayList<>(pending);
    }

    /**
     * Answers the request to link chatId: approving links the chat, rejecting drops the request.
     * False when no request for that chat waits.
     */
    public synchronized boolean answer(long chatId, boolean approve) {
        for (int i = 0; i < pending.size(); i++) {
            if (pending.get(i).chatId == chatId) {
                pending.remove(i);
                if (approve) {
                    linked.add(chatId);
                }
                return true;
            }
        }
        return false;
    }

    /** The profile's own chats not linked yet whose title contains query (any case). */
    public synchronized ArrayList<Long> linkable(String query) {
        String q = query == null ? "" : query.trim().toLowerCase();
        ArrayList<Long> result = new ArrayList<>();
        for (long chatId : new long[]{OWN_CHANNEL_ID, OWN_GROUP_ID}) {
            if (!linked.contains(chatId) && title(chatId).toLowerCase().contains(q)) {
                result.add(chatId);
            }
        }
        return result;
    }

    /** Takes chatId out of the community; false when it isn't linked. */
    public synchronized boolean unlink(long chatId) {
        return linked.remove(chatId);
    }

    /** Links chatId, one of the profile's own chats; false when it isn't one or is linked already. */
    public synchronized boolean link(long chatId) {
        if ((chatId != OWN_CHANNEL_ID && chatId != OWN_GROUP_ID) || linked.contains(chatId)) {
            return false;
        }
        linked.add(chatId);
        return true;
    }
}
