package org.telegram.messenger;

import org.telegram.tgnet.RequestDelegate;

/** A {@link RequestDelegate} under the name that the task hubs use. */
public interface ResponseDelegate extends RequestDelegate {
}
