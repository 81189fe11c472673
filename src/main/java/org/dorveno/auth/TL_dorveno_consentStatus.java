/*
 * Server reply on consent: the consent version currently required and whether it has been
 * accepted, read as a string then a boolean in the order serializeToStream writes them. A wrong
 * constructor id throws or yields null, depending on the exception flag.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

public class TL_dorveno_consentStatus extends TLObject {
    public static final int constructor = 0x70c00018;

    /**
     * Starts empty and is replaced by readParams when parsed from the stream.
     */
    public String required_version = "";
    public boolean accepted;

    public static TL_dorveno_consentStatus TLdeserialize(InputSerializedData stream, int magic, boolean exception) {
        if (constructor != magic) {
            if (exception) {
                throw new RuntimeException(String.format("can't parse magic %x in TL_dorveno_consentStatus", magic));
            }
            return null;
        }
        TL_dorveno_consentStatus instance = new TL_dorveno_consentStatus();
        instance.readParams(stream, exception);
        return instance;
    }

    @Override
    public void readParams(InputSerializedData stream, boolean exception) {
        required_version = stream.readString(exception);
        accepted = stream.readBool(exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeString(required_version);
        stream.writeBool(accepted);
    }
}
