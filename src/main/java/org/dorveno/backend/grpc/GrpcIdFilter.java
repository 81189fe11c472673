/*
 * Filters Long ids for one account: variant 0 asks GrpcBackend.matchesSlot, and any other variant
 * keeps ids that are neither the account's own user nor 0.
 */
package org.dorveno.backend.grpc;

import java.util.function.Predicate;

import org.telegram.messenger.UserConfig;

public final class GrpcIdFilter implements Predicate {
    public final int variant;
    public final int account;

    public GrpcIdFilter(int account, int variant) {
        this.variant = variant;
        this.account = account;
    }

    /**
     * and, negate and or only defer to the Predicate defaults, which call back into test with the
     * same variant.
     */
    public final Predicate and(Predicate predicate) {
        int variant = this.variant;
        return Predicate.super.and(predicate);
    }

    public final Predicate negate() {
        switch (this.variant) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    public final Predicate or(Predicate predicate) {
        int variant = this.variant;
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object value) {
        switch (this.variant) {
            // A value that is not a Long throws ClassCastException at the cast; in the other
            // branch a null id throws NullPointerException on unboxing.
            case 0:
                Long l = (Long) value;
                return GrpcBackend.matchesSlot(this.account, l);
            default:
                // Any id other than the account's own user and 0.
                Long id = (Long) value;
                return (id.longValue() == UserConfig.i(this.account).e() || id.longValue() == 0) ? false : true;
        }
    }
}
