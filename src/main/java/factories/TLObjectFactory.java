/*
 * Serves as a Vector element reader: each call passes the stream, constructor id and exception
 * flag to the TLdeserialize method of the type that kind selects, so kind 26 reads message reply
 * headers.
 */
package factories;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/** Reads a TL object of one abstract type; {@code kind} picks the type. */
public final class TLObjectFactory implements Vector.TLDeserializer<TLObject> {
    public final int kind;

    public TLObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public TLObject deserialize(InputSerializedData stream, int constructor, boolean exception) {
        switch (kind) {
            case 26:
                return TLRPC.MessageReplyHeader.TLdeserialize(stream, constructor, exception);
            default:
                // Any other kind throws here, whatever the exception flag says, instead of
                // returning null.
                throw new IllegalArgumentException("no TL type of kind " + kind);
        }
    }
}
