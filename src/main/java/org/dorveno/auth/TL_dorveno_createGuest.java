/*
 * Parameterless request to create a guest account: only the constructor id is written, and the
 * reply is parsed as TL_dorveno_guestAuth.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

public class TL_dorveno_createGuest extends TLObject {
    public static final int constructor = 0x70c00001;

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int magic, boolean exception) {
        return TL_dorveno_guestAuth.TLdeserialize(stream, magic, exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
    }
}
