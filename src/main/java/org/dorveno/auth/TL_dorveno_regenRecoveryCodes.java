/*
 * Sends a request with no parameters. A recoveryCodes constructor in the reply goes to its own
 * parser, and any other constructor goes to the base TLObject handling.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** Regenerates the recovery codes; the response is a recoveryCodes. */
public class TL_dorveno_regenRecoveryCodes extends TLObject {
    public static final int constructor = 0x70C0000A; // 1891631114

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // Compares against TL_dorveno_recoveryCodes.constructor rather than a literal, so this
        // check tracks that value if it changes.
        if (constructor == TL_dorveno_recoveryCodes.constructor) {
            return TL_dorveno_recoveryCodes.TLdeserialize(stream, constructor, exception);
        }
        return super.deserializeResponse(stream, constructor, exception);
    }
}
