package org.telegram.tgnet;

/** A request whose reply type is known, so that typed callers get the reply without a cast. */
public abstract class TLMethod<R extends TLObject> extends TLObject {
}
