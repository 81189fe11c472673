/*
 * Holds recovery-code strings and reads or writes them as constructor, vector magic, count, then
 * each string. TLdeserialize checks the outer constructor, and readParams checks the inner vector
 * header.
 */
package org.dorveno.auth;

import java.util.ArrayList;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** A list of recovery codes. */
public class TL_dorveno_recoveryCodes extends TLObject {
    public static final int constructor = 0x70C0000B; // 1891631115

    public ArrayList<String> codes = new ArrayList<>();

    public static TL_dorveno_recoveryCodes TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
        if (TL_dorveno_recoveryCodes.constructor != constructor) {
            if (exception) {
                throw new RuntimeException("can't parse magic " + Integer.toHexString(constructor));
            }
            return null;
        }
        TL_dorveno_recoveryCodes result = new TL_dorveno_recoveryCodes();
        result.readParams(stream, exception);
        return result;
    }

    @Override
    public void readParams(InputSerializedData stream, boolean exception) {
        int magic = stream.readInt32(exception);
        // With exception false, a bad vector magic returns at once and leaves codes unchanged
        // instead of failing.
        if (magic != 0x1cb5c415) { // Vector
            if (exception) {
                throw new RuntimeException(String.format("wrong Vector magic, got %x", magic));
            }
            return;
        }
        // count is used exactly as read, so zero or a negative value adds nothing. For example,
        // the magic, then 2, then two strings yields two codes.
        int count = stream.readInt32(exception);
        for (int i = 0; i < count; i++) {
            codes.add(stream.readString(exception));
        }
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeInt32(0x1cb5c415);
        stream.writeInt32(codes.size());
        for (int i = 0; i < codes.size(); i++) {
            stream.writeString(codes.get(i));
        }
    }
}
