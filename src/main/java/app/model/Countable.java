/*
 * Interface for anything that reports a count through one int method.
 */
package app.model;

public interface Countable {
    int count();
}
