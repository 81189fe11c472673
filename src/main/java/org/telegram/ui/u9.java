package org.telegram.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.telegram.messenger.z10;

/** The app's permission requests by kind. */
public final class u9 {
    private u9() {
    }

    /**
     * Asks for the permission of {@code kind} (1: the camera, request code 34). When it is held
     * already, {@code onGranted} gets true at once; otherwise the answer reaches the top screen's
     * onRequestPermissionsResultFragment.
     */
    public static void j0(Activity activity, int kind, z10 onGranted) {
        if (activity == null || kind != 1) {
            return;
        }
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onGranted.a(Boolean.TRUE);
        } else {
            activity.requestPermissions(new String[] { Manifest.permission.CAMERA }, 34);
        }
    }
}
