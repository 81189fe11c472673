package io.sentry.protocol;

/**
 * Stands for Sentry's SentryException (a final class) where the exception code fills it field by
 * field: {@code a} the type, {@code b} the value, {@code c} the module, {@code d} the thread id,
 * {@code e} the stack trace, {@code f} the mechanism.
 */
public final class w_2 {
    public String a;
    public String b;
    public String c;
    public Long d;
    public d0_2 e;
    public p_2 f;
}
