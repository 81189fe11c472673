/*
 * Defines the TL objects, requests and updates of the wallet API and their binary form. Reply
 * types check the caller-read constructor id in a static TLdeserialize and then read their body in
 * readParams; requests extend TLMethod and map their reply through deserializeResponse, and
 * updates extend TLRPC.Update. Optional fields hang on a flags word that serializeToStream
 * recomputes from the field values (null, or 0 for ints, means absent), so readParams and
 * serializeToStream must test the same bit for each field at the same position. Lists are written
 * by hand as Vector.constructor, a count and each element, and read back through
 * Vector.TLDeserialize fed by the element type's TLdeserialize. Transfers go out as sendTransfer,
 * whose reply is a walletTransaction; emulateTransfer sends the same fields under another
 * constructor id.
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
 * wallet.* requests and their types: the account's wallet (address and balance in nanotons), its
 * transaction history and NFT items page by page, currency rates, transfers, user addresses and
 * the apps connected over TON Connect.
 */
public class TL_wallet {

    /** The other side of a transaction. */
    public static abstract class WalletTransactionPeer extends TLObject {
        /**
         * Both peer kinds share this one string, so the readParams below serves both subclasses
         * and neither overrides it.
         */
        public String address;

        /**
         * Dispatches on the constructor id read by the caller to one of the two subclasses, which
         * then both read the same body. Any other id throws, or returns null with nothing more
         * read.
         */
        public static WalletTransactionPeer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            WalletTransactionPeer result = null;
            switch (constructor) {
                case walletTransactionPeerAddress.constructor:
                    result = new walletTransactionPeerAddress();
                    break;
                case walletTransactionPeerTelegramGift.constructor:
                    result = new walletTransactionPeerTelegramGift();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in WalletTransactionPeer", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            address = stream.readString(exception);
        }
    }

