/*
 * Parses and writes one offer as constructor, provider string, then kind integer. TLdeserialize
 * returns null for a foreign constructor, or throws when exception is true.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** One phone-auth option: a provider and the kind of verification it offers. */
public class TL_dorveno_phoneOffer extends TLObject {
    public static final int constructor = 0x70C00015; // 1891631125

    public String provider;
    /**
     * Meant to be compared with the KIND_ constants below. The reader stores any integer, so
     * values outside 0 to 2 pass through as they are.
     */
    public int kind;

    public static TL_dorveno_phoneOffer TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
        if (TL_dorveno_phoneOffer.constructor != constructor) {
            if (exception) {
                throw new RuntimeException(String.format("can't parse magic %x in TL_dorveno_phoneOffer", constructor));
            }
            return null;
        }
        TL_dorveno_phoneOffer result = new TL_dorveno_phoneOffer();
        result.readParams(stream, exception);
        return result;
    }

    @Override
    public void readParams(InputSerializedData stream, boolean exception) {
        // Field order must match serializeToStream: provider comes before kind.
        provider = stream.readString(exception);
        kind = stream.readInt32(exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeString(provider);
        stream.writeInt32(kind);
    }

    /**
     * Neither readParams nor serializeToStream refers to these constants.
     */
    public static final int KIND_CODE = 0;
    public static final int KIND_BOT = 1;
    public static final int KIND_OAUTH = 2;
}
