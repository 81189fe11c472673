/*
 * Wire forms of group-call requests and replies, plus the call debug-log upload. Each class's
 * serializeToStream writes its 32-bit constructor id first and then the body. readParams reads
 * only the body, so whoever reads a nested object first reads its id and passes it to that type's
 * static TLdeserialize. That method checks the id before calling readParams. The TLMethod
 * subclasses are requests, and deserializeResponse names the type their reply is parsed as. Fields
 * are written and read in one fixed order, with no flags or optional parts, so both methods of a
 * class must change together.
 */
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLMethod;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/** phone.* types of group calls. */
public class TL_phone {

    /** Sends the debug log of the call {@link #call_id} ({@link #access_hash}), uploaded as {@link #file}. */
    public static class saveCallDebug extends TLMethod<TLRPC.Bool> {
        /**
         * Written as the first word of the request, so the receiver knows which body follows:
         * call_id, access_hash, then the file with its own id.
         */
        public static final int constructor = 0x7e080001;

        public long call_id;
        public long access_hash;
        public TLRPC.InputFile file;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The constructor argument is the reply's id, already taken from the stream by the
            // caller; parsing of the body is left to TLRPC.Bool.
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            call_id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
            // The file's id is read here and handed to InputFile.TLdeserialize, mirroring
            // file.serializeToStream below, which writes that id itself.
            file = TLRPC.InputFile.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(call_id);
            stream.writeInt64(access_hash);
            // file must be set before sending, since it is dereferenced directly; it writes its
            // own constructor id, which keeps the layout symmetric with readParams.
            file.serializeToStream(stream);
        }
    }

    /** Names a group call in a request. */
    public static class TL_inputGroupCall extends TLObject {
        public static final int constructor = 0x7e030308;

        public long id;
        public long access_hash;

        /**
         * The caller has already read the id; it is compared here before any body bytes are
         * touched, so a mismatch reads nothing more from the stream.
         */
        public static TL_inputGroupCall TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_inputGroupCall.constructor != constructor) {
                if (exception) {
                    // With exception set, an unknown id aborts the whole parse; %x prints the id
                    // in hex.
                    throw new RuntimeException(String.format("can't parse magic %x in TL_inputGroupCall", constructor));
                }
                // Without exception the caller gets null and must cope with a missing call;
                // checkGroupCall.readParams then goes on to read the sources.
                return null;
            }
            TL_inputGroupCall result = new TL_inputGroupCall();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // id comes before access_hash here, the same order serializeToStream uses; swapping
            // either side breaks the other.
            id = stream.readInt64(exception);
            access_hash = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeInt64(access_hash);
        }
    }

    /** The sources of a group call that are still in it. */
    public static class TL_groupCallSources extends TLObject {
        public static final int constructor = 0x7e030309;

        /**
         * Starts as an empty list so readParams has a list to fill and serializeToStream never
         * meets null on a fresh object.
         */
        public ArrayList<Integer> sources = new ArrayList<>();

        public static TL_groupCallSources TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_groupCallSources.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_groupCallSources", constructor));
                }
                return null;
            }
            TL_groupCallSources result = new TL_groupCallSources();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Reads a vector of 32-bit ints into the existing list rather than assigning a new
            // one.
            Vector.deserializeInts(stream, exception, sources);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Must stay the counterpart of deserializeInts above, so a serialized object reads
            // back to the same list.
            Vector.serializeInts(stream, sources);
        }
    }

    /** Asks which of the given sources are still in a group call. */
    public static class checkGroupCall extends TLMethod<TL_groupCallSources> {
        public static final int constructor = 0x7e03030a;

        /**
         * Must be non-null before serializeToStream, which calls it directly.
         */
        public TL_inputGroupCall call;
        /**
         * The sources to ask about; the reply's TL_groupCallSources.sources lists those the call
         * still has.
         */
        public ArrayList<Integer> sources = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TL_groupCallSources.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // If the id read here is not TL_inputGroupCall's and exception is false, call is left
            // null and reading still continues with the sources vector.
            call = TL_inputGroupCall.TLdeserialize(stream, stream.readInt32(exception), exception);
            Vector.deserializeInts(stream, exception, sources);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // call writes its own id and two longs before the sources vector; readParams expects
            // exactly this order.
            call.serializeToStream(stream);
            Vector.serializeInts(stream, sources);
        }
    }
    /** Members of a group call, with their users and chats. */
    public static class groupParticipants extends TLObject {
        public static final int constructor = 0x7e08021d;

        /**
         * Each list starts empty, and readParams adds to it, so a failed vector parse leaves the
         * list empty rather than null.
         */
        public ArrayList<TLRPC.GroupCallParticipant> participants = new ArrayList<>();
        public ArrayList<TLRPC.Chat> chats = new ArrayList<>();
        public ArrayList<TLRPC.User> users = new ArrayList<>();

        public static groupParticipants TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (groupParticipants.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in groupParticipants", constructor));
                }
                return null;
            }
            groupParticipants result = new groupParticipants();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Each of the three lists carries its own vector id, which is read here and passed on;
            // the order participants, chats, users must match serializeToStream.
            Vector<TLRPC.GroupCallParticipant> participantsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.GroupCallParticipant::TLdeserialize);
            // A null result, which can only be returned when exception is false, leaves
            // participants empty and still lets chats and users be read.
            if (participantsVector != null) {
                participants.addAll(participantsVector.objects);
            }
            Vector<TLRPC.Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.Chat::TLdeserialize);
            if (chatsVector != null) {
                chats.addAll(chatsVector.objects);
            }
            Vector<TLRPC.User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.User::TLdeserialize);
            if (usersVector != null) {
                users.addAll(usersVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Writes each list by hand in vector layout: vector id, count, then each element with
            // its own id. Example: 2 participants, no chats, 1 user gives vector id, 2, two
            // participants; vector id, 0; vector id, 1, the user.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(participants.size());
            // Every element must be non-null; each writes its own constructor id, as the element
            // parser on the reading side expects.
            for (TLRPC.GroupCallParticipant participant : participants) {
                participant.serializeToStream(stream);
            }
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

    /** The address and key that a live stream is broadcast to over RTMP. */
    public static class groupCallStreamRtmpUrl extends TLObject {
        public static final int constructor = 0x7e080602;

        public String url;
        public String key;

        public static groupCallStreamRtmpUrl TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (groupCallStreamRtmpUrl.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in groupCallStreamRtmpUrl", constructor));
                }
                return null;
            }
            groupCallStreamRtmpUrl result = new groupCallStreamRtmpUrl();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // url is read before key, the order in which serializeToStream writes them.
            url = stream.readString(exception);
            key = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(url);
            stream.writeString(key);
        }
    }

    /** Asks for the RTMP address and key of {@link #peer}'s live stream; {@link #revoke} makes a new key. */
    public static class getGroupCallStreamRtmpUrl extends TLMethod<groupCallStreamRtmpUrl> {
        public static final int constructor = 0x7e080603;

        /**
         * Must be set before sending; it writes its own constructor id, which readParams reads
         * back and hands to InputPeer.TLdeserialize.
         */
        public TLRPC.InputPeer peer;
        public boolean revoke;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return groupCallStreamRtmpUrl.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            // revoke travels as a full Bool value, not a flag bit, so it is present in every
            // request whether true or false.
            revoke = stream.readBool(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            stream.writeBool(revoke);
        }
    }
}