    /** A wallet known only by its address. */
    public static class walletTransactionPeerAddress extends WalletTransactionPeer {
        public static final int constructor = 0x7e010001;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            // Writes its own constructor id so that the reader's dispatch picks this subclass
            // again; the body is only the address.
            stream.writeInt32(constructor);
            stream.writeString(address);
        }
    }

    /** The messenger's gift service, which sends and takes gift NFTs; address is its contract. */
    public static class walletTransactionPeerTelegramGift extends WalletTransactionPeer {
        public static final int constructor = 0x7e010002;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            // Same body as walletTransactionPeerAddress, so only the constructor id keeps the two
            // kinds apart on the wire.
            stream.writeInt32(constructor);
            stream.writeString(address);
        }
    }

    /** One trait of an NFT, such as "Background: Blue". */
    public static class nftAttribute extends TLObject {
        public static final int constructor = 0x7e010003;

        public String trait_type;
        public String value;

        /**
         * Strict single-id check, also used as the element reader for nftItem's attribute vector.
         */
        public static nftAttribute TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (nftAttribute.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in nftAttribute", constructor));
                }
                return null;
            }
            nftAttribute result = new nftAttribute();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Two strings in fixed order, with no flags.
            trait_type = stream.readString(exception);
            value = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(trait_type);
            stream.writeString(value);
        }
    }

    /** An NFT the wallet holds; gift is set when it is one of the messenger's unique gifts. */
    public static class nftItem extends TLObject {
        public static final int constructor = 0x7e010004;

        /**
         * Bits 0x1 name, 0x2 description, 0x4 image and 0x8 gift mark the optional fields. address
         * and attributes are always present.
         */
        public int flags;
        public String address;
        public String name;
        public String description;
        /** URL of its picture. */
        public String image;
        /**
         * readParams fills this with addAll, so it appends to whatever the list already held.
         */
        public ArrayList<nftAttribute> attributes = new ArrayList<>();
        public TL_stars.StarGift gift;

        public static nftItem TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (nftItem.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in nftItem", constructor));
                }
                return null;
            }
            nftItem result = new nftItem();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // address is always present and sits before the optional strings, so it is read before
            // any flag is tested.
            address = stream.readString(exception);
            if ((flags & 0x1) != 0) {
                name = stream.readString(exception);
            }
            if ((flags & 0x2) != 0) {
                description = stream.readString(exception);
            }
            if ((flags & 0x4) != 0) {
                image = stream.readString(exception);
            }
            // The attribute vector sits between the optional strings and the optional gift, so
            // every flag test before it must match what was written, or the vector id would be
            // read from the wrong place. A null result leaves attributes unchanged.
            Vector<nftAttribute> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, nftAttribute::TLdeserialize);
            if (list != null) {
                attributes.addAll(list.objects);
            }
            if ((flags & 0x8) != 0) {
                // gift reads its own constructor id and is parsed by
                // TL_stars.StarGift.TLdeserialize.
                gift = TL_stars.StarGift.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Each optional field's bit follows whether the field is non-null. Example: with name
            // and gift set and description and image null, flags 0 becomes 0x1 | 0x8 = 0x9, and
            // only address, name, the attributes and gift are written.
            flags = name != null ? (flags | 0x1) : (flags & ~0x1);
            flags = description != null ? (flags | 0x2) : (flags & ~0x2);
            flags = image != null ? (flags | 0x4) : (flags & ~0x4);
            flags = gift != null ? (flags | 0x8) : (flags & ~0x8);
            stream.writeInt32(flags);
            stream.writeString(address);
            if ((flags & 0x1) != 0) {
                stream.writeString(name);
            }
            if ((flags & 0x2) != 0) {
                stream.writeString(description);
            }
            if ((flags & 0x4) != 0) {
                stream.writeString(image);
            }
            // The vector is written by hand as its id, the count and each element, which is the
            // shape readParams reads through Vector.TLDeserialize. An empty list writes a count of
            // 0.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(attributes.size());
            for (nftAttribute attribute : attributes) {
                attribute.serializeToStream(stream);
            }
            if ((flags & 0x8) != 0) {
                // gift writes its own constructor id, which readParams reads before dispatching.
                gift.serializeToStream(stream);
            }
        }
    }

    /**
     * One transaction of the wallet. amount is in nanotons and signed: positive for incoming,
     * negative for outgoing, without the fee. An encrypted comment comes as encrypted_comment;
     * comment then holds its text once decrypted.
     */
    public static class walletTransaction extends TLObject {
        public static final int constructor = 0x7e010005;

        /**
         * Bits 0x1 to 0x8 hold the four booleans and take no bytes of their own. Bits 0x10 to
         * 0x200 mark the optional fields peer, comment, encrypted_comment, nft, msg_hash and
         * seqno, in that order on the wire.
         */
        public int flags;
        public boolean incoming;
        /** Sent but not yet confirmed by the network. */
        public boolean pending;
        public boolean comment_encrypted;
        /** A change of the wallet's key rather than a transfer. */
        public boolean key_change;
        /**
         * The id is a string, not a number, and getTransactionsByIDs and decryptComment take it
         * back exactly as read.
         */
        public String id;
        public int date;
        /**
         * Example: 1.5 TON sent shows here as -1500000000, and 2 TON received as 2000000000. fee
         * comes separately in the next field.
         */
        public long amount;
        public long fee;
        public WalletTransactionPeer peer;
        public String comment;
        public byte[] encrypted_comment;
        public nftItem nft;
        /** Hash of the outgoing message, known before the transaction gets its id. */
        public String msg_hash;
        /** The wallet's sequence number the outgoing message carried; 0 for incoming ones. */
        public int seqno;

        /** Local: built on this device (an estimate or a send being confirmed), not read from the server. */
        public boolean preview;
        /** Local: the comment is being encrypted for sending. */
        public boolean comment_encrypted_preparing;

        /**
         * Strict single-id check, also used as the element reader for walletTransactions and to
         * parse the replies of sendTransfer and emulateTransfer.
         */
        public static walletTransaction TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (walletTransaction.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in walletTransaction", constructor));
                }
                return null;
            }
            walletTransaction result = new walletTransaction();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // The four booleans are decoded from the flags word before any other field is read.
            incoming = (flags & 0x1) != 0;
            pending = (flags & 0x2) != 0;
            comment_encrypted = (flags & 0x4) != 0;
            key_change = (flags & 0x8) != 0;
            // The fixed part comes in this order and is always present: id, date, amount and fee.
            id = stream.readString(exception);
            date = stream.readInt32(exception);
            amount = stream.readInt64(exception);
            fee = stream.readInt64(exception);
            if ((flags & 0x10) != 0) {
                // peer is dispatched to one of the two WalletTransactionPeer kinds by its own
                // constructor id.
                peer = WalletTransactionPeer.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x20) != 0) {
                comment = stream.readString(exception);
            }
            if ((flags & 0x40) != 0) {
                // Bit 0x4 (comment_encrypted) and this presence bit 0x40 are separate, so either
                // can be set without the other on the wire.
                encrypted_comment = stream.readByteArray(exception);
            }
            if ((flags & 0x80) != 0) {
                nft = nftItem.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
            if ((flags & 0x100) != 0) {
                msg_hash = stream.readString(exception);
            }
            if ((flags & 0x200) != 0) {
                // When bit 0x200 is clear, seqno stays 0, and serializeToStream drops a 0 again,
                // so an incoming transaction round-trips without it.
                seqno = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Every bit is rebuilt from the fields, so a bit read earlier can't outlive a cleared
            // field. Example: an incoming transfer with a peer and a comment gives 0x1 | 0x10 |
            // 0x20 = 0x31. preview and comment_encrypted_preparing are not part of the wire form
            // and are lost on a round trip.
            flags = incoming ? (flags | 0x1) : (flags & ~0x1);
            flags = pending ? (flags | 0x2) : (flags & ~0x2);
            flags = comment_encrypted ? (flags | 0x4) : (flags & ~0x4);
            flags = key_change ? (flags | 0x8) : (flags & ~0x8);
            flags = peer != null ? (flags | 0x10) : (flags & ~0x10);
            flags = comment != null ? (flags | 0x20) : (flags & ~0x20);
            flags = encrypted_comment != null ? (flags | 0x40) : (flags & ~0x40);
            flags = nft != null ? (flags | 0x80) : (flags & ~0x80);
            flags = msg_hash != null ? (flags | 0x100) : (flags & ~0x100);
            // A seqno of 0 clears 0x200, so a zero sequence number is never written.
            flags = seqno != 0 ? (flags | 0x200) : (flags & ~0x200);
            stream.writeInt32(flags);
            stream.writeString(id);
            stream.writeInt32(date);
            stream.writeInt64(amount);
            stream.writeInt64(fee);
            if ((flags & 0x10) != 0) {
                peer.serializeToStream(stream);
            }
            if ((flags & 0x20) != 0) {
                stream.writeString(comment);
            }
            if ((flags & 0x40) != 0) {
                stream.writeByteArray(encrypted_comment);
            }
            if ((flags & 0x80) != 0) {
                nft.serializeToStream(stream);
            }
            if ((flags & 0x100) != 0) {
                stream.writeString(msg_hash);
            }
            if ((flags & 0x200) != 0) {
                stream.writeInt32(seqno);
            }
        }
    }

    /** A page of transactions, newest first; next_offset is absent on the last page. */
    public static class walletTransactions extends TLObject {
        public static final int constructor = 0x7e010006;

        /**
         * Bit 0x1 marks next_offset, which comes after the list.
         */
        public int flags;
        public ArrayList<walletTransaction> transactions = new ArrayList<>();
        public String next_offset;

        public static walletTransactions TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (walletTransactions.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in walletTransactions", constructor));
                }
                return null;
            }
            walletTransactions result = new walletTransactions();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // The vector is read through walletTransaction.TLdeserialize. A null result leaves
            // transactions as it was; otherwise entries are appended in the server's order.
            Vector<walletTransaction> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, walletTransaction::TLdeserialize);
            if (list != null) {
                transactions.addAll(list.objects);
            }
            if ((flags & 0x1) != 0) {
                next_offset = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // A null next_offset clears bit 0x1, so the reader stops after the list; a non-null
            // one is written after the last transaction.
            flags = next_offset != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(transactions.size());
            for (walletTransaction transaction : transactions) {
                transaction.serializeToStream(stream);
            }
            if ((flags & 0x1) != 0) {
                stream.writeString(next_offset);
            }
        }
    }

    /**
     * The price of one TON in a fiat currency. translatedTitle is local: the currency's name in
     * the app's language, set by the client.
     */
    public static class currencyRate extends TLObject {
        public static final int constructor = 0x7e010007;

        public String currency;
        public String title;
        /**
         * Example: 2500000000 nanotons is 2.5 TON, and at a rate of 3.0 that is 7.5 in this
         * currency.
         */
        public double rate;

        /**
         * Not touched by readParams or serializeToStream, so a freshly read rate has it null.
         */
        public String translatedTitle;

        public static currencyRate TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (currencyRate.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in currencyRate", constructor));
                }
                return null;
            }
            currencyRate result = new currencyRate();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            currency = stream.readString(exception);
            title = stream.readString(exception);
            // Read and written as a double, so the value round-trips unchanged.
            rate = stream.readDouble(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(currency);
            stream.writeString(title);
            stream.writeDouble(rate);
        }
    }

    /** The rates the server knows, as of date. */
    public static class currencyRates extends TLObject {
        public static final int constructor = 0x7e010008;

        public int date;
        public ArrayList<currencyRate> rates = new ArrayList<>();

        public static currencyRates TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (currencyRates.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in currencyRates", constructor));
                }
                return null;
            }
            currencyRates result = new currencyRates();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            date = stream.readInt32(exception);
            // Rates are appended in the order the server sends them; a null vector leaves rates
            // unchanged.
            Vector<currencyRate> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, currencyRate::TLdeserialize);
            if (list != null) {
                rates.addAll(list.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(date);
            // The same hand-written vector shape as the other lists: id, count, elements.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(rates.size());
            for (currencyRate rate : rates) {
                rate.serializeToStream(stream);
            }
        }
    }

    /** The wallet of a user (user_id 0 when only the address is known) with its public key. */
    public static class walletUserAddress extends TLObject {
        public static final int constructor = 0x7e010009;

        public long user_id;
        public String address;
        public byte[] public_key;

        public static walletUserAddress TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (walletUserAddress.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in walletUserAddress", constructor));
                }
                return null;
            }
            walletUserAddress result = new walletUserAddress();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
            address = stream.readString(exception);
            // public_key is a length-prefixed byte array read after the address.
            public_key = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
            stream.writeString(address);
            // A null key is written as an empty byte array, so a null key and an empty one look
            // the same once written.
            stream.writeByteArray(public_key != null ? public_key : new byte[0]);
        }
    }

    /** What a TON Connect app says about itself. */
    public static class tonConnectManifest extends TLObject {
        public static final int constructor = 0x7e01000a;

        /**
         * Bit 0x1 marks icon; url and name are always present.
         */
        public int flags;
        public String url;
        public String name;
        public TLRPC.WebDocument icon;

        public static tonConnectManifest TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (tonConnectManifest.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in tonConnectManifest", constructor));
                }
                return null;
            }
            tonConnectManifest result = new tonConnectManifest();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            url = stream.readString(exception);
            name = stream.readString(exception);
            if ((flags & 0x1) != 0) {
                // icon reads its own constructor id and goes through
                // TLRPC.WebDocument.TLdeserialize.
                icon = TLRPC.WebDocument.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // A null icon clears bit 0x1, so the manifest ends right after name.
            flags = icon != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeString(url);
            stream.writeString(name);
            if ((flags & 0x1) != 0) {
                icon.serializeToStream(stream);
            }
        }
    }

    /** An app connected to the wallet over TON Connect; client_id names the bridge session. */
    public static class tonConnectSession extends TLObject {
        public static final int constructor = 0x7e01000b;

        /**
         * Bit 0x1 marks manifest; client_id and date are always present.
         */
        public int flags;
        /**
         * The session key that disconnectTonConnect, approveTonConnectRequest and
         * declineTonConnectRequest send back.
         */
        public String client_id;
        public int date;
        public tonConnectManifest manifest;

        public static tonConnectSession TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (tonConnectSession.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in tonConnectSession", constructor));
                }
                return null;
            }
            tonConnectSession result = new tonConnectSession();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            client_id = stream.readString(exception);
            date = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                // manifest goes through tonConnectManifest's strict single-id check.
                manifest = tonConnectManifest.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = manifest != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeString(client_id);
            stream.writeInt32(date);
            if ((flags & 0x1) != 0) {
                manifest.serializeToStream(stream);
            }
        }
    }

    /**
     * One message a connected app sent over the bridge, as the server relays it: body is its JSON
     * (the app's request id and method, and for sendTransaction the transaction), until expires.
     */
    public static class tonConnectRequest extends TLObject {
        public static final int constructor = 0x7e01000c;

        /**
         * msg_id names the message within its session. approveTonConnectRequest and
         * declineTonConnectRequest send it back together with the session's client_id.
         */
        public int msg_id;
        public int expires;
        public String trace_id;
        public byte[] body;

        public static tonConnectRequest TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (tonConnectRequest.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in tonConnectRequest", constructor));
                }
                return null;
            }
            tonConnectRequest result = new tonConnectRequest();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            msg_id = stream.readInt32(exception);
            expires = stream.readInt32(exception);
            trace_id = stream.readString(exception);
            // body is read as raw bytes, in the same order serializeToStream writes them after
            // trace_id.
            body = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt32(msg_id);
            stream.writeInt32(expires);
            stream.writeString(trace_id);
            // A null body is written as an empty byte array, the same as walletUserAddress does
            // with its key.
            stream.writeByteArray(body != null ? body : new byte[0]);
        }
    }

    /** The bridge messages of one session that wait for an answer. */
    public static class tonConnectPending extends TLObject {
        public static final int constructor = 0x7e01000d;

        /**
         * Always present, with no flags word: it is read first, then the request vector.
         */
        public tonConnectSession session;
        public ArrayList<tonConnectRequest> requests = new ArrayList<>();

        public static tonConnectPending TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (tonConnectPending.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in tonConnectPending", constructor));
                }
                return null;
            }
            tonConnectPending result = new tonConnectPending();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // session reads its own constructor id through tonConnectSession's strict check.
            session = tonConnectSession.TLdeserialize(stream, stream.readInt32(exception), exception);
            // Requests are appended through tonConnectRequest.TLdeserialize; a null result leaves
            // requests unchanged.
            Vector<tonConnectRequest> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, tonConnectRequest::TLdeserialize);
            if (list != null) {
                requests.addAll(list.objects);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // session must be non-null, because it is written unconditionally before the vector.
            session.serializeToStream(stream);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(requests.size());
            for (tonConnectRequest request : requests) {
                request.serializeToStream(stream);
            }
        }
    }

    /**
     * The account's wallet: its address, its balance in nanotons, the id of its newest
     * transaction (so the client can tell when history grew) and, while the wallet is not backed
     * up, the link that does it.
     */
    public static class walletInfo extends TLObject {
        public static final int constructor = 0x7e01000e;

        /**
         * Bits 0x1 last_transaction_id, 0x2 backup_url and 0x4 seqno; address and balance are
         * always present.
         */
        public int flags;
        public String address;
        /**
         * Signed 64-bit nanotons: 1000000000 is 1 TON.
         */
        public long balance;
        public String last_transaction_id;
        /**
         * Present only while bit 0x2 is set; otherwise it stays null.
         */
        public String backup_url;
        /** The sequence number the wallet's next outgoing message must carry. */
        public int seqno;

        public static walletInfo TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (walletInfo.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in walletInfo", constructor));
                }
                return null;
            }
            walletInfo result = new walletInfo();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            address = stream.readString(exception);
            balance = stream.readInt64(exception);
            if ((flags & 0x1) != 0) {
                last_transaction_id = stream.readString(exception);
            }
            if ((flags & 0x2) != 0) {
                backup_url = stream.readString(exception);
            }
            if ((flags & 0x4) != 0) {
                seqno = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // A seqno of 0 clears 0x4, so a wallet whose next sequence number is 0 is written
            // without one and reads back as 0 anyway.
            flags = last_transaction_id != null ? (flags | 0x1) : (flags & ~0x1);
            flags = backup_url != null ? (flags | 0x2) : (flags & ~0x2);
            flags = seqno != 0 ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            stream.writeString(address);
            stream.writeInt64(balance);
            if ((flags & 0x1) != 0) {
                stream.writeString(last_transaction_id);
            }
            if ((flags & 0x2) != 0) {
                stream.writeString(backup_url);
            }
            if ((flags & 0x4) != 0) {
                stream.writeInt32(seqno);
            }
        }
    }

    /** A page of NFT items; next_offset is absent on the last page. */
    public static class nftItems extends TLObject {
        public static final int constructor = 0x7e01000f;

        /**
         * Bit 0x1 marks next_offset, which is written after the item list, as in
         * walletTransactions.
         */
        public int flags;
        public ArrayList<nftItem> items = new ArrayList<>();
        public String next_offset;

        public static nftItems TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (nftItems.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in nftItems", constructor));
                }
                return null;
            }
            nftItems result = new nftItems();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // Items are appended through nftItem.TLdeserialize; a null result leaves items
            // unchanged.
            Vector<nftItem> list = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, nftItem::TLdeserialize);
            if (list != null) {
                items.addAll(list.objects);
            }
            if ((flags & 0x1) != 0) {
                next_offset = stream.readString(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // A null next_offset clears bit 0x1 and marks this as the last page.
            flags = next_offset != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(items.size());
            for (nftItem item : items) {
                item.serializeToStream(stream);
            }
            if ((flags & 0x1) != 0) {
                stream.writeString(next_offset);
            }
        }
    }

    /**
     * A request with no fields: only its constructor id goes out, and the reply is read as
     * walletInfo.
     */
    public static class getWalletInfo extends TLMethod<walletInfo> {
        public static final int constructor = 0x7e010010;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return walletInfo.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** A page of the history: limit transactions from offset (the previous page's next_offset), or from the newest. */
    public static class getTransactions extends TLMethod<walletTransactions> {
        public static final int constructor = 0x7e010011;

        /**
         * Bit 0x1 marks offset; limit is always written.
         */
        public int flags;
        public String offset;
        public int limit;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return walletTransactions.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                offset = stream.readString(exception);
            }
            limit = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Example: the first page has offset null, so flags 0 and only limit follows. The next
            // page passes the previous reply's next_offset, which sets 0x1 and writes it before
            // limit.
            flags = offset != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                stream.writeString(offset);
            }
            stream.writeInt32(limit);
        }
    }

    /** The transactions with these ids; unknown ids are left out of the reply. */
    public static class getTransactionsByIDs extends TLMethod<walletTransactions> {
        public static final int constructor = 0x7e010012;

        /**
         * Strings taken from walletTransaction.id, sent as a vector of strings.
         */
        public ArrayList<String> id = new ArrayList<>();

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return walletTransactions.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The vector of strings is read by hand: the vector id, a count, then that many
            // strings. A wrong vector id throws, or with exception false returns with id
            // unchanged.
            int magic = stream.readInt32(exception);
            if (magic != Vector.constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
                }
                return;
            }
            int count = stream.readInt32(exception);
            // Each string is appended, so a reused request keeps its earlier ids.
            for (int a = 0; a < count; a++) {
                id.add(stream.readString(exception));
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Written in the shape readParams expects: vector id, count, strings. An empty list
            // sends a count of 0.
            stream.writeInt32(Vector.constructor);
            stream.writeInt32(id.size());
            for (String value : id) {
                stream.writeString(value);
            }
        }
    }

    /** A page of the wallet's NFT items, like getTransactions. */
    public static class getNftItems extends TLMethod<nftItems> {
        public static final int constructor = 0x7e010013;

        /**
         * Bit 0x1 marks offset, with the same paging rules as getTransactions.
         */
        public int flags;
        public String offset;
        public int limit;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return nftItems.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            if ((flags & 0x1) != 0) {
                offset = stream.readString(exception);
            }
            limit = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // A null offset asks for the first page, so only flags and limit are written.
            flags = offset != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                stream.writeString(offset);
            }
            stream.writeInt32(limit);
        }
    }

    /**
     * A request with no fields; the reply is read as currencyRates.
     */
    public static class getCurrencyRates extends TLMethod<currencyRates> {
        public static final int constructor = 0x7e010014;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return currencyRates.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /**
     * Sends amount nanotons (or, with nft_address, that NFT) to to_address. With encrypt_comment
     * the server encrypts the comment for the recipient. A send carries the wallet's sequence
     * number, the time it is valid until and the wallet key's signature of the message (see
     * WalletEngine2.transferMessage); an estimate needs none of them. The reply is the new
     * outgoing transaction, still pending.
     */
    public static class sendTransfer extends TLMethod<walletTransaction> {
        public static final int constructor = 0x7e010015;

        /**
         * Bits: 0x1 comment, 0x4 nft_address, 0x8 payload, 0x10 encrypt_comment (no bytes of its
         * own) and 0x20 for the seqno, valid_until and signature group.
         */
        public int flags;
        public boolean encrypt_comment;
        public String to_address;
        /**
         * In nanotons: 250000000 sends 0.25 TON.
         */
        public long amount;
        public String comment;
        public String nft_address;
        public byte[] payload;
        /**
         * seqno and valid_until are written only when signature is non-null. Set on their own,
         * they are dropped from the request.
         */
        public int seqno;
        public int valid_until;
        public byte[] signature;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return walletTransaction.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // encrypt_comment comes only from bit 0x10 and reads no bytes.
            encrypt_comment = (flags & 0x10) != 0;
            to_address = stream.readString(exception);
            amount = stream.readInt64(exception);
            if ((flags & 0x1) != 0) {
                comment = stream.readString(exception);
            }
            if ((flags & 0x4) != 0) {
                nft_address = stream.readString(exception);
            }
            if ((flags & 0x8) != 0) {
                payload = stream.readByteArray(exception);
            }
            // The three signing fields share bit 0x20 and are read as one group, in the order
            // writeParams writes them.
            if ((flags & 0x20) != 0) {
                seqno = stream.readInt32(exception);
                valid_until = stream.readInt32(exception);
                signature = stream.readByteArray(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // The body is kept in writeParams so that emulateTransfer can write the same fields
            // after its own id.
            writeParams(stream);
        }

        /** The fields after the constructor id, shared with emulateTransfer. */
        protected void writeParams(OutputSerializedData stream) {
            flags = encrypt_comment ? (flags | 0x10) : (flags & ~0x10);
            flags = comment != null ? (flags | 0x1) : (flags & ~0x1);
            flags = nft_address != null ? (flags | 0x4) : (flags & ~0x4);
            flags = payload != null ? (flags | 0x8) : (flags & ~0x8);
            // Only signature decides 0x20. Example: signature null with seqno 5 leaves 0x20 clear,
            // so neither seqno nor valid_until is written.
            flags = signature != null ? (flags | 0x20) : (flags & ~0x20);
            stream.writeInt32(flags);
            stream.writeString(to_address);
            stream.writeInt64(amount);
            // The optional fields follow in bit order 0x1, 0x4, 0x8, 0x20, which is the order
            // readParams tests them.
            if ((flags & 0x1) != 0) {
                stream.writeString(comment);
            }
            if ((flags & 0x4) != 0) {
                stream.writeString(nft_address);
            }
            if ((flags & 0x8) != 0) {
                stream.writeByteArray(payload);
            }
            if ((flags & 0x20) != 0) {
                stream.writeInt32(seqno);
                stream.writeInt32(valid_until);
                stream.writeByteArray(signature);
            }
        }
    }

    /**
     * What a sendTransfer with the same fields would do, without sending it: the reply is the
     * transaction it would make, with its fee.
     */
    public static class emulateTransfer extends sendTransfer {
        /**
         * Inherits the fields, readParams and deserializeResponse of sendTransfer, so its reply is
         * also parsed as a walletTransaction; only the constructor id written here differs.
         */
        public static final int constructor = 0x7e010016;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeParams(stream);
        }
    }

    /** The wallet of the user with this username. */
    public static class resolveUserAddress extends TLMethod<walletUserAddress> {
        public static final int constructor = 0x7e010017;

        /**
         * Sent as a single string, with no flags.
         */
        public String username;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return walletUserAddress.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            username = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(username);
        }
    }

    /** The apps connected to the wallet. */
    public static class getTonConnectSessions extends TLMethod<Vector<tonConnectSession>> {
        public static final int constructor = 0x7e010018;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // The reply is a bare vector: its id arrives as constructor, and each element is read
            // through tonConnectSession.TLdeserialize.
            return Vector.TLDeserialize(stream, constructor, exception, tonConnectSession::TLdeserialize);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /**
     * Tells the server the public key (Ed25519, 32 bytes) of the wallet's key on this device: the
     * wallet's signatures are checked against it from then on.
     */
    public static class setWalletKey extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e020201;

        public byte[] public_key;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            public_key = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Written as a length-prefixed byte array. public_key must be non-null here, since no
            // empty array is put in its place.
            stream.writeByteArray(public_key);
        }
    }

    /**
     * Stops the wallet's backup reminder; signature is the wallet key's signature of
     * "disable-backup:" and the wallet's address (UTF-8).
     */
    public static class disableBackup extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e020202;

        public byte[] signature;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            signature = stream.readByteArray(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // signature must be non-null, since it is written as given.
            stream.writeByteArray(signature);
        }
    }

    /** Ends the session of a connected app. */
    public static class disconnectTonConnect extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e010019;

        /**
         * The client_id of a session as read in tonConnectSession.
         */
        public String client_id;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            client_id = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(client_id);
        }
    }

    /** The bridge requests of the connected apps that wait for the wallet's answer, by session. */
    public static class getTonConnectPending extends TLMethod<Vector<tonConnectPending>> {
        public static final int constructor = 0x7e020002;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            // A bare vector parsed element by element through tonConnectPending.TLdeserialize.
            return Vector.TLDeserialize(stream, constructor, exception, tonConnectPending::TLdeserialize);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /**
     * Answers an app's sendTransaction with the transfer the wallet made for it (a signed
     * sendTransfer), known by its message's hash: the app hears that it was approved.
     */
    public static class approveTonConnectRequest extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e020003;

        /**
         * client_id and msg_id pick the request, coming from tonConnectSession and
         * tonConnectRequest. msg_hash matches walletTransaction.msg_hash of the transfer sent for
         * it.
         */
        public String client_id;
        public int msg_id;
        public String msg_hash;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            client_id = stream.readString(exception);
            msg_id = stream.readInt32(exception);
            msg_hash = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(client_id);
            stream.writeInt32(msg_id);
            stream.writeString(msg_hash);
        }
    }

    /** Refuses an app's request with a TON Connect error code (300: the user declined) and its text. */
    public static class declineTonConnectRequest extends TLMethod<TLRPC.Bool> {
        public static final int constructor = 0x7e020004;

        public String client_id;
        public int msg_id;
        /**
         * error_code and error_message are sent after client_id and msg_id, in declaration order,
         * with no flags.
         */
        public int error_code;
        public String error_message;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return TLRPC.Bool.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            client_id = stream.readString(exception);
            msg_id = stream.readInt32(exception);
            error_code = stream.readInt32(exception);
            error_message = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(client_id);
            stream.writeInt32(msg_id);
            stream.writeInt32(error_code);
            stream.writeString(error_message);
        }
    }

    /** A connected app sent requests that wait for the wallet's answer. */
    public static class updateTonConnectPending extends TLRPC.Update {
        public static final int constructor = 0x7e020005;

        public tonConnectPending pending;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // pending goes through tonConnectPending's strict check, which reads the session and
            // then its request vector.
            pending = tonConnectPending.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            pending.serializeToStream(stream);
        }
    }

    /** The text of an encrypted comment. */
    public static class decryptedComment extends TLObject {
        public static final int constructor = 0x7e010021;

        /**
         * A single string, read and written with no flags.
         */
        public String text;

        public static decryptedComment TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (decryptedComment.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in decryptedComment", constructor));
                }
                return null;
            }
            decryptedComment result = new decryptedComment();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            text = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(text);
        }
    }

    /**
     * Decrypts the encrypted comment of the wallet's transaction transaction_id. The key is the one
     * the wallet shares with the other side, salted with sender_address: the peer's address for an
     * incoming transfer, the wallet's own for an outgoing one.
     */
    public static class decryptComment extends TLMethod<decryptedComment> {
        public static final int constructor = 0x7e010022;

        /**
         * The string id taken from walletTransaction.id.
         */
        public String transaction_id;
        /**
         * Following the rule above: for an incoming transfer this is the peer's address, for an
         * outgoing one the wallet's own address.
         */
        public String sender_address;

        @Override
        public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
            return decryptedComment.TLdeserialize(stream, constructor, exception);
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            transaction_id = stream.readString(exception);
            sender_address = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(transaction_id);
            stream.writeString(sender_address);
        }
    }

    /**
     * A transaction of the account's wallet was added or changed (a deposit arrived, a send was
     * confirmed), with the wallet's balance and the sequence number of its next outgoing message
     * after it.
     */
    public static class updateWalletTransaction extends TLRPC.Update {
        public static final int constructor = 0x7e020101;

        public walletTransaction transaction;
        public long balance;
        public int seqno;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // transaction is nested with its own constructor id, and balance (nanotons) and seqno
            // follow it in that order.
            transaction = walletTransaction.TLdeserialize(stream, stream.readInt32(exception), exception);
            balance = stream.readInt64(exception);
            // Unlike in walletInfo, seqno here has no flag guarding it, so it is always present,
            // zero included.
            seqno = stream.readInt32(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            transaction.serializeToStream(stream);
            stream.writeInt64(balance);
            stream.writeInt32(seqno);
        }
    }
}
