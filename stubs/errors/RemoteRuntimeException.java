package errors;

import android.os.RemoteException;

/** Stands for Play Services' RuntimeRemoteException (the maps library, not on the class path): a RemoteException rethrown unchecked. */
public class RemoteRuntimeException extends RuntimeException {
    public RemoteRuntimeException(RemoteException cause) {
        super(cause);
    }
}
