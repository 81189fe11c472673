/*
 * Immutable holder of an int and a string; the String constructor fixes number at 1, and the int
 * constructor leaves text null.
 */
package app.ephemeral;

public final class ValueHolder {
    public final int number;
    public final String text;

    public ValueHolder(int number) {
        this.number = number;
        this.text = null;
    }

    public ValueHolder(String text) {
        this.number = 1;
        this.text = text;
    }
}
