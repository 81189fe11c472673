package org.telegram.messenger.voip;

import java.io.File;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;

/** The debug log of a call waiting to be sent: the file it is in, on the account of the call. */
public class VoIPDebugToSend {
    public final int account;
    public final File logFile;

    public VoIPDebugToSend(int account, File logFile) {
        this.account = account;
        this.logFile = logFile;
    }

    /** The log was uploaded as {@code file}: {@code debug} is sent with it, and the log is deleted once the server has it. */
    public static void onFileUploaded(VoIPDebugToSend self, TL_phone.saveCallDebug debug, TLRPC.InputFile file) {
        debug.file = file;
        ConnectionsManager.getInstance(self.account).sendRequest(debug, (response, error) -> {
            if (error == null) {
                self.logFile.delete();
            }
        });
    }
}
