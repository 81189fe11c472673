package providers;

import checks.ServiceClient;

/**
 * Stands for Play Services' sign-in client where the client-building code names it: a client that
 * provides the sign-in (Api.Client.providesSignIn), of which an API client may hold only one.
 */
public interface ExclusiveClient extends ServiceClient {
}
