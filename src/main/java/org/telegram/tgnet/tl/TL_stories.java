package org.telegram.tgnet.tl;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** stories.* and premium.* types that boosts of a channel are read with. */
public class TL_stories {

    /** How far a channel is boosted: its level, its boosts and those the next level needs. */
    public static class TL_premium_boostsStatus extends TLObject {
        public static final int constructor = 0x7e0a0020;

        public int flags;
        public boolean my_boost;
        public int level;
        public int current_level_boosts;
        public int boosts;
        public int next_level_boosts;
        public String boost_url;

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
            my_boost = (flags & 0x4) != 0;
            level = stream.readInt32(exception);
            current_level_boosts = stream.readInt32(exception);
            boosts = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                next_level_boosts = stream.readInt32(exception);
            }
            boost_url = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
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
}
