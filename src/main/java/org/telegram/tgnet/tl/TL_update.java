/*
 * Reads and writes update constructors that carry a message, a typing action, a channel id, an
 * ephemeral message or a story id. None has a static TLdeserialize here: the caller reads the
 * 32-bit constructor id and dispatches, then readParams reads only the body, and serializeToStream
 * writes the id followed by the same fields in the same order. Each nested object (message,
 * action, ephemeral message) carries its own constructor id, so readParams reads that id and hands
 * it to the nested type's TLdeserialize. None of these types has a flags word, so every field is
 * present on the wire each time.
 */
package org.telegram.tgnet.tl;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLRPC;

/**
 * Update constructors (typing, new message, channel too long, new and edited ephemeral message);
 * each extends TLRPC.Update.
 */
public class TL_update {

    /**
     * A user's typing or other send action. user_id goes on the wire as a 64-bit int and action as
     * a nested object.
     */
    public static class TL_updateUserTyping extends TLRPC.Update {
        public static final int constructor = 0x7e000071;

        public long user_id;
        public TLRPC.SendMessageAction action;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
            // The action's constructor id comes first and picks its subtype in
            // TLRPC.SendMessageAction.TLdeserialize.
            action = TLRPC.SendMessageAction.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
            // action must be non-null, because it writes its own constructor id and body.
            action.serializeToStream(stream);
        }
    }

    /**
     * A new message followed on the wire by the two ints pts and pts_count.
     */
    public static class TL_updateNewMessage extends TLRPC.Update {
        public static final int constructor = 0x7e000072;

        public TLRPC.Message message;
        public int pts;
        public int pts_count;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // message is read before the two ints. Its length depends on its own contents, so the
            // ints can only be found once it has been fully parsed.
            message = TLRPC.Message.TLdeserialize(stream, stream.readInt32(exception), exception);
            pts = stream.readInt32(exception);
            pts_count = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            message.serializeToStream(stream);
            stream.writeInt32(pts);
            stream.writeInt32(pts_count);
        }
    }

    /** A new message in a channel. */
    public static class TL_updateNewChannelMessage extends TLRPC.Update {
        /**
         * Same layout as TL_updateNewMessage under a different constructor id. Code telling the
         * two apart has to look at the class, because the fields match.
         */
        public static final int constructor = 0x7e080211;

        public TLRPC.Message message;
        public int pts;
        public int pts_count;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            message = TLRPC.Message.TLdeserialize(stream, stream.readInt32(exception), exception);
            pts = stream.readInt32(exception);
            pts_count = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            message.serializeToStream(stream);
            stream.writeInt32(pts);
            stream.writeInt32(pts_count);
        }
    }

    /**
     * Carries only a 64-bit channel id.
     */
    public static class TL_updateChannelTooLong extends TLRPC.Update {
        public static final int constructor = 0x7e000073;

        public long channel_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            channel_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(channel_id);
        }
    }

    /** A new ephemeral message (see {@link TL_ephemeral}) in a chat of the account. */
    public static class TL_updateNewEphemeralMessage extends TLRPC.Update {
        public static final int constructor = 0x7e050209;

        public TL_ephemeral.EphemeralMessage message;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The nested id selects the ephemeral message's subtype. message must be non-null
            // before serializeToStream writes it back.
            message = TL_ephemeral.EphemeralMessage.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            message.serializeToStream(stream);
        }
    }

    /** An ephemeral message was edited: its new form. */
    public static class TL_updateEditEphemeralMessage extends TLRPC.Update {
        /**
         * Same body as TL_updateNewEphemeralMessage; only the constructor id differs.
         */
        public static final int constructor = 0x7e05020a;

        public TL_ephemeral.EphemeralMessage message;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            message = TL_ephemeral.EphemeralMessage.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            message.serializeToStream(stream);
        }
    }

    /** The id the server gave a story that was posted with {@code random_id}. */
    public static class TL_updateStoryID extends TLRPC.Update {
        /**
         * Fixed layout: a 32-bit id, then random_id as 64 bits.
         */
        public static final int constructor = 0x7e080302;

        public int id;
        public long random_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Reading id and random_id in the other order would shift both values and every field
            // after them.
            id = stream.readInt32(exception);
            random_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(id);
            stream.writeInt64(random_id);
        }
    }
}
