package org.telegram.messenger;

/** A location request as a location service provider makes it (see {@link ILocationServiceProvider}). */
public interface LocationRequestWrapper {
}
