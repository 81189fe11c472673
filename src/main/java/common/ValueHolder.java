package common;

/**
 * A small cache of a value and what it was made from: {@link #first} the value, {@link #intValue}
 * and {@link #second} the inputs it was made for, so it is made again only when they change.
 */
public final class ValueHolder {
    public Object first;
    public Object second;
    public int intValue;

    public ValueHolder(char tag, int capacity) {
    }
}
