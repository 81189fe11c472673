package org.telegram.tgnet;

/** Base of every TL type: a constructor id and its fields, written and read in wire order. */
public class TLObject {

    /** Whether flags has the bit flag set. */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public void readParams(InputSerializedData stream, boolean exception) {
    }

    public void serializeToStream(OutputSerializedData stream) {
    }

    /** Reads a request's reply; requests override it with their reply type's parser. */
    public TLObject deserializeResponse(InputSerializedData stream, int constructor, boolean exception) {
        if (exception) {
            throw new RuntimeException(String.format("can't parse magic %x in %s", constructor, getClass().getSimpleName()));
        }
        return null;
    }

    /**
     * A copy of {@code object} that shares nothing with it: written out and read back with
     * {@code reader}, which knows the object's type.
     */
    public static TLObject deepCopy(TLObject object, Vector.TLDeserializer<? extends TLObject> reader) {
        SerializedData out = new SerializedData();
        object.serializeToStream(out);
        SerializedData in = new SerializedData(out.toByteArray());
        return reader.deserialize(in, in.readInt32(true), true);
    }

    public int getObjectSize() {
        SerializedData data = new SerializedData();
        serializeToStream(data);
        return data.length();
    }
}
