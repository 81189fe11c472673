package t6;

import android.os.IInterface;

/**
 * Stands for Play Services' client of a bound service: {@code n} is getService, the service's
 * interface once connected.
 */
public abstract class d implements checks.ServiceClient {
    protected IInterface service;

    public IInterface n() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }

    @Override
    public IInterface getService() {
        return n();
    }
}
