package org.telegram.messenger;

/** A call being set up: the request that starts it has not been answered yet. */
public class PendingCall {
}
