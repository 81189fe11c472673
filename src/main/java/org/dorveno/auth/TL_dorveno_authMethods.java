/*
 * Server reply saying whether email and guest sign-in are offered, as two booleans read and
 * written in the same order, email first. TLdeserialize checks the constructor id and then throws
 * or returns null, depending on the exception flag.
 */
package org.dorveno.auth;

import org.telegram.tgnet.InputSerializedData;
import org.telegram.tgnet.OutputSerializedData;
import org.telegram.tgnet.TLObject;

public class TL_dorveno_authMethods extends TLObject {
    public static final int constructor = 0x70c0001b;

    /**
     * The true defaults apply only to instances built locally; readParams overwrites both.
     */
    public boolean email = true;
    public boolean guest = true;

    public static TL_dorveno_authMethods TLdeserialize(InputSerializedData stream, int magic, boolean exception) {
        if (constructor != magic) {
            if (exception) {
                throw new RuntimeException(String.format("can't parse magic %x in TL_dorveno_authMethods", magic));
            }
            return null;
        }
        TL_dorveno_authMethods instance = new TL_dorveno_authMethods();
        instance.readParams(stream, exception);
        return instance;
    }

    @Override
    public void readParams(InputSerializedData stream, boolean exception) {
        email = stream.readBool(exception);
        guest = stream.readBool(exception);
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeBool(email);
        stream.writeBool(guest);
    }
}
