package org.dorveno.backend.grpc;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class GrpcMapper implements Function {
    public final int variant;

    public GrpcMapper(int variant) {
        this.variant = variant;
    }

    public final Function andThen(Function function) {
        int variant = this.variant;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object key) {
        // The key type must match the variant: String for 0, Integer for 1, Long otherwise. A
        // mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                return GrpcBackend.createForName((String) key);
            case 1:
                return GrpcBackend.createForSlot((Integer) key);
            default:
                return GrpcBackend.createForId((Long) key);
        }
    }

    public final Function compose(Function function) {
        int variant = this.variant;
        return Function$_CC.$default$compose(this, function);
    }
}
