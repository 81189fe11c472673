package org.telegram.ui;

import org.telegram.ui.ActionBar.AlertDialog;

/** Shows a progress dialog once posted to the UI thread; cancelled before, nothing shows. */
public final class xs implements Runnable {
    public final AlertDialog progressDialog;

    public xs(AlertDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        progressDialog.show();
    }
}
