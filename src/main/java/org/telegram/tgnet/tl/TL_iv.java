/*
 * Reads and writes the TL binary form of rich messages: a RichMessage holds PageBlock trees whose
 * text is a tree of RichText nodes, plus the photos and documents that media blocks name by id.
 * Each concrete type has a 32-bit constructor id. A static TLdeserialize on a base or single type
 * checks or switches on that id, builds the matching class and calls readParams, which reads the
 * fields in a fixed order; serializeToStream writes the id and then the same fields in that same
 * order. Nested objects and vectors go through this same path, so one call walks the whole tree.
 * Booleans and optional fields share an int flags word.
 */
package org.telegram.tgnet.tl;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/**
 * Rich messages: a message laid out as a page of blocks (headings, paragraphs, lists, quotes,
 * code, tables, details, math, media...) whose text is a tree of styled and linked runs.
 */
public class TL_iv {

    /**
     * Reads a boxed vector: the vector's own constructor word is read here and handed, with the
     * element reader, to Vector.TLDeserialize, and the parsed elements are appended to into. The
     * list is added to, not replaced, so items already in into stay in front of the new ones.
     */
    static <T extends TLObject> void readVector(InputSerializedData stream, boolean exception, Vector.TLDeserializer<T> element, ArrayList<T> into) {
        Vector<T> vector = Vector.TLDeserialize(stream, stream.readInt32(exception), exception, element);
        // When Vector.TLDeserialize gives back null, nothing is added and into is left as it was.
        if (vector != null) {
            into.addAll(vector.objects);
        }
    }

    /**
     * Counterpart of readVector: writes the vector constructor, the element count, then each
     * element with its own constructor. Each element must be non-null, since its serializeToStream
     * is called directly; an empty list writes just the two ints.
     */
    static void writeVector(OutputSerializedData stream, ArrayList<? extends TLObject> list) {
        stream.writeInt32(Vector.constructor);
        stream.writeInt32(list.size());
        for (TLObject object : list) {
            object.serializeToStream(stream);
        }
    }

    /** A rich message: its blocks and the photos and documents they refer to by id. */
    public static class RichMessage extends TLObject {
        /**
         * Written first by serializeToStream and compared in TLdeserialize; the other constructor
         * constants in this class are used the same way.
         */
        public static final int constructor = 0x7e020001;

        /**
         * Raw flags as read: bit 0x1 carries part and bit 0x2 carries rtl. Serializing rebuilds
         * those two bits from the booleans and leaves any other bits as they were read.
         */
        public int flags;
        /** One part of a longer page: the message shows its start and offers to open the page. */
        public boolean part;
        /** Written right to left. */
        public boolean rtl;
        /**
         * Top-level blocks in reading order; readParams appends to this list, so a fresh object
         * starts with it empty.
         */
        public ArrayList<PageBlock> blocks = new ArrayList<>();
        /**
         * Media blocks such as pageBlockPhoto hold only ids; the photo and document objects
         * themselves are carried in these two lists, which come after blocks on the stream.
         */
        public ArrayList<TLRPC.Photo> photos = new ArrayList<>();
        public ArrayList<TLRPC.Document> documents = new ArrayList<>();

