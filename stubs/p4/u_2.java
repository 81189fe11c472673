package p4;

import android.os.RemoteException;

/** Stands for media3-session's renamed controller callback: {@code c} hands it a value; a dead controller throws. */
public interface u_2 {
    void c(int value) throws RemoteException;
}
