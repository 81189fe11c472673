package app.parsers;

import dispatch.ResponseExecutor;

/** {@link ResponseExecutor} under the name the community requests use. */
public final class ResponseParser extends ResponseExecutor {
    public ResponseParser(int type) {
        super(type);
    }
}
