/*
 * Reads and writes TL vectors, which are laid out as a constructor word, an element count, then
 * the elements. TLDeserialize checks the constructor word, then passes each element's own
 * constructor to a parser the caller supplies. The static serialize helpers and serializeToStream
 * write the same header, followed either by boxed objects or by bare int32 values.
 */
package org.telegram.tgnet;

import java.util.ArrayList;

/** A TL Vector of boxed objects, each read by the given element parser. */
public class Vector<T extends TLObject> extends TLObject {
    public static final int constructor = 0x1cb5c415;

    /**
     * Has the same shape as the static TLdeserialize(stream, constructor, exception) methods of
     * element types, so those methods can be passed as method references such as
     * Passkey::TLdeserialize.
     */
    public interface TLDeserializer<T extends TLObject> {
        T deserialize(InputSerializedData stream, int constructor, boolean exception);
    }

    public final ArrayList<T> objects = new ArrayList<>();

    public static <T extends TLObject> Vector<T> TLDeserialize(InputSerializedData stream, int constructor, boolean exception, TLDeserializer<T> element) {
        if (constructor != Vector.constructor) {
            if (exception) {
                throw new RuntimeException(String.format("wrong Vector magic, got %x", constructor));
            }
            return null;
        }
        Vector<T> vector = new Vector<>();
        int count = stream.readInt32(exception);
        for (int i = 0; i < count; i++) {
            T object = element.deserialize(stream, stream.readInt32(exception), exception);
            // A null element ends the loop early and returns the elements gathered so far. For
            // example, with a count of 3 and a second element whose parser returns null, the
            // vector holds only the first object.
            if (object == null) {
                return vector;
            }
            vector.objects.add(object);
        }
        return vector;
    }

    /** Writes {@code list} as a Vector of its objects. */
    public static void serialize(OutputSerializedData stream, java.util.List<? extends TLObject> list) {
        stream.writeInt32(constructor);
        stream.writeInt32(list.size());
        for (TLObject object : list) {
            object.serializeToStream(stream);
        }
    }

    /** Writes {@code list} as a Vector of int. */
    public static void serializeInts(OutputSerializedData stream, java.util.List<Integer> list) {
        stream.writeInt32(constructor);
        stream.writeInt32(list.size());
        for (int value : list) {
            stream.writeInt32(value);
        }
    }

    /** Reads a Vector of int into {@code list}. */
    public static void deserializeInts(InputSerializedData stream, boolean exception, java.util.List<Integer> list) {
        // The leading constructor word is read but not compared with Vector.constructor. Only the
        // count and the int32 values after it are used.
        stream.readInt32(exception);
        int count = stream.readInt32(exception);
        for (int i = 0; i < count; i++) {
            list.add(stream.readInt32(exception));
        }
    }

    @Override
    public void serializeToStream(OutputSerializedData stream) {
        stream.writeInt32(constructor);
        stream.writeInt32(objects.size());
        for (T object : objects) {
            object.serializeToStream(stream);
        }
    }
}
