package mapswrap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import org.telegram.messenger.MapListener;

/**
 * Stands for the maps library's map-ready callback stub (IOnMapReadyCallback): the maps service
 * calls it (call 1) with the binder of the ready map's delegate, which goes to the listener.
 */
public class ListenerStub extends Binder implements IInterface {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IOnMapReadyCallback";

    private final MapListener listener;

    public ListenerStub(MapListener listener) {
        this.listener = listener;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        listener.onMapReady(data.readStrongBinder());
        reply.writeNoException();
        return true;
    }
}
