package org.dorveno.backend.mock;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;

/**
 * One profile's megagroup on the mock server ({@link MockDirectory#REQUESTS_GROUP_ID}): the
 * profile administers it, it has a few members, and three users ask to join it at first, an hour
 * apart. An approved request makes its user a member; a dismissed one is dropped.
 */
public class MockJoinGroup {

    /** A request to join: who, when, and what they wrote; approvedBy is the admin who let them in, or 0. */
    public static class Request {
        public final long userId;
        public final int date;
        public final String about;
        public long approvedBy;

        Request(long userId, int date, String about) {
            this.userId = userId;
            this.date = date;
            this.about = about;
        }
    }

    /** Newest first; of two at the same time, the higher user id first. */
    public static final Comparator<Request> NEWEST_FIRST =
            Comparator.comparingInt((Request r) -> r.date).thenComparingLong(r -> r.userId).reversed();

    public final long adminId;
    /** The members, the admin first. */
    private final LinkedHashSet<Long> participants = new LinkedHashSet<>();
    private final ArrayList<Request> pending = new ArrayList<>();
    private final ArrayList<Request> approved = new ArrayList<>();

    public MockJoinGroup(long adminId, int now) {
        this.adminId = adminId;
        participants.add(adminId);
        for (int i = 1; i <= 3; i++) {
            participants.add(MockDirectory.CONTACT_BASE + i);
        }
        String[] notes = {"I run the test lab and would like to follow the builds.", null, null};
        for (int i = 0; i < MockDirectory.REQUESTER_IDS.length; i++) {
            pending.add(new Request(MockDirectory.REQUESTER_IDS[i], now - 3600 * (i + 1), notes[i]));
        }
    }

    public synchronized int participantsCount() {
        return participants.size();
    }

    public synchronized boolean isParticipant(long userId) {
        return participants.contains(userId);
    }

    /** The pending requests, newest first. */
    public synchronized ArrayList<Request> pending() {
        ArrayList<Request> list = new ArrayList<>(pending);
        list.sort(NEWEST_FIRST);
        return list;
    }

    /** The approved requests, newest first. */
    public synchronized ArrayList<Request> approved() {
        ArrayList<Request> list = new ArrayList<>(approved);
        list.sort(NEWEST_FIRST);
        return list;
    }

    /**
     * Answers userId's request: approving makes the user a member. False when the user has no
     * pending request.
     */
    public synchronized boolean answer(long userId, boolean approve) {
        for (int i = 0; i < pending.size(); i++) {
            Request request = pending.get(i);
            if (request.userId == userId) {
                pending.remove(i);
                if (approve) {
                    request.approvedBy = adminId;
                    approved.add(request);
                    participants.add(userId);
                }
                return true;
            }
        }
        return false;
    }
}
