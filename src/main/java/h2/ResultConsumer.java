package h2;

import android.os.RemoteException;

import p4.RemoteSink;

/** Hands a result to a remote sink under a call id; a failed remote call throws. */
public interface ResultConsumer {
    void deliver(RemoteSink sink, int id) throws RemoteException;
}
