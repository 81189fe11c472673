package io.sentry;

/**
 * Stands for a Sentry SDK type known only by its renamed name x_2, of which the code calls one
 * member: {@code g} decides whether a file of the given name is one it takes.
 */
public interface x_2 {
    boolean g(String name);
}
