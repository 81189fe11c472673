package app.adapters;

import android.os.IInterface;

/**
 * Stands for the phone number verification service's interface (a library the build can't have)
 * under its renamed name.
 */
public interface t_2 extends IInterface {
}
