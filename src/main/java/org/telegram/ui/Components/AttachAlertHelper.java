package org.telegram.ui.Components;

/** Animates parts of an attach sheet, {@link #alert}. */
public class AttachAlertHelper {
    public final AttachAlert alert;

    public AttachAlertHelper(AttachAlert alert) {
        this.alert = alert;
    }
}
