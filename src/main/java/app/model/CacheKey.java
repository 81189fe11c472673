/*
 * Key built from a CacheKeyBuilder, holding a CacheSource and an Integer index in final fields;
 * equality and hashing both depend on those two values.
 */
package app.model;

import app.builders.CacheKeyBuilder;
import app.util.EqualityUtils;
import java.util.Arrays;

public final class CacheKey {
    public final CacheSource source;
    public final Integer index;

    /**
     * Both casts throw ClassCastException if the builder holds values of other types.
     */
    public CacheKey(CacheKeyBuilder builder) {
        this.source = (CacheSource) builder.source;
        this.index = (Integer) builder.index;
    }

    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CacheKey) && EqualityUtils.equal(this.source, ((CacheKey) obj).source) && EqualityUtils.equal(this.index, ((CacheKey) obj).index) && EqualityUtils.equal(null, null) && EqualityUtils.equal(null, null));
    }

    /**
     * Hashes a four-slot array whose last two slots are always null, so keys with equal source and
     * index get equal hashes.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.source, this.index, null, null});
    }
}
