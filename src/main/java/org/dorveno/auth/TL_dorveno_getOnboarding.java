package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

/** Reads the onboarding status. */
public class TL_dorveno_getOnboarding extends TLObject {
    public static final int constructor = 0x70C0001C; // 1891631132

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        // The request has no parameters and consists of the constructor alone.
        stream.writeInt32(constructor);
    }

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        // The reply must be a TL_dorveno_onboarding; when exception is false, any other
        // constructor yields null.
        return TL_dorveno_onboarding.TLdeserialize(stream, constructor, exception);
    }
}
