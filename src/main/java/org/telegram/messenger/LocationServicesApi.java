package org.telegram.messenger;

/** A client of location services as a location service provider makes it (see {@link ILocationServiceProvider}). */
public interface LocationServicesApi {
}
