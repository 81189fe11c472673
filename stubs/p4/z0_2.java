package p4;

import android.os.RemoteException;

/** Stands for media3-session's renamed controller-callback task. */
public interface z0_2 {
    void c(u_2 callback, int value) throws RemoteException;
}
