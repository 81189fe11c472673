package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

/** Told the admin rights and title that the admin editor set, and whether the server took them. */
public interface ActionDelegate {
    void didSetRights(boolean success, TLRPC.TL_chatAdminRights rights, String rank);
}
