/*
 * Wire forms of gifts, their collections and saved copies, star balances, subscriptions,
 * transactions and the requests that carry them. Each concrete class writes its 32-bit constructor
 * id first in serializeToStream, and readParams reads only the body after it. A parent therefore
 * reads a child's id itself and hands it to the child's static TLdeserialize, where one exists;
 * that method either checks the id or, for the abstract bases StarGift, StarGiftAttribute and
 * InputSavedStarGift, picks the subclass by id. Optional fields sit behind bits of a flags word
 * that serializeToStream recomputes from the field values, except in updateStarGiftCollection.
 * Lists written by hand go out as the vector id, a count, then the elements.
 */
package org.telegram.tgnet.tl;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLMethod;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/** stars.* types: gifts (plain and unique, saved on profiles, in collections), their requests, and the account's balances. */
public class TL_stars {

    /** A gift the messenger sends between users. */
    public static abstract class StarGift extends TLObject {
        /**
         * Set by both subclasses' readParams, so it is filled whichever form arrives.
         */
        public long id;
        public String title;
        /** The name of a unique gift in links; null for other gifts. */
        public String slug;
        /** The number of a unique gift among those of its kind ("#num"); 0 for other gifts. */
        public int num;

        /**
         * Picks the subclass from the id the caller already read; only the two ids in the switch
         * are known. Other ids throw when exception is set, else give null with no further bytes
         * read.
         */
        public static StarGift TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            StarGift result = null;
            switch (constructor) {
                case TL_starGiftUnique.constructor:
                    result = new TL_starGiftUnique();
                    break;
                case TL_starGift.constructor:
                    result = new TL_starGift();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in StarGift", constructor));
                }
                return null;
            }
            // The subclass reads only its body; its id was consumed before this call, so nothing
            // is read twice.
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A gift bought for {@code stars}, not (yet) made unique. */
    public static class TL_starGift extends StarGift {
        public static final int constructor = 0x7e030207;