        /**
         * Checks a constructor already read from the stream. On a mismatch it throws when
         * exception is true, and otherwise returns null without consuming anything more; on a
         * match readParams reads the fields. The other single-type readers in this class follow
         * the same pattern.
         */
        public static RichMessage TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (RichMessage.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in RichMessage", constructor));
                }
                return null;
            }
            RichMessage result = new RichMessage();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Order is fixed and matches serializeToStream: flags, then the blocks, photos and
            // documents vectors, each one preceded by its own vector constructor.
            flags = stream.readInt32(exception);
            part = (flags & 0x1) != 0;
            rtl = (flags & 0x2) != 0;
            readVector(stream, exception, PageBlock::TLdeserialize, blocks);
            readVector(stream, exception, TLRPC.Photo::TLdeserialize, photos);
            readVector(stream, exception, TLRPC.Document::TLdeserialize, documents);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Rebuilds the modelled bits from the booleans so that edits to part or rtl reach the
            // stream. For example, flags read as 0x3 and then rtl set to false are written as 0x1.
            flags = part ? (flags | 0x1) : (flags & ~0x1);
            flags = rtl ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            writeVector(stream, blocks);
            writeVector(stream, photos);
            writeVector(stream, documents);
        }
    }

    /** The caption of a media block: its text and who to credit. */
    public static class PageCaption extends TLObject {
        public static final int constructor = 0x7e020002;

        public RichText text;
        public RichText credit;

        public static PageCaption TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (PageCaption.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in PageCaption", constructor));
                }
                return null;
            }
            PageCaption result = new PageCaption();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Both texts are boxed: RichText.read takes each one's constructor from the stream,
            // and an unknown constructor gives null when exception is false.
            text = RichText.read(stream, exception);
            credit = RichText.read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Neither text may be null here; a caption with nothing to say still needs a RichText
            // such as textEmpty in each slot.
            text.serializeToStream(stream);
            credit.serializeToStream(stream);
        }
    }

    // ---------- text ----------

    /**
     * A run of text. A node that styles or links its content holds it in {@link #text};
     * {@link textConcat} holds its parts in {@link #texts}.
     */
    public static abstract class RichText extends TLObject {
        /**
         * Inner run for nodes that wrap one text. Nodes with no nested text leave it null, and so
         * does textConcat, which keeps its parts in texts instead.
         */
        public RichText text;
        /**
         * Parts of a textConcat, in order; every other node leaves this list empty.
         */
        public ArrayList<RichText> texts = new ArrayList<>();

        /**
         * Reads the boxed form: takes the constructor word from the stream, then dispatches on it.
         */
        static RichText read(InputSerializedData stream, boolean exception) {
            return TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        /**
         * Picks the subclass by constructor; an id that is not listed leaves result null.
         */
        public static RichText TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            RichText result = null;
            switch (constructor) {
                case textEmpty.constructor:
                    result = new textEmpty();
                    break;
                case textPlain.constructor:
                    result = new textPlain();
                    break;
                case textBold.constructor:
                    result = new textBold();
                    break;
                case textItalic.constructor:
                    result = new textItalic();
                    break;
                case textUnderline.constructor:
                    result = new textUnderline();
                    break;
                case textStrike.constructor:
                    result = new textStrike();
                    break;
                case textFixed.constructor:
                    result = new textFixed();
                    break;
                case textUrl.constructor:
                    result = new textUrl();
                    break;
                case textEmail.constructor:
                    result = new textEmail();
                    break;
                case textConcat.constructor:
                    result = new textConcat();
                    break;
                case textSubscript.constructor:
                    result = new textSubscript();
                    break;
                case textSuperscript.constructor:
                    result = new textSuperscript();
                    break;
                case textMarked.constructor:
                    result = new textMarked();
                    break;
                case textPhone.constructor:
                    result = new textPhone();
                    break;
                case textAnchor.constructor:
                    result = new textAnchor();
                    break;
                case textDiff.constructor:
                    result = new textDiff();
                    break;
                case textMath.constructor:
                    result = new textMath();
                    break;
                case textCustomEmoji.constructor:
                    result = new textCustomEmoji();
                    break;
                case textSpoiler.constructor:
                    result = new textSpoiler();
                    break;
                case textMention.constructor:
                    result = new textMention();
                    break;
                case textHashtag.constructor:
                    result = new textHashtag();
                    break;
                case textBotCommand.constructor:
                    result = new textBotCommand();
                    break;
                case textCashtag.constructor:
                    result = new textCashtag();
                    break;
                case textAutoUrl.constructor:
                    result = new textAutoUrl();
                    break;
                case textAutoEmail.constructor:
                    result = new textAutoEmail();
                    break;
                case textAutoPhone.constructor:
                    result = new textAutoPhone();
                    break;
                case textTonAddress.constructor:
                    result = new textTonAddress();
                    break;
                case textBankCard.constructor:
                    result = new textBankCard();
                    break;
                case textMentionName.constructor:
                    result = new textMentionName();
                    break;
                case textDate.constructor:
                    result = new textDate();
                    break;
                case textButton.constructor:
                    result = new textButton();
                    break;
            }
            // For an unknown constructor this throws when exception is true, and otherwise returns
            // null. Nothing beyond the constructor word has been consumed at that point.
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in RichText", constructor));
                }
                return null;
            }
            // readParams may recurse through RichText.read for nested nodes, so a deep tree is
            // read depth first, in stream order.
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A node that only styles or marks its inner text: written as its constructor, then that text. */
    public static abstract class StyledText extends RichText {
        /**
         * The whole body of a styled node is one boxed RichText.
         */
        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            text = read(stream, exception);
        }

        /**
         * Shared writer for the styled kinds: each subclass passes its own constructor, and text
         * must be non-null.
         */
        void write(OutputSerializedData stream, int constructor) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
        }
    }

    /**
     * Carries no fields, so its stream form is the constructor word alone.
     */
    public static class textEmpty extends RichText {
        public static final int constructor = 0x7e020003;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** Unstyled characters; its text is the string itself. */
    public static class textPlain extends RichText {
        public static final int constructor = 0x7e020004;

        /**
         * This String hides the inherited RichText text field. readParams and serializeToStream
         * use this one, and the inherited field stays null, so code that holds the node as a
         * RichText reads null from text.
         */
        public String text;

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
     * Like every StyledText kind, this differs from the others only in the constructor it passes
     * to write; its stream form is that id followed by the inner text.
     */
    public static class textBold extends StyledText {
        public static final int constructor = 0x7e020005;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class textItalic extends StyledText {
        public static final int constructor = 0x7e020006;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class textUnderline extends StyledText {
        public static final int constructor = 0x7e020007;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class textStrike extends StyledText {
        public static final int constructor = 0x7e020008;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** Monospace text. */
    public static class textFixed extends StyledText {
        public static final int constructor = 0x7e020009;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A link: text shown, url opened. */
    public static class textUrl extends RichText {
        public static final int constructor = 0x7e02000a;

        public String url;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The inner text comes before url on the stream, and serializeToStream keeps the same
            // order.
            text = read(stream, exception);
            url = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            stream.writeString(url);
        }
    }

    /** A mail link: text shown, email written to. */
    public static class textEmail extends RichText {
        public static final int constructor = 0x7e02000b;

        public String email;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The inner text comes first, then the address string.
            text = read(stream, exception);
            email = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            stream.writeString(email);
        }
    }

    /** Its parts, one after another. */
    public static class textConcat extends RichText {
        public static final int constructor = 0x7e02000c;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Parts are appended to texts, each as a boxed RichText, so one concat can hold any
            // node kind, including further concats.
            readVector(stream, exception, RichText::TLdeserialize, texts);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            // Writes each part with its own constructor; every part must be non-null.
            stream.writeInt32(constructor);
            writeVector(stream, texts);
        }
    }

    public static class textSubscript extends StyledText {
        public static final int constructor = 0x7e02000d;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class textSuperscript extends StyledText {
        public static final int constructor = 0x7e02000e;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** Highlighted text. */
    public static class textMarked extends StyledText {
        public static final int constructor = 0x7e02000f;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A phone link: text shown, phone dialled. */
    public static class textPhone extends RichText {
        public static final int constructor = 0x7e020010;

        public String phone;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The inner text comes first, then the number string.
            text = read(stream, exception);
            phone = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            stream.writeString(phone);
        }
    }

    /** A jump target named name; with an empty text it only marks a place. */
    public static class textAnchor extends RichText {
        public static final int constructor = 0x7e020011;

        public String name;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The inner text is read before name. It must be non-null when writing, even when the
            // anchor only marks a place.
            text = read(stream, exception);
            name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            stream.writeString(name);
        }
    }

    /** An edit: old_text replaced by text (either may be empty). */
    public static class textDiff extends RichText {
        public static final int constructor = 0x7e020012;

        public RichText old_text;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The new text comes first and the replaced text second, and serializeToStream writes
            // them in the same order, so the two reads must not be swapped.
            text = read(stream, exception);
            old_text = read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            old_text.serializeToStream(stream);
        }
    }

    /**
     * A LaTeX formula inside a line. The rest is local: the rendered picture, its size and depth
     * below the baseline in pixels, and whether rendering was tried.
     */
    public static class textMath extends RichText {
        public static final int constructor = 0x7e020013;

        public String source;

        /**
         * bitmap, w, h, depth and tried are never read or written by this class. A node fresh from
         * the stream has a null bitmap, zeros and tried set to false.
         */
        public Bitmap bitmap;
        public int w;
        public int h;
        public int depth;
        public boolean tried;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Only the formula source is on the stream.
            source = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(source);
        }
    }

    /** A custom emoji (a document) with the plain emoji alt standing for it. */
    public static class textCustomEmoji extends RichText {
        public static final int constructor = 0x7e020014;

        public long document_id;
        public String alt;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // An int64 document id comes first, then alt; this node has no nested text.
            document_id = stream.readInt64(exception);
            alt = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(document_id);
            stream.writeString(alt);
        }
    }

    /** Text hidden until tapped. */
    public static class textSpoiler extends StyledText {
        public static final int constructor = 0x7e020015;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** An @username; the text is the mention. */
    public static class textMention extends StyledText {
        public static final int constructor = 0x7e020016;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class textHashtag extends StyledText {
        public static final int constructor = 0x7e020017;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A /command of a bot. */
    public static class textBotCommand extends StyledText {
        public static final int constructor = 0x7e020018;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A $TICKER. */
    public static class textCashtag extends StyledText {
        public static final int constructor = 0x7e020019;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A link found in the text; the text is the URL. */
    public static class textAutoUrl extends StyledText {
        public static final int constructor = 0x7e02001a;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** An email address found in the text. */
    public static class textAutoEmail extends StyledText {
        public static final int constructor = 0x7e02001b;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A phone number found in the text. */
    public static class textAutoPhone extends StyledText {
        public static final int constructor = 0x7e02001c;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A TON wallet address found in the text. */
    public static class textTonAddress extends StyledText {
        public static final int constructor = 0x7e02001d;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A bank card number found in the text. */
    public static class textBankCard extends StyledText {
        public static final int constructor = 0x7e02001e;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** A mention of the user user_id by name, for users without a username. */
    public static class textMentionName extends RichText {
        public static final int constructor = 0x7e02001f;

        public long user_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The inner text comes first, then the int64 user id.
            text = read(stream, exception);
            user_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            stream.writeInt64(user_id);
        }
    }

    /**
     * A point in time (date, unix seconds) that each reader shows in its own zone and format; the
     * flags pick the parts shown (or a time relative to now). text is what it shows without that.
     */
    public static class textDate extends RichText {
        public static final int constructor = 0x7e020020;

        /**
         * Bits 0x1 to 0x20 carry relative, short_time, long_time, short_date, long_date and
         * day_of_week, in that order; any other bits are kept as read.
         */
        public int flags;
        public boolean relative;
        public boolean short_time;
        public boolean long_time;
        public boolean short_date;
        public boolean long_date;
        public boolean day_of_week;
        public int date;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            relative = (flags & 0x1) != 0;
            short_time = (flags & 0x2) != 0;
            long_time = (flags & 0x4) != 0;
            short_date = (flags & 0x8) != 0;
            long_date = (flags & 0x10) != 0;
            day_of_week = (flags & 0x20) != 0;
            // date and then the fallback text follow flags. No field depends on a flag bit, so the
            // layout is the same for every combination.
            date = stream.readInt32(exception);
            text = read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Rebuilds the six modelled bits. For example, starting from flags 0 with relative and
            // short_time set and the rest cleared, the word written is 0x3.
            flags = relative ? (flags | 0x1) : (flags & ~0x1);
            flags = short_time ? (flags | 0x2) : (flags & ~0x2);
            flags = long_time ? (flags | 0x4) : (flags & ~0x4);
            flags = short_date ? (flags | 0x8) : (flags & ~0x8);
            flags = long_date ? (flags | 0x10) : (flags & ~0x10);
            flags = day_of_week ? (flags | 0x20) : (flags & ~0x20);
            stream.writeInt32(flags);
            stream.writeInt32(date);
            text.serializeToStream(stream);
        }
    }

    /** A button inside a line of text. */
    public static class textButton extends RichText {
        public static final int constructor = 0x7e020021;

        public TL_keyboard.PageButton button;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The button's own constructor is read here and handed, along with the stream, to
            // TL_keyboard.PageButton.TLdeserialize.
            button = TL_keyboard.PageButton.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            button.serializeToStream(stream);
        }
    }

    // ---------- blocks ----------

    /** One block of a page; the blocks made of a single text keep it in {@link #text}. */
    public static abstract class PageBlock extends TLObject {
        /**
         * Set by the single-text blocks and by pageBlockPreformatted, pageBlockBlockquote and
         * pageBlockPullquote; every other block leaves it null.
         */
        public RichText text;

        /**
         * Picks the block class by constructor and reads it. Container blocks call back into this
         * method for their inner blocks, so a page is read as a tree.
         */
        public static PageBlock TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            PageBlock result = null;
            switch (constructor) {
                case pageBlockUnsupported.constructor:
                    result = new pageBlockUnsupported();
                    break;
                case pageBlockHeading1.constructor:
                    result = new pageBlockHeading1();
                    break;
                case pageBlockHeading2.constructor:
                    result = new pageBlockHeading2();
                    break;
                case pageBlockHeading3.constructor:
                    result = new pageBlockHeading3();
                    break;
                case pageBlockHeading4.constructor:
                    result = new pageBlockHeading4();
                    break;
                case pageBlockHeading5.constructor:
                    result = new pageBlockHeading5();
                    break;
                case pageBlockHeading6.constructor:
                    result = new pageBlockHeading6();
                    break;
                case pageBlockParagraph.constructor:
                    result = new pageBlockParagraph();
                    break;
                case pageBlockFooter.constructor:
                    result = new pageBlockFooter();
                    break;
                case pageBlockThinking.constructor:
                    result = new pageBlockThinking();
                    break;
                case pageBlockPreformatted.constructor:
                    result = new pageBlockPreformatted();
                    break;
                case pageBlockDivider.constructor:
                    result = new pageBlockDivider();
                    break;
                case pageBlockAnchor.constructor:
                    result = new pageBlockAnchor();
                    break;
                case pageBlockList.constructor:
                    result = new pageBlockList();
                    break;
                case pageBlockOrderedList.constructor:
                    result = new pageBlockOrderedList();
                    break;
                case pageBlockBlockquote.constructor:
                    result = new pageBlockBlockquote();
                    break;
                case pageBlockBlockquoteBlocks.constructor:
                    result = new pageBlockBlockquoteBlocks();
                    break;
                case pageBlockPullquote.constructor:
                    result = new pageBlockPullquote();
                    break;
                case pageBlockButtonRow.constructor:
                    result = new pageBlockButtonRow();
                    break;
                case pageBlockTable.constructor:
                    result = new pageBlockTable();
                    break;
                case pageBlockMath.constructor:
                    result = new pageBlockMath();
                    break;
                case pageBlockPhoto.constructor:
                    result = new pageBlockPhoto();
                    break;
                case pageBlockVideo.constructor:
                    result = new pageBlockVideo();
                    break;
                case pageBlockCollage.constructor:
                    result = new pageBlockCollage();
                    break;
                case pageBlockSlideshow.constructor:
                    result = new pageBlockSlideshow();
                    break;
                case pageBlockMap.constructor:
                    result = new pageBlockMap();
                    break;
                case pageBlockAudio.constructor:
                    result = new pageBlockAudio();
                    break;
                case pageBlockDocument.constructor:
                    result = new pageBlockDocument();
                    break;
                case pageBlockCover.constructor:
                    result = new pageBlockCover();
                    break;
                case pageBlockEmbed.constructor:
                    result = new pageBlockEmbed();
                    break;
                case pageBlockDetails.constructor:
                    result = new pageBlockDetails();
                    break;
            }
            // An unknown block id throws when exception is true. Otherwise null is returned, and
            // only the constructor word has been consumed.
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in PageBlock", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** A block holding one text: written as its constructor, then the text. */
    public static abstract class TextBlock extends PageBlock {
        /**
         * The whole body of a single-text block is one boxed RichText.
         */
        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            text = RichText.read(stream, exception);
        }

        /**
         * Shared writer: each heading, paragraph, footer and thinking block passes its own
         * constructor, and text must be non-null.
         */
        void write(OutputSerializedData stream, int constructor) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
        }
    }

    /** A block of a kind this app can't show. */
    public static class pageBlockUnsupported extends PageBlock {
        /**
         * Writes only the constructor word; no fields follow it.
         */
        public static final int constructor = 0x7e020030;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /**
     * The six heading levels share TextBlock's format and differ only in the constructor they pass
     * to write.
     */
    public static class pageBlockHeading1 extends TextBlock {
        public static final int constructor = 0x7e020031;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class pageBlockHeading2 extends TextBlock {
        public static final int constructor = 0x7e020032;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class pageBlockHeading3 extends TextBlock {
        public static final int constructor = 0x7e020033;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class pageBlockHeading4 extends TextBlock {
        public static final int constructor = 0x7e020034;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class pageBlockHeading5 extends TextBlock {
        public static final int constructor = 0x7e020035;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class pageBlockHeading6 extends TextBlock {
        public static final int constructor = 0x7e020036;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    public static class pageBlockParagraph extends TextBlock {
        public static final int constructor = 0x7e020037;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** Small print at the end of a page. */
    public static class pageBlockFooter extends TextBlock {
        public static final int constructor = 0x7e020038;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** What a bot thought before it answered. */
    public static class pageBlockThinking extends TextBlock {
        public static final int constructor = 0x7e020039;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            write(stream, constructor);
        }
    }

    /** Code, kept as written; language names its syntax and may be empty. */
    public static class pageBlockPreformatted extends PageBlock {
        public static final int constructor = 0x7e02003a;

        public String language;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The code text comes first, then language. language is written with no flag marking
            // it, so it always takes a slot on the stream.
            text = RichText.read(stream, exception);
            language = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            stream.writeString(language);
        }
    }

    public static class pageBlockDivider extends PageBlock {
        public static final int constructor = 0x7e02003b;

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }

    /** A named place in the page that links can jump to. */
    public static class pageBlockAnchor extends PageBlock {
        public static final int constructor = 0x7e02003c;

        public String name;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Only the name is on the stream, and the inherited text stays null.
            name = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(name);
        }
    }

    /** A bullet list. */
    public static class pageBlockList extends PageBlock {
        public static final int constructor = 0x7e02003d;

        /**
         * Items of either unordered kind, appended as they are read.
         */
        public ArrayList<PageListItem> items = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            readVector(stream, exception, PageListItem::TLdeserialize, items);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeVector(stream, items);
        }
    }

    /** A numbered list, counting from start (down when reversed) when flag 1 is set, else from 1. */
    public static class pageBlockOrderedList extends PageBlock {
        public static final int constructor = 0x7e02003e;

        /**
         * Bit 0x1 marks that start is present and is never rebuilt when writing; bit 0x2 carries
         * reversed.
         */
        public int flags;
        public int start;
        public boolean reversed;
        public ArrayList<PageListOrderedItem> items = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            reversed = (flags & 0x2) != 0;
            // start is read only when bit 0x1 is set; otherwise it stays 0.
            if ((flags & 0x1) != 0) {
                start = stream.readInt32(exception);
            }
            // Reads through PageListOrderedItem.TLdeserialize, so only the two ordered item kinds
            // are accepted here.
            readVector(stream, exception, PageListOrderedItem::TLdeserialize, items);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Only reversed is rebuilt here, so to send start a caller must set bit 0x1 in flags.
            // For example, flags 0x1 with start 5 and reversed true writes flags 0x3, then 5, then
            // the items.
            flags = reversed ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            if ((flags & 0x1) != 0) {
                stream.writeInt32(start);
            }
            writeVector(stream, items);
        }
    }

    /** An item of a list, perhaps with a checkbox (checked or not). */
    public static abstract class PageListItem extends TLObject {
        /**
         * Bit 0x1 carries checkbox and bit 0x2 carries checked; ordered items also use bits 0x4
         * and 0x8.
         */
        public int flags;
        public boolean checkbox;
        public boolean checked;

        /**
         * Accepts only the two unordered item kinds; ordered items go through
         * PageListOrderedItem's own static reader.
         */
        public static PageListItem TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            PageListItem result = null;
            switch (constructor) {
                case TL_pageListItemText.constructor:
                    result = new TL_pageListItemText();
                    break;
                case TL_pageListItemBlocks.constructor:
                    result = new TL_pageListItemBlocks();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in PageListItem", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }

        /**
         * Each item's readParams calls this first, so the flags word comes right after the item's
         * constructor. Subclasses extend it to read optional fields that follow the word.
         */
        void readFlags(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            checkbox = (flags & 0x1) != 0;
            checked = (flags & 0x2) != 0;
        }

        /**
         * Rebuilds bits 0x1 and 0x2 and writes the word. Because the word is written here, an
         * override that adds optional fields must set their bits before calling this.
         */
        void writeFlags(OutputSerializedData stream) {
            flags = checkbox ? (flags | 0x1) : (flags & ~0x1);
            flags = checked ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
        }
    }

    public static class TL_pageListItemText extends PageListItem {
        public static final int constructor = 0x7e02003f;

        public RichText text;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Flags come before the item text.
            readFlags(stream, exception);
            text = RichText.read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeFlags(stream);
            text.serializeToStream(stream);
        }
    }

    public static class TL_pageListItemBlocks extends PageListItem {
        public static final int constructor = 0x7e020040;

        public ArrayList<PageBlock> blocks = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Flags come first, then the nested blocks, each read through PageBlock.TLdeserialize.
            readFlags(stream, exception);
            readVector(stream, exception, PageBlock::TLdeserialize, blocks);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeFlags(stream);
            writeVector(stream, blocks);
        }
    }

    /**
     * An item of a numbered list. Its label is num when given (flag 4), else value when given
     * (flag 8), else its place in the list.
     */
    public static abstract class PageListOrderedItem extends PageListItem {
        /**
         * num is present only with bit 0x4 and value only with bit 0x8; when absent, num stays
         * null and value stays 0.
         */
        public String num;
        public int value;

        /**
         * Static and separate from PageListItem.TLdeserialize, this accepts only the two ordered
         * item kinds.
         */
        public static PageListOrderedItem TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            PageListOrderedItem result = null;
            switch (constructor) {
                case TL_pageListOrderedItemText.constructor:
                    result = new TL_pageListOrderedItemText();
                    break;
                case TL_pageListOrderedItemBlocks.constructor:
                    result = new TL_pageListOrderedItemBlocks();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in PageListOrderedItem", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }

        /**
         * After the base flags, num is read if bit 0x4 is set, and then value if bit 0x8 is set,
         * in that order.
         */
        @Override
        void readFlags(InputSerializedData stream, boolean exception) {
            super.readFlags(stream, exception);
            if ((flags & 0x4) != 0) {
                num = stream.readString(exception);
            }
            if ((flags & 0x8) != 0) {
                value = stream.readInt32(exception);
            }
        }

        @Override
        void writeFlags(OutputSerializedData stream) {
            // Bit 0x4 follows num and has to be set before super writes the word. Bit 0x8 is not
            // rebuilt, so value goes out only when that bit is already in flags. Example: num "a"
            // with flags holding 0x8 and value 4 writes flags 0xC, then "a", then 4.
            flags = num != null ? (flags | 0x4) : (flags & ~0x4);
            super.writeFlags(stream);
            if ((flags & 0x4) != 0) {
                stream.writeString(num);
            }
            if ((flags & 0x8) != 0) {
                stream.writeInt32(value);
            }
        }
    }

    public static class TL_pageListOrderedItemText extends PageListOrderedItem {
        public static final int constructor = 0x7e020041;

        public RichText text;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The flags and any num and value come before the text.
            readFlags(stream, exception);
            text = RichText.read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeFlags(stream);
            text.serializeToStream(stream);
        }
    }

    public static class TL_pageListOrderedItemBlocks extends PageListOrderedItem {
        public static final int constructor = 0x7e020042;

        public ArrayList<PageBlock> blocks = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The flags and any num and value come before the nested blocks.
            readFlags(stream, exception);
            readVector(stream, exception, PageBlock::TLdeserialize, blocks);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeFlags(stream);
            writeVector(stream, blocks);
        }
    }

    /** A quote of one text, with a caption (textEmpty for none); collapsed shows only its start. */
    public static class pageBlockBlockquote extends PageBlock {
        public static final int constructor = 0x7e020043;

        /**
         * Bit 0x1 carries collapsed; any other bits are kept as read.
         */
        public int flags;
        public boolean collapsed;
        public RichText caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            collapsed = (flags & 0x1) != 0;
            // The quote text comes first, then the caption. Both are boxed, and both must be
            // non-null when writing.
            text = RichText.read(stream, exception);
            caption = RichText.read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = collapsed ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            text.serializeToStream(stream);
            caption.serializeToStream(stream);
        }
    }

    /** A quote made of blocks, with a caption (textEmpty for none). */
    public static class pageBlockBlockquoteBlocks extends PageBlock {
        public static final int constructor = 0x7e020044;

        /**
         * Quoted blocks, appended as read; the inherited text is not used.
         */
        public ArrayList<PageBlock> blocks = new ArrayList<>();
        public RichText caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The blocks come before the caption on the stream.
            readVector(stream, exception, PageBlock::TLdeserialize, blocks);
            caption = RichText.read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeVector(stream, blocks);
            caption.serializeToStream(stream);
        }
    }

    /** A quote set off in the middle of the page, with a caption (textEmpty for none). */
    public static class pageBlockPullquote extends PageBlock {
        public static final int constructor = 0x7e020045;

        public RichText caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // There is no flags word: the quote text and then the caption, each boxed.
            text = RichText.read(stream, exception);
            caption = RichText.read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            text.serializeToStream(stream);
            caption.serializeToStream(stream);
        }
    }

    /** A row of buttons. */
    public static class pageBlockButtonRow extends PageBlock {
        public static final int constructor = 0x7e020046;

        public ArrayList<TL_keyboard.PageButton> buttons = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Each button is read by TL_keyboard.PageButton.TLdeserialize, starting from its own
            // constructor.
            readVector(stream, exception, TL_keyboard.PageButton::TLdeserialize, buttons);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeVector(stream, buttons);
        }
    }

    /** A table: a title and rows of cells, perhaps bordered and striped. */
    public static class pageBlockTable extends PageBlock {
        public static final int constructor = 0x7e020047;

        /**
         * Bit 0x1 carries bordered and bit 0x2 carries striped; the title and rows are always
         * present.
         */
        public int flags;
        public boolean bordered;
        public boolean striped;
        public RichText title;
        public ArrayList<pageTableRow> rows = new ArrayList<>();

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            bordered = (flags & 0x1) != 0;
            striped = (flags & 0x2) != 0;
            // title is read before rows and must be non-null when writing.
            title = RichText.read(stream, exception);
            readVector(stream, exception, pageTableRow::TLdeserialize, rows);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = bordered ? (flags | 0x1) : (flags & ~0x1);
            flags = striped ? (flags | 0x2) : (flags & ~0x2);
            stream.writeInt32(flags);
            title.serializeToStream(stream);
            writeVector(stream, rows);
        }
    }

    public static class pageTableRow extends TLObject {
        public static final int constructor = 0x7e020048;

        /**
         * The cells of one row, in order; each cell holds its own spans.
         */
        public ArrayList<pageTableCell> cells = new ArrayList<>();

        public static pageTableRow TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (pageTableRow.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in pageTableRow", constructor));
                }
                return null;
            }
            pageTableRow result = new pageTableRow();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            readVector(stream, exception, pageTableCell::TLdeserialize, cells);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeVector(stream, cells);
        }
    }

    /** A table cell: a header cell or not, its alignment, its text (none for an empty cell) and span. */
    public static class pageTableCell extends TLObject {
        public static final int constructor = 0x7e020049;

        /**
         * Bit map: 0x1 header, 0x2 colspan present, 0x4 rowspan present, 0x8 align_center, 0x10
         * align_right, 0x20 valign_middle, 0x40 valign_bottom, 0x80 text present.
         */
        public int flags;
        public boolean header;
        public boolean align_center;
        public boolean align_right;
        public boolean valign_middle;
        public boolean valign_bottom;
        public RichText text;
        /**
         * Both spans default to 1 and go on the stream only when they differ from it, so an absent
         * span reads back as 1.
         */
        public int colspan = 1;
        public int rowspan = 1;

        public static pageTableCell TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (pageTableCell.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in pageTableCell", constructor));
                }
                return null;
            }
            pageTableCell result = new pageTableCell();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            header = (flags & 0x1) != 0;
            align_center = (flags & 0x8) != 0;
            align_right = (flags & 0x10) != 0;
            valign_middle = (flags & 0x20) != 0;
            valign_bottom = (flags & 0x40) != 0;
            // The optional fields follow the flags in the order text, colspan, rowspan, which is
            // not the order of their bits.
            if ((flags & 0x80) != 0) {
                text = RichText.read(stream, exception);
            }
            if ((flags & 0x2) != 0) {
                colspan = stream.readInt32(exception);
            }
            if ((flags & 0x4) != 0) {
                rowspan = stream.readInt32(exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = header ? (flags | 0x1) : (flags & ~0x1);
            // All eight bits are rebuilt from the fields, so flags never needs setting by hand for
            // this class. Example: a header cell with text, colspan 2 and rowspan 1 gets 0x83 and
            // writes the flags, then the text, then 2.
            flags = colspan != 1 ? (flags | 0x2) : (flags & ~0x2);
            flags = rowspan != 1 ? (flags | 0x4) : (flags & ~0x4);
            flags = align_center ? (flags | 0x8) : (flags & ~0x8);
            flags = align_right ? (flags | 0x10) : (flags & ~0x10);
            flags = valign_middle ? (flags | 0x20) : (flags & ~0x20);
            flags = valign_bottom ? (flags | 0x40) : (flags & ~0x40);
            flags = text != null ? (flags | 0x80) : (flags & ~0x80);
            stream.writeInt32(flags);
            // These checks use the bits just rebuilt, so what follows always matches the flags
            // word that was sent.
            if ((flags & 0x80) != 0) {
                text.serializeToStream(stream);
            }
            if ((flags & 0x2) != 0) {
                stream.writeInt32(colspan);
            }
            if ((flags & 0x4) != 0) {
                stream.writeInt32(rowspan);
            }
        }
    }

    /** A LaTeX formula on its own line. */
    public static class pageBlockMath extends PageBlock {
        public static final int constructor = 0x7e02004a;

        public String source;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Only the formula source is on the stream, with no flags.
            source = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(source);
        }
    }

    /** A photo of the message's photos. */
    public static class pageBlockPhoto extends PageBlock {
        public static final int constructor = 0x7e02004b;

        /**
         * Only the id is on the stream, not the photo object itself.
         */
        public long photo_id;
        public PageCaption caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            photo_id = stream.readInt64(exception);
            // The caption's constructor is read here and checked by PageCaption.TLdeserialize; a
            // mismatch with exception false leaves caption null.
            caption = PageCaption.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(photo_id);
            // caption must be non-null when writing.
            caption.serializeToStream(stream);
        }
    }

    /** A video of the message's documents. */
    public static class pageBlockVideo extends PageBlock {
        public static final int constructor = 0x7e02004c;

        public long video_id;
        public PageCaption caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The int64 id comes first, then the boxed caption, as for the other single-media
            // blocks.
            video_id = stream.readInt64(exception);
            caption = PageCaption.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(video_id);
            caption.serializeToStream(stream);
        }
    }

    /** Photos and videos laid out together. */
    public static class pageBlockCollage extends PageBlock {
        public static final int constructor = 0x7e02004d;

        public ArrayList<PageBlock> items = new ArrayList<>();
        public PageCaption caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Items are read as any PageBlock kind, so nothing in this code limits them to photos
            // and videos.
            readVector(stream, exception, PageBlock::TLdeserialize, items);
            caption = PageCaption.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeVector(stream, items);
            caption.serializeToStream(stream);
        }
    }

    /** Photos and videos shown one at a time. */
    public static class pageBlockSlideshow extends PageBlock {
        public static final int constructor = 0x7e02004e;

        public ArrayList<PageBlock> items = new ArrayList<>();
        public PageCaption caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // Same layout as pageBlockCollage: the items vector, then the caption. Only the
            // constructor tells the two apart.
            readVector(stream, exception, PageBlock::TLdeserialize, items);
            caption = PageCaption.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            writeVector(stream, items);
            caption.serializeToStream(stream);
        }
    }

    /** A map of a place. */
    public static class pageBlockMap extends PageBlock {
        public static final int constructor = 0x7e02004f;

        public PageCaption caption;
        /** The place shown, at map zoom {@code zoom}, in a {@code w} by {@code h} picture. */
        public TLRPC.GeoPoint geo;
        public int zoom;
        public int w;
        public int h;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The stream order is geo, zoom, w, h, and the caption last, which differs from the
            // order the fields are declared in. geo is boxed, and its constructor is read here.
            geo = TLRPC.GeoPoint.TLdeserialize(stream, stream.readInt32(exception), exception);
            zoom = stream.readInt32(exception);
            w = stream.readInt32(exception);
            h = stream.readInt32(exception);
            caption = PageCaption.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // geo and caption must both be non-null when writing.
            geo.serializeToStream(stream);
            stream.writeInt32(zoom);
            stream.writeInt32(w);
            stream.writeInt32(h);
            caption.serializeToStream(stream);
        }
    }

    /** An audio track of the message's documents; mid is local, the id of the message made to play it. */
    public static class pageBlockAudio extends PageBlock {
        public static final int constructor = 0x7e020050;

        public long audio_id;
        public PageCaption caption;

        /**
         * Never read or written by this class; a block read from the stream holds 0 until
         * something sets it.
         */
        public int mid;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            audio_id = stream.readInt64(exception);
            caption = PageCaption.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(audio_id);
            caption.serializeToStream(stream);
        }
    }

    /** A file of the message's documents. */
    public static class pageBlockDocument extends PageBlock {
        public static final int constructor = 0x7e020051;

        public long document_id;
        public PageCaption caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            // The id comes first, then the boxed caption.
            document_id = stream.readInt64(exception);
            caption = PageCaption.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(document_id);
            caption.serializeToStream(stream);
        }
    }

    /** The page's cover: another block shown first. */
    public static class pageBlockCover extends PageBlock {
        public static final int constructor = 0x7e020052;

        /**
         * One nested block of any kind, boxed: its constructor is read here and passed to
         * PageBlock.TLdeserialize.
         */
        public PageBlock cover;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            cover = PageBlock.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // cover must be non-null when writing.
            cover.serializeToStream(stream);
        }
    }

    /** Content of another site: its url, and its html when it can be shown inline. */
    public static class pageBlockEmbed extends PageBlock {
        public static final int constructor = 0x7e020053;

        /**
         * Bit 0x2 marks url as present and bit 0x4 marks html as present; any other bits are kept
         * as read.
         */
        public int flags;
        public String url;
        public String html;
        public PageCaption caption;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // Each string is read only when its bit is set, url before html; an absent one stays
            // null.
            if ((flags & 0x2) != 0) {
                url = stream.readString(exception);
            }
            if ((flags & 0x4) != 0) {
                html = stream.readString(exception);
            }
            caption = PageCaption.TLdeserialize(stream, stream.readInt32(exception), exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Both bits follow whether the string is null, so setting url or html is enough to
            // send it. Example: with url set and html null, only bit 0x2 is set, and the url is
            // written, then the caption.
            flags = url != null ? (flags | 0x2) : (flags & ~0x2);
            flags = html != null ? (flags | 0x4) : (flags & ~0x4);
            stream.writeInt32(flags);
            if ((flags & 0x2) != 0) {
                stream.writeString(url);
            }
            if ((flags & 0x4) != 0) {
                stream.writeString(html);
            }
            caption.serializeToStream(stream);
        }
    }

    /** A title that opens to its blocks; open shows them at first. */
    public static class pageBlockDetails extends PageBlock {
        public static final int constructor = 0x7e020054;

        /**
         * Bit 0x1 carries open; any other bits are kept as read.
         */
        public int flags;
        public boolean open;
        public ArrayList<PageBlock> blocks = new ArrayList<>();
        public RichText title;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            open = (flags & 0x1) != 0;
            // The blocks come before the title on the stream, and the title must be non-null when
            // writing.
            readVector(stream, exception, PageBlock::TLdeserialize, blocks);
            title = RichText.read(stream, exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            flags = open ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            writeVector(stream, blocks);
            title.serializeToStream(stream);
        }
    }
}
