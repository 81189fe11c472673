/*
 * Request that writes a consent version and then an app version after its constructor id; the
 * server's reply is read as a TLRPC.Bool.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class TL_dorveno_acceptConsent extends TLObject {
    public static final int constructor = 0x70c00019;
    /**
     * Both fields start empty rather than null, so a request sent without setting them still
     * writes two strings.
     */
    public String version = "";
    public String app_version = "";

    @Override
    public TLObject deserializeResponse(InputSerializedData stream, int magic, boolean exception) {
        return TLRPC.Bool.TLdeserialize(stream, magic, exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeString(version);
        stream.writeString(app_version);
    }
}
