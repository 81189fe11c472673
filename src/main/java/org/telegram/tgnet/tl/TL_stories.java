/*
 * Reads and writes the story and boost objects, requests and updates in the TL binary form. Types
 * that can arrive as replies have a static TLdeserialize: it checks the constructor id the caller
 * read, then calls readParams for the body. Requests extend TLMethod and parse their reply through
 * deserializeResponse; updates extend TLRPC.Update and are read by readParams alone.
 * TL_premium_boostsStatus rebuilds its flag bits from the field values inside serializeToStream,
 * so callers set fields and leave flags alone.
 */
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLMethod;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/** stories.* and premium.* types that boosts of a channel are read with. */
public class TL_stories {

    /** A giveaway a channel has already paid for and can start. */
    public static abstract class PrepaidGiveaway extends TLObject {
    }

    /** How far a channel is boosted: its level, its boosts and those the next level needs. */
    public static class TL_premium_boostsStatus extends TLObject {
        public static final int constructor = 0x7e0a0020;

        /**
         * Bit 0x1 marks next_level_boosts as present and bit 0x4 is my_boost. serializeToStream
         * rewrites both from the fields; any other bits read earlier pass through unchanged.
         */
        public int flags;
        public boolean my_boost;
        public int level;
        public int current_level_boosts;
        public int boosts;
        public int next_level_boosts;
        public String boost_url;

        /**
         * Accepts only this one constructor id. Any other id throws when exception is true, or
         * else returns null with nothing more read.
         */
        public static TL_premium_boostsStatus TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_premium_boostsStatus.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_premium_boostsStatus", constructor));
                }
                return null;
            }
            TL_premium_boostsStatus result = new TL_premium_boostsStatus();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // my_boost lives only in the flags word and takes no bytes of its own in the stream.
            my_boost = (flags & 0x4) != 0;
            level = stream.readInt32(exception);
            current_level_boosts = stream.readInt32(exception);
            boosts = stream.readInt32(exception);
            // When the bit is clear, next_level_boosts stays 0, the same value that makes
            // serializeToStream leave it out again.
            if ((flags & 0x1) != 0) {
                next_level_boosts = stream.readInt32(exception);
            }
            // boost_url comes after the optional int. The flag must be tested first, or the string
            // would be read from the wrong offset.
            boost_url = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Example: my_boost true and next_level_boosts 7 on flags 0 give 0x4 then 0x5. A
            // next_level_boosts of 0 clears bit 0x1, so a zero count is never written.
            flags = my_boost ? (flags | 0x4) : (flags & ~0x4);
            flags = next_level_boosts != 0 ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeInt32(level);
            stream.writeInt32(current_level_boosts);
            stream.writeInt32(boosts);
            if ((flags & 0x1) != 0) {
                stream.writeInt32(next_level_boosts);
            }
            stream.writeString(boost_url);
        }
    }

    /** How many times a story was viewed and reacted to. */
    public static class TL_storyViews extends TLObject {
        /**
         * Two fixed ints with no flags, read and written in the same order.
         */
        public static final int constructor = 0x7e030305;

        public int views_count;
        public int reactions_count;

        /**
         * Strict single-id check, the same as TL_premium_boostsStatus.TLdeserialize; it is also
         * the element reader that TL_stories_storyViews hands to Vector.TLDeserialize.
         */
        public static TL_storyViews TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_storyViews.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_storyViews", constructor));
                }
                return null;
            }
            TL_storyViews result = new TL_storyViews();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            views_count = stream.readInt32(exception);
            reactions_count = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(views_count);
            stream.writeInt32(reactions_count);
        }
    }

    /** The views of the stories asked for, in the order asked. */
    public static class TL_stories_storyViews extends TLObject {
        public static final int constructor = 0x7e030306;

        public ArrayList<TL_storyViews> views = new ArrayList<>();

        public static TL_stories_storyViews TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_stories_storyViews.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_stories_storyViews", constructor));
                }
                return null;
            }
            TL_stories_storyViews result = new TL_stories_storyViews();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The vector carries its own id and count, and each element is parsed through
            // TL_storyViews.TLdeserialize. If the result is null, views is left as it was.
            // Elements are appended, so reading twice into one object accumulates them.
            Vector<TL_storyViews> viewsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_storyViews::TLdeserialize);
            if (viewsVector != null) {
                views.addAll(viewsVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Vector.serialize writes the list in the shape readParams reads back with
            // Vector.TLDeserialize.
            Vector.serialize(stream, views);
        }
    }

    /** Asks for the views of some of a peer's stories. */
    public static class TL_stories_getStoriesViews extends TLMethod<TL_stories_storyViews> {
        public static final int constructor = 0x7e030307;

        public TLRPC.InputPeer peer;
        /**
         * Story ids are written as a vector of 32-bit ints by Vector.serializeInts and read back
         * by Vector.deserializeInts into this same list, appending to it.
         */
        public ArrayList<Integer> id = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The reply's constructor id, already read by the caller, is passed on to the strict
            // check in TL_stories_storyViews.TLdeserialize.
            return TL_stories_storyViews.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            Vector.deserializeInts(stream, exception, id);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // peer must be non-null, and it writes its own constructor id before its fields.
            peer.serializeToStream(stream);
            Vector.serializeInts(stream, id);
        }
    }

    /** A story of {@code peer}: its id and what it shows. */
    public static class StoryItem extends TLObject {
        /**
         * A concrete type with a single constructor id, so TLdeserialize below accepts only that
         * id and has no subtypes to choose from.
         */
        public static final int constructor = 0x7e080304;

        public int id;
        public TLRPC.MessageMedia media;

        public static StoryItem TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (StoryItem.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in StoryItem", constructor));
                }
                return null;
            }
            StoryItem result = new StoryItem();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt32(exception);
            // media carries its own constructor id, which is read here and dispatched by
            // TLRPC.MessageMedia.TLdeserialize.
            media = TLRPC.MessageMedia.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(id);
            // media must be non-null when writing, because it writes its own id and body.
            media.serializeToStream(stream);
        }
    }

    /** A story of {@code peer} that was posted or changed. */
    public static class TL_updateStory extends TLRPC.Update {
        /**
         * There is no static TLdeserialize here. Once the caller has dispatched on the update's
         * constructor id, readParams reads only the body.
         */
        public static final int constructor = 0x7e080303;

        public TLRPC.Peer peer;
        public StoryItem story;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = TLRPC.Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            // peer and story are read in the order they are written below, and each reads its own
            // constructor id first. story goes through StoryItem's strict check, so with exception
            // false a mismatched id leaves it null.
            story = StoryItem.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            story.serializeToStream(stream);
        }
    }

    /** Starts a live story of {@code peer}; {@code random_id} finds its story id in the reply. */
    public static class TL_startLive extends TLMethod<TLRPC.Updates> {
        /**
         * The request is written as its id, the peer, then random_id as 64 bits.
         */
        public static final int constructor = 0x7e080305;

        public TLRPC.InputPeer peer;
        public long random_id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The reply is a TLRPC.Updates rather than a story object, so the new story's id has
            // to be looked for among its updates.
            return TLRPC.Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            // random_id is read as a full signed 64-bit value, so any long round-trips unchanged.
            random_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            stream.writeInt64(random_id);
        }
    }
}
