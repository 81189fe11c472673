package nodes;

/**
 * Stands for Guava's ToStringHelper value holder (a private class): one value of a "name{a, b}"
 * string, linked to the next. The int is the code's kind for the merged class; the boolean only
 * separates constructors.
 */
public final class ValueNode {
    public final int kind;
    public Object value;
    public Object next;

    public ValueNode(int kind, boolean unused) {
        this.kind = kind;
    }
}
