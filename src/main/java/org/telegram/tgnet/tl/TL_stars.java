package org.telegram.tgnet.tl;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLMethod;
import org.telegram.tgnet.TLObject;

/** stars.* types the wallet reads: gifts that are NFTs, and the account's balance of TON. */
public class TL_stars {

    /** A gift the messenger sends between users. */
    public static abstract class StarGift extends TLObject {
        public long id;
        public String title;

        public static StarGift TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            StarGift result = null;
            switch (constructor) {
                case TL_starGiftUnique.constructor:
                    result = new TL_starGiftUnique();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in StarGift", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A gift made unique (an NFT); slug names it in links. */
    public static class TL_starGiftUnique extends StarGift {
        public static final int constructor = 0x7e01001a;

        public String slug;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            title = stream.readString(exception);
            slug = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeString(title);
            stream.writeString(slug);
        }
    }

    /** An amount held by the account; for TON, in nanotons. */
    public static class StarsAmount extends TLObject {
        public static final int constructor = 0x7e01001b;

        public long amount;

        public static StarsAmount TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (StarsAmount.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in StarsAmount", constructor));
                }
                return null;
            }
            StarsAmount result = new StarsAmount();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            amount = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(amount);
        }
    }

    /** The account's own balance (not a wallet's): of TON with ton set, else of stars. */
    public static class getBalance extends TLMethod<StarsAmount> {
        public static final int constructor = 0x7e01001c;

        public int flags;
        public boolean ton;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return StarsAmount.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            ton = (flags & 0x1) != 0;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = ton ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
        }
    }
}
