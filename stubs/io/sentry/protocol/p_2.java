package io.sentry.protocol;

/**
 * Stands for Sentry's Mechanism (a final class) where the exception code fills it field by field:
 * {@code a} the type, {@code d} handled, {@code n} the exception id, {@code r} the parent id.
 */
public final class p_2 {
    public String a;
    public Boolean d;
    public Integer n;
    public Integer r;
}
