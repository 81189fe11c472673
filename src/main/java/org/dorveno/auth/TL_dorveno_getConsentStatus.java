package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** Reads the consent status. */
public class TL_dorveno_getConsentStatus extends TLObject {
    public static final int constructor = 0x70C00017; // 1891631127

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        // The request has no parameters and consists of the constructor alone.
        stream.writeInt32(constructor);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // The reply must be a TL_dorveno_consentStatus, and its parser receives the constructor
        // that was already read.
        return TL_dorveno_consentStatus.TLdeserialize(stream, constructor, exception);
    }
}
