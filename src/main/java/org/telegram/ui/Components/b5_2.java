package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

/** Gets a custom emoji document that was fetched by id (see {@link e5_2#g}). */
public interface b5_2 {
    void a(TLRPC.Document document);
}
