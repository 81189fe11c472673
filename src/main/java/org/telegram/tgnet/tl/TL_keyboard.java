/*
 * Defines the wire types for rich-message buttons and how each reads itself from, and writes
 * itself to, the serialized stream. Reading starts at a static TLdeserialize that checks the
 * 32-bit constructor id the caller already read, builds the object and lets readParams pull the
 * fields in a fixed order. serializeToStream writes the id first, then the same fields in the same
 * order. PageButton nests a RichText label, an InlineButtonType picked by id from four subclasses,
 * and an optional RichButtonStyle. Flag bits are recomputed from the fields before every write, so
 * callers set fields, not bits.
 */
package org.telegram.tgnet.tl;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** Buttons of rich messages: their label, what a press does and how they look. */
public class TL_keyboard {

    /** A button: its label, what pressing it does, and its style when it has one. */
    public static class PageButton extends TLObject {
        public static final int constructor = 0x7e0200c0;

        /**
         * Bit 0x1 marks that style follows on the wire. Other bits are kept as read and written
         * back unchanged.
         */
        public int flags;
        public TL_iv.RichText text;
        public InlineButtonType type;
        public RichButtonStyle style;

        /**
         * The caller reads the constructor id and passes it in. On a mismatch this throws when
         * exception is true and otherwise returns null, so callers passing false must check for
         * null.
         */
        public static PageButton TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (PageButton.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in PageButton", constructor));
                }
                return null;
            }
            PageButton result = new PageButton();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            // The read order is flags, text, type, then style. It must match serializeToStream
            // exactly. Each nested value is preceded by its own 32-bit id, which is read here and
            // passed down.
            text = TL_iv.RichText.TLdeserialize(stream, stream.readInt32(exception), exception);
            type = InlineButtonType.TLdeserialize(stream, stream.readInt32(exception), exception);
            // When the bit is clear nothing more is read, and style keeps its current value (null
            // on a fresh object).
            if ((flags & 0x1) != 0) {
                style = RichButtonStyle.TLdeserialize(stream, stream.readInt32(exception), exception);
            }
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // The bit follows style, not the read value. Example: flags 0x1 was read, then style
            // is set to null; this writes 0x0 and omits the style bytes. Flags 0x6 with a style
            // set becomes 0x7.
            flags = style != null ? (flags | 0x1) : (flags & ~0x1);
            stream.writeInt32(flags);
            // text and type are written without a null check, so both must be set before
            // serializing.
            text.serializeToStream(stream);
            type.serializeToStream(stream);
            if ((flags & 0x1) != 0) {
                style.serializeToStream(stream);
            }
        }
    }

    /** A button's look: a primary, danger or success background, or drawn as a link. */
    public static class RichButtonStyle extends TLObject {
        public static final int constructor = 0x7e0200c1;

        /**
         * Each boolean below maps to one bit. The type carries no payload beyond this int.
         */
        public int flags;
        public boolean bg_primary;
        public boolean bg_danger;
        public boolean bg_success;
        public boolean link;

        public static RichButtonStyle TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            if (RichButtonStyle.constructor != constructor) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in RichButtonStyle", constructor));
                }
                return null;
            }
            RichButtonStyle result = new RichButtonStyle();
            result.readParams(stream, exception);
            return result;
        }

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            flags = stream.readInt32(exception);
            bg_primary = (flags & 0x1) != 0;
            bg_danger = (flags & 0x2) != 0;
            bg_success = (flags & 0x4) != 0;
            link = (flags & 0x8) != 0;
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            // Each line sets or clears one bit and leaves the rest alone. Example: flags 0 with
            // bg_danger and link true gives 0x2 | 0x8 = 0xA.
            flags = bg_primary ? (flags | 0x1) : (flags & ~0x1);
            flags = bg_danger ? (flags | 0x2) : (flags & ~0x2);
            flags = bg_success ? (flags | 0x4) : (flags & ~0x4);
            flags = link ? (flags | 0x8) : (flags & ~0x8);
            stream.writeInt32(flags);
        }
    }

    /** What pressing a button does. */
    public static abstract class InlineButtonType extends TLObject {
        /**
         * Unlike PageButton, this dispatches on the id to choose a subclass. The subclass reads
         * its own fields only after it has been chosen, so the id is never read twice. An unknown
         * id throws or returns null, depending on exception.
         */
        public static InlineButtonType TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
            InlineButtonType result = null;
            switch (constructor) {
                case TL_inlineButtonTypeUrl.constructor:
                    result = new TL_inlineButtonTypeUrl();
                    break;
                case TL_inlineButtonTypeCopy.constructor:
                    result = new TL_inlineButtonTypeCopy();
                    break;
                case TL_inlineButtonTypeUserProfile.constructor:
                    result = new TL_inlineButtonTypeUserProfile();
                    break;
                case TL_inlineButtonTypeDisabled.constructor:
                    result = new TL_inlineButtonTypeDisabled();
                    break;
            }
            if (result == null) {
                if (exception) {
                    throw new RuntimeException(String.format("can't parse magic %x in InlineButtonType", constructor));
                }
                return null;
            }
            result.readParams(stream, exception);
            return result;
        }
    }

    /** Opens url. */
    public static class TL_inlineButtonTypeUrl extends InlineButtonType {
        public static final int constructor = 0x7e0200c2;

        /**
         * It is read and written as a single string with no other fields around it.
         */
        public String url;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            url = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(url);
        }
    }

    /** Copies copy_text to the clipboard. */
    public static class TL_inlineButtonTypeCopy extends InlineButtonType {
        public static final int constructor = 0x7e050001;

        public String copy_text;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            copy_text = stream.readString(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeString(copy_text);
        }
    }

    /** Opens the profile of the user user_id. */
    public static class TL_inlineButtonTypeUserProfile extends InlineButtonType {
        public static final int constructor = 0x7e050002;

        /**
         * It is carried as a 64-bit integer, read with readInt64 and written with writeInt64.
         */
        public long user_id;

        @Override
        public void readParams(InputSerializedData stream, boolean exception) {
            user_id = stream.readInt64(exception);
        }

        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
            stream.writeInt64(user_id);
        }
    }

    /** Does nothing when pressed; drawn as disabled. */
    public static class TL_inlineButtonTypeDisabled extends InlineButtonType {
        public static final int constructor = 0x7e050003;

        /**
         * This type has no fields and defines no readParams of its own, so its serialized form is
         * the constructor id alone.
         */
        @Override
        public void serializeToStream(OutputSerializedData stream) {
            stream.writeInt32(constructor);
        }
    }
}
