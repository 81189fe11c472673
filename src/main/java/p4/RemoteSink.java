package p4;

import android.os.RemoteException;

/** The far end of a remote call that receives a call id with two ints; a failed call throws. */
public interface RemoteSink {
    void send(int id, int first, int second) throws RemoteException;
}
