package checks;

import android.os.DeadObjectException;
import android.os.IInterface;

/**
 * Stands for Play Services' BaseGmsClient where the merged code names it: a client bound to a Play
 * Services service. {@code getService} is the service's interface once connected. t6.d is the
 * client that the cast code extends.
 */
public interface ServiceClient {
    IInterface getService() throws DeadObjectException;
}
