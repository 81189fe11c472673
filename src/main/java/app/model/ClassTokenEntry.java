/*
 * Hand-written implementation of the MarkerClass annotation as a value object carrying one int
 * tag, with equality, hash and text form built from that tag.
 */
package app.model;

public final class ClassTokenEntry implements MarkerClass { public final int tag;

    public ClassTokenEntry(int tag) {
        this.tag = tag;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return MarkerClass.class;
    }

    /**
     * Equality rests on the tag: a different tag, or an object that is not a ClassTokenEntry,
     * gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassTokenEntry)) {
            return false;
        }
        int otherTag = ((ClassTokenEntry) (MarkerClass) obj).tag;
        if (this.tag == otherTag) {
            CanvasHelper encoding = CanvasHelper.DEFAULT;
            if (encoding.equals(encoding)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: tag 1 gives 1 ^ 0xde0d66 = 0xde0d67, plus the fixed CanvasHelper part, so equal
     * tags always hash alike.
     */
    public final int hashCode() {
        int encodingHash = CanvasHelper.DEFAULT.hashCode() ^ 0x79ad669e;
        return (this.tag ^ 0xde0d66) + encodingHash;
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + CanvasHelper.DEFAULT + ")";
    }
}
