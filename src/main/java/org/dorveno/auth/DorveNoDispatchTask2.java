/*
 * Runnable that carries an account and an int value into one of thirteen static calls, picked by
 * type. Types 0 and 1 show the name step, 2 and 3 run network-diagnosis hints, and 4, 5, 7 and 10
 * cancel a request by id. Type 6 posts a notification, 8 and 9 pass updates to ConnectionsManager,
 * and 11 and above go to NativeTransport.
 */
package org.dorveno.auth;

import org.dorveno.backend.NativeTransport;
import org.dorveno.backend.grpc.NetworkDiagnosis;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.ConnectionsManager;

public final class DorveNoDispatchTask2 implements Runnable {
    public final int type;
    public final int account;
    public final int value;

    /**
     * The arguments are account, value, type. The value's meaning depends on the branch, and every
     * branch passes it as the second argument after the account.
     */
    public DorveNoDispatchTask2(int i, int i2, int i3) {
        this.type = i3;
        this.account = i;
        this.value = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DorveNoNameStep.show(this.account, this.value);
                return;
            case 1:
                DorveNoNameStep.showNextAttemptLater(this.account, this.value);
                return;
            case 2:
                NetworkDiagnosis.hintAttempt(this.account, this.value);
                return;
            case 3:
                NetworkDiagnosis.showHintAttempt(this.account, this.value);
                return;
            case 4:
                // Every cancel branch calls cancelRequest on the account's ConnectionsManager with
                // true as its second argument.
                ConnectionsManager.getInstance(this.account).cancelRequest(this.value, true);
                return;
            case 5:
                ConnectionsManager.getInstance(this.account).cancelRequest(this.value, true);
                return;
            case 6:
                // reading the static field makes sure MediaController is initialized first
                String[] columns = MediaController.mediaColumns;
                // The value is sent as the notification's only argument.
                NotificationCenter.getInstance(this.account).postNotification(156, this.value);
                return;
            case 7:
                ConnectionsManager.getInstance(this.account).cancelRequest(this.value, true);
                return;
            case 8:
                ConnectionsManager.handleStateUpdate(this.account, this.value);
                return;
            case 9:
                ConnectionsManager.handleRequestUpdate(this.account, this.value);
                return;
            case 10:
                ConnectionsManager.getInstance(this.account).cancelRequest(this.value, true);
                return;
            case 11:
                NativeTransport.nativeCancelRequestsForGuid(this.account, this.value);
                return;
            default:
                // Any type outside 0 to 11 lands here and passes the value to
                // nativeFailNotRunningRequest.
                NativeTransport.nativeFailNotRunningRequest(this.account, this.value);
                return;
        }
    }
}