        /**
         * Only this form carries a star price; a TL_starGiftUnique read through StarGift has no
         * such field.
         */
        public long stars;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The order id, title, stars must match serializeToStream; slug and num are not on the
            // wire for this form, so they keep their defaults.
            id = stream.readInt64(exception);
            title = stream.readString(exception);
            stars = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeString(title);
            stream.writeInt64(stars);
        }
    }

    /** A gift made unique (an NFT); slug names it in links. */
    public static class TL_starGiftUnique extends StarGift {
        public static final int constructor = 0x7e01001a;

        /** Its model, pattern and backdrop. */
        public ArrayList<StarGiftAttribute> attributes = new ArrayList<>();

        /**
         * Reads the shared fields id and title first, then the fields only this form has, in the
         * order serializeToStream writes them.
         */
        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            id = stream.readInt64(exception);
            title = stream.readString(exception);
            slug = stream.readString(exception);
            num = stream.readInt32(exception);
            // A null vector, which can only come back when exception is false, leaves attributes
            // as the empty list it started as; elements go through StarGiftAttribute's dispatcher,
            // so the list may mix models, patterns and backdrops.
            Vector<StarGiftAttribute> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, StarGiftAttribute::TLdeserialize);
            if (list != null) {
                attributes.addAll(list.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(id);
            stream.writeString(title);
            stream.writeString(slug);
            stream.writeInt32(num);
            // Written by hand in vector layout, vector id, count, then each attribute with its own
            // id, which is the layout Vector.TLDeserialize reads back.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(attributes.size());
            for (StarGiftAttribute attribute : attributes) {
                attribute.serializeToStream(stream);
            }
        }

        /** The animation of its model; null when it has no model. */
        public TLRPC.Document getDocument() {
            // Walks the list in order and stops at the first model, so with two models the earlier
            // one's document is returned; patterns and backdrops are passed over.
            for (StarGiftAttribute attribute : attributes) {
                if (attribute instanceof starGiftAttributeModel) {
                    return ((starGiftAttributeModel) attribute).document;
                }
            }
            return null;
        }
    }

    /** An amount held by the account; for TON, in nanotons. */
    /** A stars giveaway a channel can run: how many stars it gives away. */
    public static class TL_starsGiveawayOption extends TLObject {
        public static final int constructor = 0x7e070101;

        public long stars;

        /**
         * Checks the id the caller read; on a mismatch it throws or returns null depending on
         * exception, reading nothing more.
         */
        public static TL_starsGiveawayOption TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_starsGiveawayOption.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_starsGiveawayOption", constructor));
                }
                return null;
            }
            TL_starsGiveawayOption result = new TL_starsGiveawayOption();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The body is this single 64-bit count; nothing else follows the id.
            stars = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(stars);
        }
    }

    /**
     * The reply to getBalance: a single signed 64-bit amount with no unit field, so which unit it
     * is in depends on the request it answers, here the ton flag of getBalance.
     */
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
            // Reads only the amount; the id has already been checked by TLdeserialize.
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
            // The reply is checked against StarsAmount's id, with the same throw-or-null behaviour
            // as other replies.
            return StarsAmount.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // Only bit 0 has a meaning here; the other bits of flags are kept as read.
            ton = (flags & 0x1) != 0;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Only bit 0 is rewritten from ton; other bits pass through. Example: flags 5 with ton
            // false gives 4, and flags 0 with ton true gives 1.
            flags = ton ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
        }
    }
    /** A gift kept on a peer's profile: the gift, when it came, and the ids it is saved under. */
    public static class SavedStarGift extends TLObject {
        public static final int constructor = 0x7e0a0001;

        public int flags;
        public int date;
        /**
         * Read through StarGift's dispatcher, so it holds either a TL_starGift or a
         * TL_starGiftUnique; it must be non-null when serializing.
         */
        public StarGift gift;
        /** The id of the message the gift came with, in the receiver's dialog; 0 for a gift saved by a channel. */
        public int msg_id;
        /** The id a channel saved the gift under; 0 for a gift a user received. */
        public long saved_id;
        /** The stars it costs to send the (unique) gift on to someone else (bit 2 of flags); 0 when free. */
        public long transfer_stars;
        /** The ids of the collections the gift is in (bit 3 of flags). */
        public ArrayList<Integer> collection_id = new ArrayList<>();

        public static SavedStarGift TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (SavedStarGift.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in SavedStarGift", constructor));
                }
                return null;
            }
            SavedStarGift result = new SavedStarGift();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // flags must come first, because it decides which of the later optional fields are on
            // the wire at all.
            flags = stream.readInt32(exception);
            date = stream.readInt32(exception);
            // The gift's own id precedes its body and is read here; the optional fields come only
            // after the whole gift.
            gift = StarGift.TLdeserialize(stream, stream.readInt32(exception), exception);
            // Each optional field is read only when its bit is set; a cleared bit leaves the field
            // at 0, or the list empty.
            if ((flags & 0x1) != 0) {
                msg_id = stream.readInt32(exception);
            }
            if ((flags & 0x2) != 0) {
                saved_id = stream.readInt64(exception);
            }
            if ((flags & 0x4) != 0) {
                transfer_stars = stream.readInt64(exception);
            }
            if ((flags & 0x8) != 0) {
                // This is the vector id in front of the list; it is read and skipped, and then the
                // count and that many raw 32-bit ints follow.
                stream.readInt32(exception);
                int count = stream.readInt32(exception);
                for (int i = 0; i < count; i++) {
                    collection_id.add(stream.readInt32(exception));
                }
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // The bits are derived from the values, so a zero or empty field is left out and the
            // flags word stays consistent with the body. Example: msg_id 7, saved_id 0,
            // transfer_stars 25 and one collection set 0x1, 0x4 and 0x8, clear 0x2, and leave all
            // other bits as they were.
            flags = msg_id != 0 ? (flags | 0x1) : (flags & ~0x1);
            flags = saved_id != 0 ? (flags | 0x2) : (flags & ~0x2);
            flags = transfer_stars != 0 ? (flags | 0x4) : (flags & ~0x4);
            flags = !collection_id.isEmpty() ? (flags | 0x8) : (flags & ~0x8);
            stream.writeInt32(flags);
            stream.writeInt32(date);
            gift.serializeToStream(stream);
            // The optional fields are written in the same bit order readParams checks them:
            // msg_id, saved_id, transfer_stars, collections.
            if ((flags & 0x1) != 0) {
                stream.writeInt32(msg_id);
            }
            if ((flags & 0x2) != 0) {
                stream.writeInt64(saved_id);
            }
            if ((flags & 0x4) != 0) {
                stream.writeInt64(transfer_stars);
            }
            if ((flags & 0x8) != 0) {
                // The vector id that readParams skips is written back here, so the list keeps the
                // standard vector layout.
                stream.writeInt32(Vector.constructor);
                stream.writeInt32(collection_id.size());
                for (int id : collection_id) {
                    stream.writeInt32(id);
                }
            }
        }
    }

    /** A named collection of gifts on a peer's profile. */
    public static class TL_starGiftCollection extends TLObject {
        public static final int constructor = 0x7e0a0002;

        public int collection_id;
        public String title;

        public static TL_starGiftCollection TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_starGiftCollection.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_starGiftCollection", constructor));
                }
                return null;
            }
            TL_starGiftCollection result = new TL_starGiftCollection();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // collection_id comes before title; no flags, so both are always present.
            collection_id = stream.readInt32(exception);
            title = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(collection_id);
            stream.writeString(title);
        }
    }

    /** Changes a collection of the peer's gifts; bit 0 of flags: a new title is given. */
    public static class updateStarGiftCollection extends TLMethod<TL_starGiftCollection> {
        public static final int constructor = 0x7e0a0003;

        /**
         * Unlike other classes here, flags is not recomputed from title: the caller must set bit 0
         * for title to be sent, otherwise title is not written even when set.
         */
        public int flags;
        public TLRPC.InputPeer peer;
        public int collection_id;
        public String title;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The reply is the changed collection, checked against TL_starGiftCollection's id.
            return TL_starGiftCollection.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            collection_id = stream.readInt32(exception);
            // title is read only under bit 0; when the bit is clear it stays null.
            if ((flags & 0x1) != 0) {
                title = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Written exactly as the caller left it; the optional title below depends only on bit
            // 0 of this value.
            stream.writeInt32(flags);
            peer.serializeToStream(stream);
            stream.writeInt32(collection_id);
            if ((flags & 0x1) != 0) {
                stream.writeString(title);
            }
        }
    }

    /** The collections of a peer's gifts, in their order. */
    public static class starGiftCollections extends TLObject {
        public static final int constructor = 0x7e030200;

        /**
         * On read this is replaced by the parsed vector's own list, not appended to.
         */
        public ArrayList<TL_starGiftCollection> collections = new ArrayList<>();

        public static starGiftCollections TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (starGiftCollections.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in starGiftCollections", constructor));
                }
                return null;
            }
            starGiftCollections result = new starGiftCollections();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Each element's id is checked by TL_starGiftCollection.TLdeserialize; on a null
            // vector the list keeps its previous value.
            Vector<TL_starGiftCollection> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TL_starGiftCollection::TLdeserialize);
            if (list != null) {
                collections = list.objects;
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Vector layout by hand: vector id, count, then each collection with its own id.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(collections.size());
            for (TL_starGiftCollection collection : collections) {
                collection.serializeToStream(stream);
            }
        }
    }

    /** Asks for the collections of {@code peer}'s gifts. */
    public static class getStarGiftCollections extends TLMethod<starGiftCollections> {
        public static final int constructor = 0x7e030201;

        public TLRPC.InputPeer peer;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return starGiftCollections.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The peer's id is read first and passed on, matching peer.serializeToStream, which
            // writes it.
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // peer must be non-null; it is the whole request body.
            peer.serializeToStream(stream);
        }
    }

    /**
     * Sends the account's unique gift {@code gift_id} on to {@code to_id} with {@code message} (bit 1
     * of flags); {@code hide_name} (bit 0): the receiver is not told who sent it. A gift that costs
     * stars to send takes them from the account's balance.
     */
    public static class sendUniqueStarGift extends TLMethod<TLRPC.Updates> {
        public static final int constructor = 0x7e030208;

        public int flags;
        public boolean hide_name;
        public long gift_id;
        public TLRPC.InputPeer to_id;
        public String message;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // Bit 0 becomes hide_name; bit 1 only says whether a message string follows gift_id
            // and to_id.
            hide_name = (flags & 0x1) != 0;
            gift_id = stream.readInt64(exception);
            // to_id sits between gift_id and the optional message; it must be read before the
            // bit-1 field.
            to_id = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            if ((flags & 0x2) != 0) {
                message = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Both bits are taken from the fields. Example: hide_name true and message "hi" set
            // 0x1 and 0x2; message null clears 0x2, so no string is written.
            flags = hide_name ? (flags | 0x1) : (flags & ~0x1);
            flags = message != null ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            stream.writeInt64(gift_id);
            to_id.serializeToStream(stream);
            // Tests the bit just derived from message != null, so a null message is never written.
            if ((flags & 0x2) != 0) {
                stream.writeString(message);
            }
        }
    }

    /**
     * Buys the gift {@code gift_id} for {@code peer} with the account's stars: hide_name (flag 0x1)
     * keeps the sender's name from the receiver, include_upgrade (flag 0x2) pays its upgrade too;
     * {@code message} (flag 0x4) goes with it.
     */
    public static class sendStarGift extends TLMethod<TLRPC.Updates> {
        public static final int constructor = 0x7e080309;

        public int flags;
        public boolean hide_name;
        public boolean include_upgrade;
        public long gift_id;
        public TLRPC.InputPeer peer;
        /**
         * A text object with its own constructor id, unlike the plain string message of
         * sendUniqueStarGift; flag 0x4 marks its presence.
         */
        public TLRPC.TL_textWithEntities message;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            hide_name = (flags & 0x1) != 0;
            // Both booleans come from flags alone; neither has a value of its own in the body.
            include_upgrade = (flags & 0x2) != 0;
            gift_id = stream.readInt64(exception);
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            if ((flags & 0x4) != 0) {
                // The text object's id is read here and passed to its parser, matching
                // message.serializeToStream.
                message = TLRPC.TL_textWithEntities.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Example: hide_name false, include_upgrade true, message set gives bits 0x2 and 0x4,
            // with 0x1 cleared; other bits are kept.
            flags = hide_name ? (flags | 0x1) : (flags & ~0x1);
            flags = include_upgrade ? (flags | 0x2) : (flags & ~0x2);
            flags = message != null ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            stream.writeInt64(gift_id);
            peer.serializeToStream(stream);
            // Tests message directly, which matches bit 0x4 as set just above.
            if (message != null) {
                message.serializeToStream(stream);
            }
        }
    }

    /** A paid subscription of the account to a peer's content: what it is called and until when it runs. */
    public static class StarsSubscription extends TLObject {
        public static final int constructor = 0x7e08030a;

        public int flags;
        /**
         * A string, not a number; it is always written, whatever the flags say.
         */
        public String id;
        public TLRPC.Peer peer;
        public int until_date;
        /** Flag 0x1. */
        public String title;

        public static StarsSubscription TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (StarsSubscription.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in StarsSubscription", constructor));
                }
                return null;
            }
            StarsSubscription result = new StarsSubscription();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            id = stream.readString(exception);
            // The peer is a TLRPC.Peer, read through its own dispatcher with the id read here.
            peer = TLRPC.Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            until_date = stream.readInt32(exception);
            // With bit 0 clear, title stays null.
            if ((flags & 0x1) != 0) {
                title = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Bit 0 follows title: a null title clears it and the string is not written.
            flags = title != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeString(id);
            peer.serializeToStream(stream);
            stream.writeInt32(until_date);
            if ((flags & 0x1) != 0) {
                stream.writeString(title);
            }
        }
    }

    /** The account's star subscriptions. */
    public static class starsSubscriptions extends TLObject {
        public static final int constructor = 0x7e08030b;

        public ArrayList<StarsSubscription> subscriptions = new ArrayList<>();

        public static starsSubscriptions TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (starsSubscriptions.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in starsSubscriptions", constructor));
                }
                return null;
            }
            starsSubscriptions result = new starsSubscriptions();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Each element's id is checked by StarsSubscription.TLdeserialize; a null vector
            // leaves the previous list in place.
            Vector<StarsSubscription> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, StarsSubscription::TLdeserialize);
            if (list != null) {
                // Replaces the list rather than adding to it.
                subscriptions = list.objects;
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Vector layout by hand: vector id, count, then each subscription with its own id.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(subscriptions.size());
            for (StarsSubscription subscription : subscriptions) {
                subscription.serializeToStream(stream);
            }
        }
    }

    /** Asks for the account's star subscriptions (of TON ones with ton set). */
    public static class getStarsSubscriptions extends TLMethod<starsSubscriptions> {
        public static final int constructor = 0x7e08030c;

        public int flags;
        public boolean ton;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return starsSubscriptions.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // Bit 0 is the only flag; the request has no other body.
            ton = (flags & 0x1) != 0;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // As in getBalance, only bit 0 is rewritten from ton and other bits pass through.
            flags = ton ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
        }
    }

    /** Removes a saved gift ({@code stargift}) from its owner's profile for good. */
    public static class deleteStarGift extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e080301;

        /**
         * Either InputSavedStarGift form; it must be set before sending, as it is serialized
         * directly.
         */
        public InputSavedStarGift stargift;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The id read here chooses between the user and channel forms in
            // InputSavedStarGift.TLdeserialize.
            stargift = InputSavedStarGift.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stargift.serializeToStream(stream);
        }
    }

    /** Puts the collections of {@code peer}'s gifts in the order of their ids in {@code order}. */
    public static class reorderStarGiftCollections extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e030202;

        /**
         * The peer whose collections are reordered; written before the order list.
         */
        public TLRPC.InputPeer peer;
        public ArrayList<Integer> order = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            // Skips the vector id; the count and the raw 32-bit ids follow.
            stream.readInt32(exception);
            int count = stream.readInt32(exception);
            for (int i = 0; i < count; i++) {
                order.add(stream.readInt32(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            // Writes the vector id that readParams skips, then the count and each id as a plain
            // int.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(order.size());
            for (int id : order) {
                stream.writeInt32(id);
            }
        }
    }

    /** Where to send a unique gift to put it into a wallet: the address and the comment the transfer must carry. */
    public static class starGiftDepositPayload extends TLObject {
        public static final int constructor = 0x7e0a0004;

        public String address;
        public String comment;

        public static starGiftDepositPayload TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (starGiftDepositPayload.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in starGiftDepositPayload", constructor));
                }
                return null;
            }
            starGiftDepositPayload result = new starGiftDepositPayload();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // address is read before comment; both are always present.
            address = stream.readString(exception);
            comment = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(address);
            stream.writeString(comment);
        }
    }

    /** Asks how to deposit the unique gift {@code slug} of {@code peer} into a wallet. */
    public static class depositStarGift extends TLMethod<starGiftDepositPayload> {
        public static final int constructor = 0x7e0a0005;

        public TLRPC.InputPeer peer;
        public String slug;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The reply is checked against starGiftDepositPayload's id.
            return starGiftDepositPayload.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            // slug follows the peer; the peer's id and body come first.
            slug = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            stream.writeString(slug);
        }
    }

    /** One trait of a unique gift: its model, its pattern or its backdrop. */
    public static abstract class StarGiftAttribute extends TLObject {
        /**
         * Read by this base readParams; the model and backdrop forms read it themselves in their
         * overrides.
         */
        public String name;

        /**
         * Knows three ids: model, pattern, backdrop. Any other id throws or gives null, as
         * exception says, and readParams runs on the chosen subclass.
         */
        public static StarGiftAttribute TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            StarGiftAttribute result = null;
            switch (constructor) {
                case starGiftAttributeModel.constructor:
                    result = new starGiftAttributeModel();
                    break;
                case starGiftAttributePattern.constructor:
                    result = new starGiftAttributePattern();
                    break;
                case starGiftAttributeBackdrop.constructor:
                    result = new starGiftAttributeBackdrop();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in StarGiftAttribute", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Reads only the name. starGiftAttributePattern has no override and relies on this;
            // the other two forms replace it.
            name = stream.readString(exception);
        }
    }

    /**
     * A model trait: the name followed by the document that holds its animation.
     */
    public static class starGiftAttributeModel extends StarGiftAttribute {
        public static final int constructor = 0x7e0a0006;

        /** The model's animation. */
        public TLRPC.Document document;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Reads name itself, since this override replaces the base readParams, and then the
            // document with its own id.
            name = stream.readString(exception);
            document = TLRPC.Document.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(name);
            // document must be non-null here; it writes its own constructor id, as readParams
            // expects.
            document.serializeToStream(stream);
        }
    }

    /**
     * A pattern carries only its name: with no readParams override, the base method reads it,
     * which matches the id plus name written here.
     */
    public static class starGiftAttributePattern extends StarGiftAttribute {
        public static final int constructor = 0x7e0a0007;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(name);
        }
    }

    /** A backdrop: its centre and edge colours as well as its name. */
    public static class starGiftAttributeBackdrop extends StarGiftAttribute {
        public static final int constructor = 0x7e0a0008;

        public int center_color;
        public int edge_color;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            name = stream.readString(exception);
            // The name comes first, then the centre colour, then the edge colour, each a plain
            // 32-bit int.
            center_color = stream.readInt32(exception);
            edge_color = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(name);
            stream.writeInt32(center_color);
            stream.writeInt32(edge_color);
        }
    }

    /** Traits a gift could get when it is made unique, to show before it is. */
    public static class starGiftUpgradePreview extends TLObject {
        public static final int constructor = 0x7e0a0009;

        public ArrayList<StarGiftAttribute> sample_attributes = new ArrayList<>();

        public static starGiftUpgradePreview TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (starGiftUpgradePreview.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in starGiftUpgradePreview", constructor));
                }
                return null;
            }
            starGiftUpgradePreview result = new starGiftUpgradePreview();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Elements are read through StarGiftAttribute's dispatcher; a null vector leaves the
            // list as it was.
            Vector<StarGiftAttribute> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, StarGiftAttribute::TLdeserialize);
            if (list != null) {
                sample_attributes = list.objects;
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Vector layout by hand, matching what Vector.TLDeserialize reads above.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(sample_attributes.size());
            for (StarGiftAttribute attribute : sample_attributes) {
                attribute.serializeToStream(stream);
            }
        }
    }

    /** A gift won at an auction, and the peer it went to. */
    public static class TL_StarGiftAuctionAcquiredGift extends TLObject {
        public static final int constructor = 0x7e0a000a;

        /**
         * The receiving peer, read through TLRPC.Peer's dispatcher with its own id.
         */
        public TLRPC.Peer peer;
        public int date;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // peer is read before date, the order serializeToStream writes.
            peer = TLRPC.Peer.TLdeserialize(stream, stream.readInt32(exception), exception);
            date = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            stream.writeInt32(date);
        }
    }

    /** What a unique gift is worth, and where it is listed for sale on the marketplace, if it is. */
    public static class UniqueStarGiftValueInfo extends TLObject {
        public static final int constructor = 0x7e0a000b;

        public int flags;
        /**
         * Always present, whatever the flags; the string alone is optional.
         */
        public long value;
        public String fragment_listed_url;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            value = stream.readInt64(exception);
            // With bit 0 clear, fragment_listed_url stays null, which serializeToStream reads as
            // "not listed".
            if ((flags & 0x1) != 0) {
                fragment_listed_url = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Bit 0 follows the URL: null clears it and nothing is written after value.
            flags = fragment_listed_url != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeInt64(value);
            if ((flags & 0x1) != 0) {
                stream.writeString(fragment_listed_url);
            }
        }
    }

    /** A movement of stars on the account, with the page that tells of it when there is one. */
    public static class StarsTransaction extends TLObject {
        public static final int constructor = 0x7e0a000c;

        public int flags;
        public String id;
        /**
         * A plain signed 64-bit count; no currency or unit travels with it.
         */
        public long amount;
        public int date;
        public String transaction_url;
        /** The message the transaction came with (flag 0x100). */
        public int msg_id;
        /** The post of the giveaway the stars were won in (flag 0x2000). */
        public int giveaway_post_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            id = stream.readString(exception);
            amount = stream.readInt64(exception);
            date = stream.readInt32(exception);
            // Three independent optional fields, each read only when its own bit is set; unset
            // ones stay null or 0.
            if ((flags & 0x1) != 0) {
                transaction_url = stream.readString(exception);
            }
            if ((flags & 0x100) != 0) {
                msg_id = stream.readInt32(exception);
            }
            if ((flags & 0x2000) != 0) {
                giveaway_post_id = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Example: transaction_url null, msg_id 42 and giveaway_post_id 0 leave only 0x100 of
            // these three set, so the body ends id, amount, date, 42.
            flags = transaction_url != null ? (flags | 0x1) : (flags & ~0x1);
            flags = msg_id != 0 ? (flags | 0x100) : (flags & ~0x100);
            flags = giveaway_post_id != 0 ? (flags | 0x2000) : (flags & ~0x2000);
            stream.writeInt32(flags);
            stream.writeString(id);
            stream.writeInt64(amount);
            stream.writeInt32(date);
            // The optional fields follow date in bit order 0x1, 0x100, 0x2000, the same order
            // readParams reads them.
            if ((flags & 0x1) != 0) {
                stream.writeString(transaction_url);
            }
            if ((flags & 0x100) != 0) {
                stream.writeInt32(msg_id);
            }
            if ((flags & 0x2000) != 0) {
                stream.writeInt32(giveaway_post_id);
            }
        }
    }
    /** Gives a saved gift (by the message it came with, or the id a channel saved it under) to {@code to_id}. */
    public static class transferStarGift extends TLObject {
        public static final int constructor = 0x7e0a000d;

        /**
         * msg_id and saved_id are both always on the wire with no flags; the one not used to name
         * the gift stays 0.
         */
        public int msg_id;
        public long saved_id;
        public TLRPC.InputPeer to_id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The reply is parsed as TLRPC.Updates.
            return TLRPC.Updates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            msg_id = stream.readInt32(exception);
            saved_id = stream.readInt64(exception);
            // to_id comes after both ids, and its own constructor id is read here.
            to_id = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(msg_id);
            stream.writeInt64(saved_id);
            // to_id must be non-null; it writes its own id, matching readParams.
            to_id.serializeToStream(stream);
        }
    }
    /** A page of the gifts saved on a peer's profile, with their total and the offset of the next page ("" at the end). */
    public static class savedStarGifts extends TLObject {
        public static final int constructor = 0x7e0a000e;

        /**
         * The total across all pages, read before the list; it is not derived from gifts.size().
         */
        public int count;
        public ArrayList<SavedStarGift> gifts = new ArrayList<>();
        public String next_offset;

        public static savedStarGifts TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (savedStarGifts.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in savedStarGifts", constructor));
                }
                return null;
            }
            savedStarGifts result = new savedStarGifts();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            count = stream.readInt32(exception);
            // Elements are checked one by one by SavedStarGift.TLdeserialize, and the parsed list
            // replaces gifts; on null, gifts keeps its value.
            Vector<SavedStarGift> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, SavedStarGift::TLdeserialize);
            if (list != null) {
                gifts = list.objects;
            }
            // Read after the list; pass it as getSavedStarGifts.offset to fetch the next page.
            next_offset = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(count);
            // Vector layout by hand between count and next_offset, the same place readParams
            // expects it.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(gifts.size());
            for (SavedStarGift gift : gifts) {
                gift.serializeToStream(stream);
            }
            stream.writeString(next_offset);
        }
    }

    /**
     * Asks for a page of {@code limit} gifts saved on {@code peer}'s profile from {@code offset}
     * ("" for the first), sorted by {@code sort_by}: 3 by value, 4 by date, 5 by number.
     */
    public static class getSavedStarGifts extends TLMethod<savedStarGifts> {
        public static final int constructor = 0x7e0a000f;

        public TLRPC.InputPeer peer;
        public int sort_by;
        /**
         * Defaults to "", so a first-page request can be serialized without setting it.
         */
        public String offset = "";
        public int limit;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return savedStarGifts.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            // sort_by, offset and limit follow the peer in this order on both sides.
            sort_by = stream.readInt32(exception);
            offset = stream.readString(exception);
            limit = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            stream.writeInt32(sort_by);
            stream.writeString(offset);
            stream.writeInt32(limit);
        }
    }

    /** A pack of stars on sale: {@code stars} for {@code amount} of {@code currency} (in its smallest units). */
    public static abstract class StarsOption extends TLObject {
        /**
         * Shared by both subclasses, whose bodies are identical on the wire; only the constructor
         * id tells them apart.
         */
        public long stars;
        public String currency;
        public long amount;

        /**
         * One readParams serves both subclasses; the order stars, currency, amount must match
         * writeFields.
         */
        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            stars = stream.readInt64(exception);
            currency = stream.readString(exception);
            amount = stream.readInt64(exception);
        }

        /**
         * Writes the body without an id; each subclass writes its own constructor first and then
         * calls this.
         */
        protected void writeFields(OutputSerializedData stream) {
            stream.writeInt64(stars);
            stream.writeString(currency);
            stream.writeInt64(amount);
        }
    }

    /** A pack of stars on sale as a gift. */
    public static class TL_starsGiftOption extends StarsOption {
        public static final int constructor = 0x7e090006;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // The gift id comes first, then the body shared with TL_starsTopupOption.
            writeFields(stream);
        }
    }

    /** A pack of stars on sale for the account itself. */
    public static class TL_starsTopupOption extends StarsOption {
        public static final int constructor = 0x7e090007;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Same body as TL_starsGiftOption; this id is the only difference.
            writeFields(stream);
        }
    }

    /** Asks for the unique gifts of one kind that are on resale, a page at a time. */
    public static class getResaleStarGifts extends TLMethod<Vector<StarGift>> {
        public static final int constructor = 0x7e030301;

        public long gift_id;
        /**
         * "" asks for the first page; the request carries no flags.
         */
        public String offset = "";
        public int limit;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The constructor passed in is the vector's id; each element's id is then read and
            // handed to StarGift's dispatcher, so either gift form can come back.
            return Vector.TLDeserialize(stream, constructor, exception, StarGift::TLdeserialize);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            gift_id = stream.readInt64(exception);
            // The offset string sits between gift_id and limit, the same place serializeToStream
            // writes it.
            offset = stream.readString(exception);
            limit = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(gift_id);
            stream.writeString(offset);
            stream.writeInt32(limit);
        }
    }

    /** A unique gift with the users and chats it names. */
    public static class TL_payments_uniqueStarGift extends TLObject {
        public static final int constructor = 0x7e030302;

        public StarGift gift;
        public ArrayList<TLRPC.User> users = new ArrayList<>();
        public ArrayList<TLRPC.Chat> chats = new ArrayList<>();

        public static TL_payments_uniqueStarGift TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (TL_payments_uniqueStarGift.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in TL_payments_uniqueStarGift", constructor));
                }
                return null;
            }
            TL_payments_uniqueStarGift result = new TL_payments_uniqueStarGift();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The gift is read through StarGift's dispatcher with its own id; users and chats
            // follow in that order.
            gift = StarGift.TLdeserialize(stream, stream.readInt32(exception), exception);
            Vector<TLRPC.User> usersVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.User::TLdeserialize);
            // When the users vector comes back null, reading stops here: users and chats both stay
            // empty and the chats bytes are not read.
            if (usersVector == null) {
                return;
            }
            users.addAll(usersVector.objects);
            Vector<TLRPC.Chat> chatsVector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, TLRPC.Chat::TLdeserialize);
            if (chatsVector != null) {
                chats.addAll(chatsVector.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            gift.serializeToStream(stream);
            // Users go out before chats, the order readParams reads them; gift must be non-null
            // above.
            Vector.serialize(stream, users);
            Vector.serialize(stream, chats);
        }
    }

    /** Names a saved gift in a request: by the message it came with, or by a channel's saved id. */
    public static abstract class InputSavedStarGift extends TLObject {
        /**
         * Two ids are known: the user form and the channel form. Anything else throws or gives
         * null, as exception says.
         */
        public static InputSavedStarGift TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InputSavedStarGift result = null;
            switch (constructor) {
                case TL_inputSavedStarGiftUser.constructor:
                    result = new TL_inputSavedStarGiftUser();
                    break;
                case TL_inputSavedStarGiftChat.constructor:
                    result = new TL_inputSavedStarGiftChat();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InputSavedStarGift", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A gift a user received, by the id of the message it came with. */
    public static class TL_inputSavedStarGiftUser extends InputSavedStarGift {
        public static final int constructor = 0x7e030303;

        public int msg_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The body is just the message id.
            msg_id = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(msg_id);
        }
    }

    /** A gift a channel saved, by the channel and the id it is saved under. */
    public static class TL_inputSavedStarGiftChat extends InputSavedStarGift {
        public static final int constructor = 0x7e030304;

        public TLRPC.InputPeer peer;
        /**
         * Follows the peer; both are always present.
         */
        public long saved_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The peer's id is read and passed to its dispatcher before saved_id, matching
            // serializeToStream.
            peer = TLRPC.InputPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            saved_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            peer.serializeToStream(stream);
            stream.writeInt64(saved_id);
        }
    }
}
