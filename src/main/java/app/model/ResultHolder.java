package app.model;

import telemetry.a0_2;

import java.util.Arrays;

import util.Equality;

/**
 * Holds three values taken from a telemetry builder and gives them value equality. Equality and
 * hashing both include a constant null slot in the third position, so the two stay consistent.
 */
public final class ResultHolder {
    public final FirstComponent primary;
    public final Boolean enabled;
    public final ThirdComponent secondary;
    public ResultHolder(a0_2 builder) {
        primary = (FirstComponent) builder.b;
        enabled = (Boolean) builder.c;
        secondary = (ThirdComponent) builder.d;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ResultHolder)) return false;
        ResultHolder other = (ResultHolder) o;
        // The null-to-null comparison is always true and does not change the result. The hashCode
        // array keeps the same four-slot layout, so equal holders hash alike.
        return Equality.equal(primary, other.primary)
                && Equality.equal(enabled, other.enabled)
                && Equality.equal(null, null)
                && Equality.equal(secondary, other.secondary);
    }
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{primary, enabled, null, secondary});
    }
}
