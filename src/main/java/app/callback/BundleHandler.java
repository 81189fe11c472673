/*
 * Callback contract that receives an Android Bundle to act on.
 */
package app.callback;

import android.os.Bundle;

public interface BundleHandler {
    void handle(Bundle bundle);
}
