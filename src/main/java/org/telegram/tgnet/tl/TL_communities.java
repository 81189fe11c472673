/*
 * Defines the wire objects for community link requests and the requests that act on them. Each
 * response type's static TLdeserialize checks the constructor id already read by the caller. Its
 * readParams then consumes fields in exactly the order serializeToStream writes them, so the two
 * must always change together. Request classes extend TLMethod and name their reply type through
 * deserializeResponse. The chats-then-users tail shared by two responses goes through the private
 * readPeers and writePeers helpers. linkPeer and unlinkPeer share one base and differ only in the
 * id it writes first.
 */
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLMethod;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/**
 * communities.* requests and their types: the requests of users to link a chat to a community,
 * approving or rejecting them, and finding and linking chats of one's own.
 */
public class TL_communities {

    /** A user's request to link a chat (or bot) to a community: who asked, which peer, and when. */
    public static class CommunityPeerRequest extends TLObject {
        public static final int constructor = 0x7e030080;

        public long user_id;
        public TLRPC.Peer peer;
        public int date;

        public static CommunityPeerRequest TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            // Only this type's own id is accepted. Any other id throws when exception is set, and
            // otherwise returns null without reading further.
            if (CommunityPeerRequest.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in CommunityPeerRequest", constructor));
                }
                return null;
            }
            CommunityPeerRequest result = new CommunityPeerRequest();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
            // The peer's own constructor id is read first and passed on, so Peer.TLdeserialize can
            // choose the concrete subclass.
            peer = TLRPC.Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
            // peer is dereferenced without a check, so it must be set before serializing. The
            // order user_id, peer, date mirrors readParams.
            peer.serializeToStream(stream);
            stream.writeInt32(date);
        }
    }

    /** The pending link requests of a community, with how many there are and the chats and users they name. */
    public static class TL_communities_peerLinkRequests extends TLObject {
        public static final int constructor = 0x7e030081;

        /**
         * count travels as its own field and is written as stored, independent of requests.size().
         */
        public int count;
        public ArrayList<CommunityPeerRequest> requests = new ArrayList<>();
        public ArrayList<TLRPC.Chat> chats = new ArrayList<>();
        public ArrayList<TLRPC.User> users = new ArrayList<>();

        public static TL_communities_peerLinkRequests TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_communities_peerLinkRequests.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_communities_peerLinkRequests", constructor));
                }
                return null;
            }
            TL_communities_peerLinkRequests result = new TL_communities_peerLinkRequests();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            count = stream.readInt32(exception);
            Vector<CommunityPeerRequest> requestsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, CommunityPeerRequest::TLdeserialize);
            // A null requests vector ends reading here, so chats and users are never read and stay
            // empty.
            if (requestsVector == null) {
                return;
            }
            requests.addAll(requestsVector.objects);
            readPeers(stream, exception, chats, users);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(count);
            // The requests vector is written inline: Vector's constructor id, the element count,
            // then each request with its own constructor id. This is the layout readParams
            // consumes through Vector.TLDeserialize.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(requests.size());
            for (CommunityPeerRequest request : requests) {
                request.serializeToStream(stream);
            }
            // Chats go first, then users, the same order readParams reads them through readPeers.
            writePeers(stream, chats, users);
        }
    }

    /** Chats and users, as found by a search. */
    public static class TL_communities_peers extends TLObject {
        public static final int constructor = 0x7e030082;

        public ArrayList<TLRPC.Chat> chats = new ArrayList<>();
        public ArrayList<TLRPC.User> users = new ArrayList<>();

        public static TL_communities_peers TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_communities_peers.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_communities_peers", constructor));
                }
                return null;
            }
            TL_communities_peers result = new TL_communities_peers();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The whole body is the two peer vectors, so both directions delegate to the shared
            // helpers.
            readPeers(stream, exception, chats, users);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writePeers(stream, chats, users);
        }
    }

    /** The pending link requests of {@code community}. */
    public static class TL_communities_getPeerLinkRequests extends TLMethod<TL_communities_peerLinkRequests> {
        public static final int constructor = 0x7e030083;

        public TLRPC.InputPeer community;

        /**
         * The reply's constructor id is passed through.
         * TL_communities_peerLinkRequests.TLdeserialize refuses any id but its own.
         */
        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_communities_peerLinkRequests.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // This reads back what serializeToStream writes after the constructor, which the
            // caller has already consumed.
            community = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            community.serializeToStream(stream);
        }
    }

    /** Approves the request to link {@code peer} to {@code community} (the peer is linked), or with {@code reject} drops it. */
    public static class TL_communities_togglePeerLinkRequestApproval extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e030084;

        public int flags;
        public boolean reject;
        public TLRPC.InputPeer community;
        public TLRPC.InputPeer peer;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // reject comes from bit 0x1. The remaining bits of flags are kept exactly as read.
            reject = (flags & 0x1) != 0;
            community = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Bit 0x1 is recomputed from reject just before writing, so the boolean field decides
            // it and other bits pass through. For example, flags 0x1 with reject false is written
            // as 0.
            flags = reject ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            // community is written before peer, the same order readParams reads them.
            community.serializeToStream(stream);
            peer.serializeToStream(stream);
        }
    }

    /** The user's own chats whose title contains {@code q} that may be linked to {@code community}. */
    public static class TL_communities_searchPeersToLink extends TLMethod<TL_communities_peers> {
        public static final int constructor = 0x7e030085;

        public TLRPC.InputPeer community;
        public String q;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_communities_peers.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            community = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            // The search text q is the last field, following community, both on read and on write.
            q = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            community.serializeToStream(stream);
            stream.writeString(q);
        }
    }

    /** A request about one peer of a community, answered true or false: which community, which peer. */
    public static abstract class CommunityPeerMethod extends TLMethod<TLRPC.Bool> {
        /**
         * Subclasses supply only constructorId(). Reading, writing and the Bool reply are shared,
         * so the first int written is the only thing that tells the requests apart on the wire.
         */
        public TLRPC.InputPeer community;
        public TLRPC.InputPeer peer;

        /** The request's constructor id. */
        protected abstract int constructorId();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // Both subclasses are answered with a Bool, parsed from the reply's constructor id.
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The fields are read in the same order serializeToStream writes them after the id.
            community = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            // This virtual call lets one body serve every subclass, with each one tagging the
            // request with its own static constructor.
            stream.writeInt32(constructorId());
            community.serializeToStream(stream);
            peer.serializeToStream(stream);
        }
    }

    /** Links {@code peer}, a chat the user administers, to {@code community}. */
    public static class TL_communities_linkPeer extends CommunityPeerMethod {
        public static final int constructor = 0x7e030086;

        @Override
        protected int constructorId() {
            // Returning this class's id makes the shared serializer tag the request as linkPeer.
            return constructor;
        }
    }

    /** Takes {@code peer} out of {@code community}. */
    public static class TL_communities_unlinkPeer extends CommunityPeerMethod {
        public static final int constructor = 0x7e030087;

        @Override
        protected int constructorId() {
            // Returning this class's id makes the shared serializer tag the request as unlinkPeer.
            return constructor;
        }
    }

    /**
     * Reads the chats vector, then the users vector, appending each to the list passed in rather
     * than replacing it. If the chats vector is null it returns at once, leaving users unread.
     */
    private static void readPeers(InputSerializedData stream, boolean exception, ArrayList<TLRPC.Chat> chats, ArrayList<TLRPC.User> users) {
        Vector<TLRPC.Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.Chat::TLdeserialize);
        if (chatsVector == null) {
            return;
        }
        chats.addAll(chatsVector.objects);
        Vector<TLRPC.User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.User::TLdeserialize);
        if (usersVector == null) {
            return;
        }
        users.addAll(usersVector.objects);
    }

    /**
     * Writes two vectors in the layout readPeers expects: Vector's constructor id, the count, then
     * each item with its own id. An empty list still writes the id and a zero count, so no chats
     * gives Vector.constructor followed by 0.
     */
    private static void writePeers(OutputSerializedData stream, ArrayList<TLRPC.Chat> chats, ArrayList<TLRPC.User> users) {
        stream.writeInt32(Vector.constructor);
        stream.writeInt32(chats.size());
        for (TLRPC.Chat chat : chats) {
            chat.serializeToStream(stream);
        }
        stream.writeInt32(Vector.constructor);
        stream.writeInt32(users.size());
        for (TLRPC.User user : users) {
            user.serializeToStream(stream);
        }
    }
}
