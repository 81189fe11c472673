package mediasession;

import android.os.RemoteException;

/** Stands for media3-session's callback to legacy controllers: told the player changed. */
public interface LegacyControllerCallback {
    void onPlayerChanged(int seq, RemoteSession player) throws RemoteException;
}
