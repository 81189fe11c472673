/*
 * Reads and writes a status whose only wire field is the flags integer after the constructor.
 * needs_name mirrors bit 0: readParams derives it from flags, and serializeToStream folds it back
 * into flags before writing. When the two disagree, the boolean wins over the stored bit.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** Onboarding status: needs_name is carried in bit 0 of flags. */
public class TL_dorveno_onboarding extends TLObject {
    public static final int constructor = 0x70C0001D; // 1891631133

    public int flags;
    public boolean needs_name;

    public static TL_dorveno_onboarding TLdeserialize(InputSerializedData stream, int constructor, boolean exception) {
        if (TL_dorveno_onboarding.constructor != constructor) {
            if (exception) {
                throw new RuntimeException(String.format("can't parse magic %x in TL_dorveno_onboarding", constructor));
            }
            return null;
        }
        TL_dorveno_onboarding result = new TL_dorveno_onboarding();
        result.readParams(stream, exception);
        return result;
    }

    @Override
    public void readParams(InputSerializedData stream, boolean exception) {
        flags = stream.readInt32(exception);
        needs_name = (flags & 1) != 0;
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        // For example, flags 5 with needs_name false becomes 4, and the higher bits are kept.
        flags = needs_name ? (flags | 1) : (flags & ~1);
        stream.writeInt32(flags);
    }
}
